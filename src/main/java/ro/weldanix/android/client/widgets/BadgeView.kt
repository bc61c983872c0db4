/*
 * Text view drawn as a round badge. The init block sets the badge background, white text and
 * centred gravity, and onMeasure forces equal width and height.
 */
package ro.weldanix.android.client.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ro.weldanix.android.client.R
import kotlin.math.max

class BadgeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.badge_background)
        setTextColor(ContextCompat.getColor(context, R.color.white))
        gravity = Gravity.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the larger side, so a text measuring 40x24 becomes a 40x40 square.
        val diameter = max(measuredWidth, measuredHeight)
        setMeasuredDimension(diameter, diameter)
        // Measures again with EXACTLY specs so the text layout matches the square. This pass
        // replaces the dimensions set just above.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY)
        )
    }
}
