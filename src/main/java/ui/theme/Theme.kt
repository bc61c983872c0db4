/*
 * Holds the app's design tokens as fixed values: colours, spacings, sizes, border widths and
 * shapes. It also holds the twelve text styles the text helpers draw with, and a few top-level
 * tokens for the chat and input-field code. Many tokens answer to several names. A property and a
 * function with the same name can differ: IconSizeDefaults.size is 56dp but size() is 48dp.
 * Changing a value means finding every alias that should follow it.
 */
package ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Design tokens of the app's UI kit: plain Material values (the kit's own theme was not in the
// tree). Several callers name the same token differently, so a token may answer to more than one
// name, as a property or as a call.

object AppColors {
    /**
     * These private base colours are what the public names map onto. Changing Ink changes every
     * alias that returns it, but not the literals in ContentHost.kt's colour scheme.
     */
    private val Ink = Color(0xFF1B1B1F)
    private val Muted = Color(0xFF5F6368)
    private val Light = Color(0xFF9AA0A6)
    private val Blue = Color(0xFF1A73E8)
    private val Green = Color(0xFF188038)
    private val Red = Color(0xFFD93025)
    private val Amber = Color(0xFFE37400)

    val white: Color = Color.White
    val background: Color = Color.White
    val error: Color = Red
    val textColor: Color = Ink
    val placeholderColor: Color = Light
    val labelColor: Color = Muted
    /**
     * disabledBackground repeats the literal of disabledContainer() and disabledContainerColor()
     * instead of sharing a base colour, so the three must be changed together.
     */
    val disabledBackground: Color = Color(0xFFE0E0E0)
    val disabledContent: Color = Light

    /**
     * The property textColor and the function textColor() both give Ink; the call parentheses
     * decide which is meant. placeholderColor works the same way with Light.
     */
    fun textColor(): Color = Ink
    fun titleTextColor(): Color = Ink
    fun bodyTextColor(): Color = Ink
    fun labelTextColor(): Color = Muted
    fun contentColor(): Color = Ink
    fun inputTextColor(): Color = Ink
    fun focusedTextColor(): Color = Ink
    fun secondaryText(): Color = Muted
    fun accentText(): Color = Blue
    fun linkColor(): Color = Blue
    fun hintColor(): Color = Light
    fun hintTextColor(): Color = Light
    fun placeholder(): Color = Light
    fun placeholderColor(): Color = Light
    fun placeholderTextColor(): Color = Light
    fun inactiveLabelColor(): Color = Muted
    fun disabledTextColor(): Color = Light
    fun disabledTintColor(): Color = Light
    fun disabledContainer(): Color = Color(0xFFE0E0E0)
    fun disabledContainerColor(): Color = Color(0xFFE0E0E0)
    fun surfaceColor(): Color = Color.White
    fun plainContainer(): Color = Color(0xFFF1F3F4)
    fun checkedContainer(): Color = Color(0xFFE8F0FE)
    /**
     * Unlike the other colours, these two have an alpha byte below 0xFF, so they draw translucent
     * over what lies beneath.
     */
    fun rippleColor(): Color = Color(0x1F000000)
    fun loaderBackground(): Color = Color(0x66000000)
    fun statusContentColor(): Color = Color.White
    fun noticeContentColor(): Color = Ink
    /**
     * validBorderColor() and positiveColor() share Green. The top-level validIndicatorColor()
     * reads validBorderColor().
     */
    fun validBorderColor(): Color = Green
    fun positiveColor(): Color = Green
    fun positiveBackgroundColor(): Color = Color(0xFFE6F4EA)
    fun negativeColor(): Color = Red
    fun negativeBackgroundColor(): Color = Color(0xFFFCE8E6)
    fun warningColor(): Color = Amber
    fun warningBackgroundColor(): Color = Color(0xFFFEF7E0)
    fun informativeColor(): Color = Blue
    fun informativeBackgroundColor(): Color = Color(0xFFE8F0FE)
}

/**
 * Every spacing alias gives 16dp, except compact at 8dp and large at 24dp.
 */
object SpacingTokens {
    val paddingValue: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    val screenHorizontalPadding: Dp = 16.dp
    val screenHorizontal: Dp = 16.dp
    val medium: Dp = 16.dp
    val compact: Dp = 8.dp
    val large: Dp = 24.dp
    val spacing: Dp = 16.dp
    val default: Dp = 16.dp

    fun horizontalPadding(): Dp = 16.dp
    fun screenHorizontalPadding(): Dp = 16.dp
    fun value(): Dp = 16.dp
    fun spacing(): Dp = 16.dp
    fun padding(): Dp = 16.dp
    fun end(): Dp = 16.dp
    fun defaultSpacing(): Dp = 16.dp
}

/**
 * Same-named members differ. The property size is 56dp and the function size() is 48dp. The nested
 * objects give 24dp (Item, Regular), 16dp (Small) and 32dp (Medium.size()).
 */
object IconSizeDefaults {
    val size: Dp = 56.dp
    val large: Dp = 56.dp
    val medium: Dp = 48.dp
    val mediumIconSize: Dp = 24.dp
    val itemIconSize: Dp = 56.dp

