/*
 * Puts each of twelve text styles behind a composable that passes its arguments, with the style,
 * to StyledText, which hands them all to Material3 Text. Every helper exists twice, at top level
 * and inside Typography, with the same defaults, and a third time as a String extension. A change
 * to the defaults must therefore be made in all three places. The defaults leave the look to the
 * style: Unspecified colour, null alignment and weight, unlimited lines and clipped overflow.
 */
package ui.theme

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

// Text composables of the UI kit, one per text style: the same helpers stand as top-level
// functions and in Typography, where callers reach them as Typography.labelMediumText(...).

@Composable
internal fun StyledText(
    text: String,
    style: TextStyle,
    modifier: Modifier,
    color: Color,
    textAlign: TextAlign?,
    maxLines: Int,
    overflow: TextOverflow,
    fontWeight: FontWeight?,
) {
    // Text merges its arguments over style. A null fontWeight or textAlign keeps the style's
    // value. Color.Unspecified falls back to the style's colour, and then to LocalContentColor,
    // since none of the kit's styles sets a colour.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontWeight = fontWeight,
        style = style,
    )
}

/**
 * Uses HeadingLarge: 28sp on 36sp lines, bold. Passing fontWeight = FontWeight.Normal drops the
 * bold but keeps the size and line height.
 */
@Composable
fun headingLargeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(text, HeadingLarge, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses HeadingMedium: 22sp on 28sp lines, bold.
 */
@Composable
fun headingMediumText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(text, HeadingMedium, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses HeadingSmall: 20sp on 26sp lines, semibold.
 */
@Composable
fun headingSmallText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(text, HeadingSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses HeadingXSmall: 18sp on 24sp lines, semibold.
 */
@Composable
fun headingXSmallText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(text, HeadingXSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses TitleSmall: 16sp on 22sp lines, medium weight. LabelLarge has the same values, so
 * titleSmallText and labelLargeText render alike.
 */
@Composable
fun titleSmallText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(text, TitleSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses ParagraphLarge: 16sp on 24sp lines. The style sets no weight, so the text draws at normal
 * weight unless fontWeight is passed.
 */
@Composable
fun paragraphLargeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(text, ParagraphLarge, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses ParagraphMedium: 14sp on 20sp lines, normal weight.
 */
@Composable
fun paragraphMediumText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(text, ParagraphMedium, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses ParagraphSmall: 12sp on 16sp lines, normal weight. LabelSmall has the same size at medium
 * weight.
 */
@Composable
fun paragraphSmallText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(text, ParagraphSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses LabelLarge: 16sp on 22sp lines, medium weight.
 */
@Composable
fun labelLargeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(text, LabelLarge, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses LabelMedium: 14sp on 20sp lines, medium weight.
 */
@Composable
fun labelMediumText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(text, LabelMedium, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses LabelSmall: 12sp on 16sp lines, medium weight. This is the same style that captionStyle
 * names.
 */
@Composable
fun labelSmallText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(text, LabelSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Uses LabelXSmall: 10sp on 14sp lines, medium weight, the smallest style in the kit.
 */
@Composable
fun labelXSmallText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
) = StyledText(text, LabelXSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)

/**
 * Inside this object, an unqualified headingLargeText(...) resolves to the member and not to the
 * top-level function of the same name.
 */
object Typography {
    // ParagraphLarge: 16sp on 24sp lines.
    val body: TextStyle = ParagraphLarge
    // subtitle and subtitleStyle are the same LabelLarge instance under two names.
    // inputTextStyle() in Theme.kt returns subtitleStyle.
    val subtitle: TextStyle = LabelLarge
    val subtitleStyle: TextStyle = LabelLarge

    // Twin of the top-level headingLargeText, with HeadingLarge and the same defaults.
    @Composable
    fun headingLargeText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        fontWeight: FontWeight? = null,
    ) = StyledText(text, HeadingLarge, modifier, color, textAlign, maxLines, overflow, fontWeight)

    // Twin of the top-level headingMediumText, with HeadingMedium.
    @Composable
    fun headingMediumText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        fontWeight: FontWeight? = null,
    ) = StyledText(text, HeadingMedium, modifier, color, textAlign, maxLines, overflow, fontWeight)

    // Twin of the top-level headingSmallText, with HeadingSmall.
    @Composable
    fun headingSmallText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        fontWeight: FontWeight? = null,
    ) = StyledText(text, HeadingSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)

    // Twin of the top-level headingXSmallText, with HeadingXSmall.
    @Composable
    fun headingXSmallText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        fontWeight: FontWeight? = null,
    ) = StyledText(text, HeadingXSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)

    // Twin of the top-level titleSmallText, with TitleSmall.
    @Composable
    fun titleSmallText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        fontWeight: FontWeight? = null,
    ) = StyledText(text, TitleSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)

    // Twin of the top-level paragraphLargeText, with ParagraphLarge.
    @Composable
    fun paragraphLargeText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        fontWeight: FontWeight? = null,
    ) = StyledText(text, ParagraphLarge, modifier, color, textAlign, maxLines, overflow, fontWeight)

    // Twin of the top-level paragraphMediumText, with ParagraphMedium.
    @Composable
    fun paragraphMediumText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        fontWeight: FontWeight? = null,
    ) = StyledText(text, ParagraphMedium, modifier, color, textAlign, maxLines, overflow, fontWeight)

    // Twin of the top-level paragraphSmallText, with ParagraphSmall.
    @Composable
    fun paragraphSmallText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        fontWeight: FontWeight? = null,
    ) = StyledText(text, ParagraphSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)

    // Twin of the top-level labelLargeText, with LabelLarge.
    @Composable
    fun labelLargeText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        fontWeight: FontWeight? = null,
    ) = StyledText(text, LabelLarge, modifier, color, textAlign, maxLines, overflow, fontWeight)

    // Twin of the top-level labelMediumText, with LabelMedium.
    @Composable
    fun labelMediumText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        fontWeight: FontWeight? = null,
    ) = StyledText(text, LabelMedium, modifier, color, textAlign, maxLines, overflow, fontWeight)

    // Twin of the top-level labelSmallText, with LabelSmall.
    @Composable
    fun labelSmallText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        fontWeight: FontWeight? = null,
    ) = StyledText(text, LabelSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)

    // Twin of the top-level labelXSmallText, with LabelXSmall.
    @Composable
    fun labelXSmallText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        fontWeight: FontWeight? = null,
    ) = StyledText(text, LabelXSmall, modifier, color, textAlign, maxLines, overflow, fontWeight)
}
