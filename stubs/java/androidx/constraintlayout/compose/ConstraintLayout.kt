// Stand-in for constraintlayout-compose, which no registry here serves: only the members the app
// calls. It lays its children out as one horizontal chain in the order they are composed: a child
// with width Dimension.fillToConstraints shares the width the others leave, the margins given to
// start/end linkTo are the gaps, and each child is centred vertically, moved by its top margin.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Dimension private constructor(internal val fill: Boolean) {
    companion object {
        val fillToConstraints: Dimension = Dimension(true)
        val wrapContent: Dimension = Dimension(false)
    }
}

class ConstrainedLayoutReference internal constructor(internal val id: Int) {
    val start: VerticalAnchor = VerticalAnchor()
    val end: VerticalAnchor = VerticalAnchor()
    val top: HorizontalAnchor = HorizontalAnchor()
    val bottom: HorizontalAnchor = HorizontalAnchor()
}

class VerticalAnchor internal constructor()

class HorizontalAnchor internal constructor()

class ConstrainScope internal constructor() {
    internal var startMargin: Dp = 0.dp
    internal var endMargin: Dp = 0.dp
    internal var topMargin: Dp = 0.dp
    internal var bottomMargin: Dp = 0.dp

    val parent: ConstrainedLayoutReference = ConstrainedLayoutReference(-1)
    var width: Dimension = Dimension.wrapContent

    val start: VerticalLink = VerticalLink { startMargin = it }
    val end: VerticalLink = VerticalLink { endMargin = it }
    val top: HorizontalLink = HorizontalLink { topMargin = it }
    val bottom: HorizontalLink = HorizontalLink { bottomMargin = it }
}

class VerticalLink internal constructor(private val setMargin: (Dp) -> Unit) {
    /**
     * The anchor is ignored and only the margin is kept, so every child joins the one chain; the
     * library constrains the child to the given anchor.
     */
    fun linkTo(anchor: VerticalAnchor, margin: Dp = 0.dp) = setMargin(margin)
}

class HorizontalLink internal constructor(private val setMargin: (Dp) -> Unit) {
    fun linkTo(anchor: HorizontalAnchor, margin: Dp = 0.dp) = setMargin(margin)
}

class ConstrainedLayoutReferences internal constructor(private val refs: List<ConstrainedLayoutReference>) {
    operator fun component1() = refs[0]
    operator fun component2() = refs[1]
    operator fun component3() = refs[2]
    operator fun component4() = refs[3]
    operator fun component5() = refs[4]
}

class ConstraintLayoutScope internal constructor() {
    internal val scopes = mutableMapOf<Int, ConstrainScope>()
    private var next = 0

    /**
     * Always returns five references, reached by component1 to component5; the library's result
     * destructures up to sixteen.
     */
    fun createRefs(): ConstrainedLayoutReferences =
        ConstrainedLayoutReferences(List(5) { ConstrainedLayoutReference(next++) })

    fun createRef(): ConstrainedLayoutReference = ConstrainedLayoutReference(next++)

    fun Modifier.constrainAs(
        ref: ConstrainedLayoutReference,
        constrainBlock: ConstrainScope.() -> Unit,
    ): Modifier {
        scopes[ref.id] = ConstrainScope().apply(constrainBlock)
        return this.layoutId(ref.id)
    }
}

@Composable
fun ConstraintLayout(
    modifier: Modifier = Modifier,
    content: @Composable ConstraintLayoutScope.() -> Unit,
) {
    val scope = ConstraintLayoutScope()
    Layout(content = { scope.content() }, modifier = modifier) { measurables, constraints ->
        val specs = measurables.map { scope.scopes[it.layoutIdOrNull()] ?: ConstrainScope() }
        val gaps = specs.sumOf { it.startMargin.roundToPx() + it.endMargin.roundToPx() }
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val fixed = measurables.mapIndexed { i, m -> if (specs[i].width.fill) null else m.measure(loose) }
        val fillCount = specs.count { it.width.fill }
        val maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else fixed.sumOf { it?.width ?: 0 } + gaps
        val left = (maxWidth - gaps - fixed.sumOf { it?.width ?: 0 }).coerceAtLeast(0)
        val placeables = measurables.mapIndexed { i, m ->
            fixed[i] ?: m.measure(loose.copy(minWidth = left / fillCount, maxWidth = left / fillCount))
        }
        val height = constraints.constrainHeight(placeables.maxOfOrNull { it.height } ?: 0)
        layout(constraints.constrainWidth(maxWidth), height) {
            var x = 0
            placeables.forEachIndexed { i, p ->
                x += specs[i].startMargin.roundToPx()
                // Only the top margin shifts a child here; the bottom margin is recorded but never
                // used, while the library applies it.
                p.placeRelative(x, (height - p.height) / 2 + specs[i].topMargin.roundToPx())
                x += p.width + specs[i].endMargin.roundToPx()
            }
        }
    }
}

private fun androidx.compose.ui.layout.Measurable.layoutIdOrNull(): Int? =
    (parentData as? androidx.compose.ui.layout.LayoutIdParentData)?.layoutId as? Int

private fun Constraints.constrainHeight(h: Int) = h.coerceIn(minHeight, maxHeight)
private fun Constraints.constrainWidth(w: Int) = w.coerceIn(minWidth, maxWidth)
