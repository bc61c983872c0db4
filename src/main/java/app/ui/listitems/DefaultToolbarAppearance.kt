/*
 * Serves fixed toolbar styling to Compose through the ToolbarAppearance getters, using the six
 * values passed to the constructor. Enum choices are turned into Material icons and Compose
 * alignments when they are read. The two methods that take arguments compute a result during
 * composition and wrap it in rememberUpdatedState, so callers get a State holder. Nothing is
 * mutable after construction. equals, hashCode and toString give the class value semantics over
 * all six fields.
 */
package app.ui.listitems

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import ui.theme.AppColors

/**
 * 默认的顶部栏外观定义实现。
 *
 * 该类通过持有各种外观属性（如背景色、样式、图标等），实现了 [ToolbarAppearance] 接口。
 *
 * @param backgroundColor 顶部栏的背景颜色。
 * @param leadingContentStyle 顶部栏 leading 内容（如返回按钮）的样式。
 * @param leadingContentIconStyle 顶部栏 leading 内容的图标样式（例如：箭头、关闭）。
 * @param middleContentAlign 顶部栏中部内容（通常是标题）的对齐方式。
 * @param topSpacerHeight 顶部栏上方预留空间的高度。
 * @param showBottomDivider 是否在顶部栏底部显示一条分割线。
 */