    fun iconSize(): Dp = 24.dp
    fun smallIconSize(): Dp = 16.dp
    fun defaultSize(): Dp = 24.dp
    fun size(): Dp = 48.dp
    fun value(): Dp = 56.dp
    fun start(): Dp = 56.dp
    fun padding(): Dp = 56.dp
    fun minSize(): Dp = 48.dp

    object Item {
        val size: Dp = 24.dp
    }

    object Small {
        val size: Dp = 16.dp
    }

    object Regular {
        val size: Dp = 24.dp
    }

    object Medium {
        fun size(): Dp = 32.dp
    }

    object ListItem {
        val height: Dp = 56.dp
    }

    object IconSizes {
        val largest: Dp = 48.dp
    }
}

object Dimens {
    val iconSize: Dp = 24.dp
    val placeIconSize: Dp = 24.dp
    val screenPadding: Dp = 16.dp
    val fabSize: Dp = 48.dp

    fun iconSize(): Dp = 24.dp

    /**
     * Inside Dimens, the name IconSizeDefaults means this nested object, which has only the two
     * 24dp functions. The top-level object must be written as ui.theme.IconSizeDefaults there.
     */
    object IconSizeDefaults {
        fun iconSize(): Dp = 24.dp
        fun defaultSize(): Dp = 24.dp
    }
}

object ComponentSizes {
    val fabSize: Dp = 48.dp
    val iconSize: Dp = 24.dp
}

object FabSizeDefaults {
    fun size(): Dp = 48.dp
}

object BannerDefaults {
    fun minHeight(): Dp = 48.dp
    fun toolbarHeight(): Dp = 56.dp
}

/**
 * These JVM names are the ones Kotlin would give anyway, so Java sees getWidth() for the property
 * and width() for the function with no clash.
 */
object ButtonBorderSpec {
    @get:JvmName("getWidth")
    val width: Dp = 1.dp
    val mediumWidth: Dp = 1.dp
    val largeWidth: Dp = 2.dp

    fun width(): Dp = 1.dp
    fun thickness(): Dp = 1.dp

    @JvmName("defaultThickness")
    fun defaultThickness(): Dp = 1.dp
}

/**
 * The properties are single shared instances, while the functions build a new shape on each call.
 * The 16dp radius of large matches sheetShape() and the drawer shapes.
 */
object AppShapes {
    val large: Shape = RoundedCornerShape(16.dp)
    val cardShape: Shape = RoundedCornerShape(12.dp)
    val buttonShape: Shape = RoundedCornerShape(24.dp)
    val listShape: Shape = RoundedCornerShape(12.dp)

    fun cardShape(): Shape = RoundedCornerShape(12.dp)
    fun buttonShape(): Shape = RoundedCornerShape(24.dp)
    fun sheetShape(): Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    fun circle(): Shape = CircleShape
    fun roundedShape(): Shape = RoundedCornerShape(8.dp)
    fun rounded(): Shape = RoundedCornerShape(8.dp)
    fun roundedCorner(): Shape = RoundedCornerShape(8.dp)
    fun fabShape(): Shape = CircleShape
    /**
     * Rounds the end corners, which are on the right in a left-to-right layout.
     * drawerHeaderShape() rounds only the bottom end.
     */
    fun drawerMenuShape(): Shape = RoundedCornerShape(topEnd = 16.dp, bottomEnd = 16.dp)
    fun drawerHeaderShape(): Shape = RoundedCornerShape(bottomEnd = 16.dp)
}

/**
 * Line height runs 4 to 8sp above font size, for example 28/36 for HeadingLarge and 12/16 for
 * LabelSmall. None of these styles sets a colour.
 */
internal val HeadingLarge = TextStyle(fontSize = 28.sp, lineHeight = 36.sp, fontWeight = FontWeight.Bold)
internal val HeadingMedium = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold)
internal val HeadingSmall = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.SemiBold)
internal val HeadingXSmall = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold)
internal val TitleSmall = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium)
internal val ParagraphLarge = TextStyle(fontSize = 16.sp, lineHeight = 24.sp)
internal val ParagraphMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
internal val ParagraphSmall = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
internal val LabelLarge = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium)
internal val LabelMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
internal val LabelSmall = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)
internal val LabelXSmall = TextStyle(fontSize = 10.sp, lineHeight = 14.sp, fontWeight = FontWeight.Medium)

// Tokens of the chat screen: the message bubbles point towards their sender's side.

fun timestampColor(): Color = Color(0xFF9AA0A6)

fun iconColor(): Color = Color.White

/**
 * The bottom-end corner is 4dp against 16dp for the others, so in a left-to-right layout this
 * bubble's sharp corner is at lower right. driverBubbleShape() moves it to lower left.
 */
fun userBubbleShape(): Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 16.dp, bottomEnd = 4.dp)

fun driverBubbleShape(): Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 4.dp, bottomEnd = 16.dp)

// Tokens of the input fields (z6): text, muted label and valid-border colours, and the text style.

fun inputTextColor(): Color = AppColors.inputTextColor()

/**
 * Resolves to the private Muted colour through AppColors.labelTextColor().
 */
fun mutedTextColor(): Color = AppColors.labelTextColor()

fun validIndicatorColor(): Color = AppColors.validBorderColor()

/**
 * LabelLarge through Typography.subtitleStyle: 16sp on 22sp lines, medium weight.
 */
fun inputTextStyle(): TextStyle = Typography.subtitleStyle
