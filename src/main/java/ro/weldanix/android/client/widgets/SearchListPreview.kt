/*
 * Renders a loading skeleton of list rows. onDraw fills the view with a background color and a
 * moving gradient, then draws on top a cached bitmap that is solid field color except for
 * transparent row-shaped cutouts, so the gradient shows only through the placeholder shapes. The
 * cache is built by repeating a two-row mask tile down the view when the size changes, or on
 * attach if no cache exists, and it is recycled on detach. An endless animator, started and
 * cancelled with visibility, moves the gradient and redraws.
 */
package ro.weldanix.android.client.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import ro.weldanix.android.client.R

/**
 * Draws repeated placeholder rows with an animated shimmer gradient.
 */
class SearchListPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs), ValueAnimator.AnimatorUpdateListener {

    private var cachedBitmap: Bitmap? = null
    
    /**
     * Same gray at alpha 50 in the middle of the sweep and alpha 12 at its edges.
     */
    private val highlightColor = Color.argb(50, 170, 170, 170)
    private val edgeColor = Color.argb(12, 170, 170, 170)
    
    /**
     * All of these are pixels, converted once in init from dp or sp, so the tile scales with
     * screen density.
     */
    private val leftMargin: Float
    private val lineSpacing: Float
    private val textSize: Float
    private val rectWidth: Float
    private val innerCornerRadius: Float
    private val outerCornerRadius: Float

    /**
     * No xfermode, so the cache is blended over the shimmer with ordinary alpha.
     */
    private val maskPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shimmerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    
    private val gradientColors = intArrayOf(edgeColor, highlightColor, edgeColor)
    
    /**
     * The value is a multiple of the view width used as the gradient's start; on a 1000 px view,
     * 0.5 puts the gradient at 500..1500 px with its brightest point at 1000 px.
     */
    private val animator = ValueAnimator.ofFloat(-1f, 2f).apply {
        duration = 1500
        interpolator = LinearInterpolator()
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(this@SearchListPreview)
    }

    private fun calculateHeight(numberOfRows: Int): Int {
        // Example at density 3: textSize 42 px and lineSpacing 48 px give 42/2.8*2 + 48*3 = 30 +
        // 144 = 174 px for two rows.
        return ((textSize / 2.8) * numberOfRows + lineSpacing * (numberOfRows + 1)).toInt()
    }

    private fun createMaskBitmap(width: Int): Bitmap {
        val height = calculateHeight(2)
        // ALPHA_8 keeps only alpha, which is all a mask needs.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.argb(255, 0, 0, 0))

        val clearPaint = Paint().apply { 
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.argb(0, 0, 0, 0)
            // DST_IN multiplies the destination alpha by the paint's alpha, which is 0, so every
            // shape drawn punches a fully transparent hole.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }

        // A square of 20 dp with a 12 dp corner radius, so it is close to round.
        val rect = RectF(leftMargin, lineSpacing, leftMargin + rectWidth, lineSpacing + rectWidth)
        canvas.drawRoundRect(rect, outerCornerRadius, outerCornerRadius, clearPaint)

        // The text placeholders run from one spacing right of the square to leftMargin short of
        // the right edge.
        val rightPlaceholdersStartMargin = rect.right + lineSpacing
        val rightPlaceholdersEndMargin = canvas.width - leftMargin

        rect.set(
            rightPlaceholdersStartMargin, lineSpacing / 2f,
            rightPlaceholdersEndMargin, lineSpacing / 2f + textSize
        )
        canvas.drawRoundRect(rect, innerCornerRadius, innerCornerRadius, clearPaint)

        // The second line starts half a spacing below the first and has half its width and two
        // thirds of its height.
        rect.set(
            rightPlaceholdersStartMargin, rect.bottom + lineSpacing / 2f,
            rightPlaceholdersStartMargin + (rightPlaceholdersEndMargin - rightPlaceholdersStartMargin) * 0.5f,
            rect.bottom + lineSpacing / 2f + (textSize / 1.5).toFloat()
        )
        canvas.drawRoundRect(rect, innerCornerRadius, innerCornerRadius, clearPaint)

        val separatorTop = rect.bottom + (lineSpacing / 1.2).toFloat()
        // The separator is 4 px tall in raw pixels and starts at lineSpacing from the left.
        canvas.drawRect(lineSpacing, separatorTop, rightPlaceholdersEndMargin, separatorTop + 4, clearPaint)

        return bitmap
    }

    private fun buildCache(w: Int, h: Int) {
        val targetBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val targetCanvas = Canvas(targetBitmap)

        val unitMaskBitmap = createMaskBitmap(w)
        var currentTop = 0

        // 1. Draw the mask (The "Shape")
        do {
            // The do-while draws at least one tile even on a view shorter than a tile; the last
            // tile can be cut off at the bottom.
            targetCanvas.drawBitmap(unitMaskBitmap, 0f, currentTop.toFloat(), maskPaint)
            currentTop += unitMaskBitmap.height
        } while (currentTop < targetCanvas.height)

        // 2. Tint the drawn rows with the field color
        targetCanvas.drawColor(ContextCompat.getColor(context, R.color.colorSearchDestinationField), PorterDuff.Mode.SRC_IN)
        // The SRC_IN fill above keeps each pixel's alpha and replaces only its color, so the
        // cutouts stay transparent.
        cachedBitmap = targetBitmap
    }

    private fun updateGradient(viewWidth: Float, offset: Float) {
        // The gradient spans one view width from translateX, and CLAMP paints edgeColor outside
        // it; at -1 the view sees only edgeColor.
        val translateX = viewWidth * offset
        shimmerPaint.shader = LinearGradient(
            translateX, 0f, translateX + viewWidth, 0f,
            gradientColors, floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.CLAMP
        )
    }

    init {
        val displayMetrics = context.resources.displayMetrics
        leftMargin = dpToPx(displayMetrics, 16)
        lineSpacing = dpToPx(displayMetrics, 16)
        textSize = spToPx(displayMetrics, 14)
        rectWidth = dpToPx(displayMetrics, 20)
        innerCornerRadius = dpToPx(displayMetrics, 2)
        outerCornerRadius = dpToPx(displayMetrics, 12)
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // An update that arrives after detach stops the animator instead of redrawing.
        if (!isAttachedToWindow) {
            animator.cancel()
            return
        }
        val progress = valueAnimator.animatedValue as Float
        updateGradient(width.toFloat(), progress)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient(w.toFloat(), -1f)
        // Bitmap.createBitmap rejects zero sizes, so the cache is built only for a positive size.
        if (h > 0 && w > 0) {
            buildCache(w, h)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            VISIBLE -> animator.start()
            INVISIBLE, GONE -> animator.cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds the cache recycled on detach; if the size is still unknown, onSizeChanged
        // builds it later.
        if (cachedBitmap == null && width > 0 && height > 0) {
            buildCache(width, height)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nulling the field keeps onDraw and onAttachedToWindow away from the recycled bitmap.
        cachedBitmap?.recycle()
        cachedBitmap = null
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        // Draw order is background, then shimmer, then the cache on top.
        canvas.drawColor(ContextCompat.getColor(context, R.color.colorPrimaryLight70))
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shimmerPaint)
        cachedBitmap?.let { canvas.drawBitmap(it, 0f, 0f, maskPaint) }
    }

    companion object {
        private fun dpToPx(displayMetrics: DisplayMetrics, dp: Int) = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), displayMetrics
        )

        private fun spToPx(displayMetrics: DisplayMetrics, sp: Int) = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp.toFloat(), displayMetrics
        )
    }
}
