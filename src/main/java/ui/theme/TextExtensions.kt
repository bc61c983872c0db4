/*
 * Offers the twelve text helpers once more as String extensions: the receiver becomes the text,
 * and the other parameters and defaults match the top-level helpers. Each call goes straight to
 * StyledText with its style, so both ways of calling render the same.
 */
package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

// The kit's text composables called on the text itself: "Title".headingMediumText(...).

/** Style of small captions, such as the terms and conditions line. */
val captionStyle: TextStyle = LabelSmall

/**
 * "Title".headingLargeText() makes the same call as headingLargeText("Title"): HeadingLarge, 28sp
 * on 36sp lines, bold.
 */
@Composable
fun String.headingLargeText(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(this, HeadingLarge, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses HeadingMedium: 22sp on 28sp lines, bold.
 */
@Composable
fun String.headingMediumText(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(this, HeadingMedium, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses HeadingSmall: 20sp on 26sp lines, semibold.
 */
@Composable
fun String.headingSmallText(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(this, HeadingSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses HeadingXSmall: 18sp on 24sp lines, semibold.
 */
@Composable
fun String.headingXSmallText(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(this, HeadingXSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses TitleSmall, which is identical to LabelLarge, so this renders like String.labelLargeText().
 */
@Composable
fun String.titleSmallText(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(this, TitleSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses ParagraphLarge: 16sp on 24sp lines, normal weight unless fontWeight is given.
 */
@Composable
fun String.paragraphLargeText(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(this, ParagraphLarge, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses ParagraphMedium: 14sp on 20sp lines.
 */
@Composable
fun String.paragraphMediumText(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(this, ParagraphMedium, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses ParagraphSmall: 12sp on 16sp lines, normal weight.
 */
@Composable
fun String.paragraphSmallText(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(this, ParagraphSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses LabelLarge: 16sp on 22sp lines, medium weight.
 */
@Composable
fun String.labelLargeText(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(this, LabelLarge, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses LabelMedium: 14sp on 20sp lines, medium weight.
 */
@Composable
fun String.labelMediumText(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(this, LabelMedium, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses LabelSmall, the style that captionStyle names, so text.labelSmallText() draws a caption.
 */
@Composable
fun String.labelSmallText(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(this, LabelSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses LabelXSmall: 10sp on 14sp lines, the smallest style.
 */
@Composable
fun String.labelXSmallText(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(this, LabelXSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)