internal class DefaultToolbarAppearance(
    private val backgroundColor: Color,
    private val leadingContentStyle: ToolbarStyle,
    private val leadingContentIconStyle: ToolbarIcon,
    private val middleContentAlign: ToolbarAlignment,
    private val topSpacerHeight: Dp,
    private val showBottomDivider: Boolean,
) : ToolbarAppearance {

    /**
     * 获取顶部栏的背景颜色。
     */
    @Composable
    override fun backgroundColor(): Color = backgroundColor

    /**
     * 获取顶部栏上方预留空间的高度。
     */
    @Composable
    override fun topSpacerHeight(): Dp = topSpacerHeight

    /**
     * 根据图标样式返回对应的图标。
     */
    @Composable
    override fun leadingContentIcon(): ImageVector {
        // The when is exhaustive over ToolbarIcon, so adding a new icon style fails compilation
        // until it is mapped here. Default shares the ArrowBack mapping, and the auto-mirrored
        // arrow flips under right-to-left layouts.
        return when (leadingContentIconStyle) {
            ToolbarIcon.ArrowBack -> Icons.AutoMirrored.Filled.ArrowBack
            ToolbarIcon.ArrowDown -> Icons.Default.ArrowDownward
            ToolbarIcon.Close -> Icons.Default.Close
            ToolbarIcon.Default -> Icons.AutoMirrored.Filled.ArrowBack
        }
    }

    /**
     * 获取顶部栏内容（leading content）的样式。
     */
    @Composable
    override fun leadingContentStyle(): ToolbarStyle = leadingContentStyle

    /**
     * 计算顶部系统栏占位区域的背景颜色。
     * @param withBannerType 为 true 时按横幅类型选择颜色，否则使用默认颜色。
     * @param bannerType 横幅类型（警告、负面、正面、提示），为 null 时使用默认颜色。
     * @param defaultColor 默认的背景颜色。
     * @return 一个状态（State）对象，包含计算后的颜色值。
     */
    @Composable
    override fun systemBarSpacerBackground(
        withBannerType: Boolean,
        bannerType: BannerType?,
        defaultColor: Color
    ): State<Color> {
        // Starts from defaultColor and only overrides it when withBannerType is true and the type
        // has a colour. For example, withBannerType false with Warning still yields defaultColor,
        // and true with Idle or null also keeps defaultColor.
        var borderColor = defaultColor
        if (withBannerType) {
            when (bannerType) {
                BannerType.Warning -> borderColor = AppColors.warningColor()
                BannerType.Negative -> borderColor = AppColors.negativeColor()
                BannerType.Positive -> borderColor = AppColors.positiveColor()
                BannerType.Informative -> borderColor = AppColors.informativeColor()
                BannerType.Idle -> { /* keep default */ }
                null -> { /* keep default */ }
            }
        }
        // rememberUpdatedState hands back the same State object across recompositions and writes
        // the newly computed colour into it on each pass. Readers of that State then see the
        // current banner colour without the holder being recreated.
        return rememberUpdatedState(newValue = borderColor)
    }

    /**
     * 获取顶部栏中部内容的对齐方式。
     * 将自定义的 [ToolbarAlignment] 枚举映射到 [Alignment] 对象。
     */
    @Composable
    override fun middleContentAlign(): Alignment = when (middleContentAlign) {
        // Start maps to CenterStart rather than TopStart, so a start-aligned title stays
        // vertically centred like the Center case.
        ToolbarAlignment.Start -> Alignment.CenterStart
        ToolbarAlignment.Center -> Alignment.Center
    }

    /**
     * 判断是否需要显示顶部栏底部的分割线。
     */
    override val isVisible: Boolean
        get() = showBottomDivider

    /**
     * 根据当前导航路由获取对应的 leading 图标。
     * - 在“WhereTo”（去哪里）页面，显示菜单图标。
     * - 在其他页面，显示返回箭头图标。
     * @param route 当前的路由字符串。
     * @return 一个状态（State）对象，包含图标。
     */
    @Composable
    override fun leadingContentIcon(route: String?): State<ImageVector> {
        // The route string is first resolved by routeFor. Only the WhereTo step selects the menu
        // icon, and every other step routeFor returns falls through to the auto-mirrored back
        // arrow.
        val title = when (routeFor(route)) {
            RideStep.WhereTo -> Icons.Default.Menu
            else -> {
                Icons.AutoMirrored.Filled.ArrowBack
            }
        }
        // This is the same rememberUpdatedState pattern as the spacer colour: one stable holder
        // whose icon is refreshed when the route changes.
        return rememberUpdatedState(newValue = title)
    }

    /**
     * 重写了 equals 方法，按内容比较两个 [DefaultToolbarAppearance] 实例是否相等。
     */
    override fun equals(other: Any?): Boolean {
        // The identity check short-circuits, and the type check rejects null and other classes.
        // After that, all six constructor fields must match.
        if (this === other) return true
        if (other !is DefaultToolbarAppearance) return false

        if (backgroundColor != other.backgroundColor) return false
        if (leadingContentStyle != other.leadingContentStyle) return false
        if (leadingContentIconStyle != other.leadingContentIconStyle) return false
        if (middleContentAlign != other.middleContentAlign) return false
        if (topSpacerHeight != other.topSpacerHeight) return false
        return showBottomDivider == other.showBottomDivider
    }

    /**
     * 重写了 hashCode 方法，用于生成一个基于对象内容的哈希码。
     * 当重写 equals 时必须同时重写 hashCode，以保证其在哈希集合中工作正常。
     */
    override fun hashCode(): Int {
        // The fields are combined in the same order equals compares them, each step multiplying by
        // 31. Any two instances that equals accepts therefore hash alike.
        var result = backgroundColor.hashCode()
        result = 31 * result + leadingContentStyle.hashCode()
        result = 31 * result + leadingContentIconStyle.hashCode()
        result = 31 * result + middleContentAlign.hashCode()
        result = 31 * result + topSpacerHeight.hashCode()
        result = 31 * result + showBottomDivider.hashCode()
        return result
    }

    /**
     * 重写了 toString 方法，用于生成该对象的字符串表示，便于调试和日志记录。
     */
    override fun toString(): String {
        // Lists every private field, which is the only way to inspect them from outside the class.
        return "DefaultToolbarAppearance(backgroundColor=$backgroundColor, leadingContentStyle=$leadingContentStyle, leadingContentIconStyle=$leadingContentIconStyle, middleContentAlign=$middleContentAlign, topSpacerHeight=$topSpacerHeight, showBottomDivider=$showBottomDivider)"
    }

}
