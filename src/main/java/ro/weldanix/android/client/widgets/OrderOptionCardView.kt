/*
 * Card showing an icon and description for one order option, configured from the
 * OrderOptionCardView XML attributes. The init block reads the icon, the description text and an
 * inactive and an active color pair, then adds the inflated layout as the card's child and makes
 * the card clickable and focusable. Callers switch between the two color pairs with
 * updateSelectionState.
 */
package ro.weldanix.android.client.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import ro.weldanix.android.client.R.styleable as ResourceStyleables
import ro.weldanix.android.client.databinding.LayoutOrderOptionItemBinding

class OrderOptionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    /**
     * Resolved color values written once in init. updateSelectionState only reads them.
     */
    private var inactiveIconColor = 0
    private var inactiveDescriptionColor = 0

    private var activeIconColor = 0
    private var activeDescriptionColor = 0

    val binding: LayoutOrderOptionItemBinding by lazy {
        // Inflated without a parent, so the layout is not attached until init calls addView.
        LayoutOrderOptionItemBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Selected applies the active pair to the icon tint and description color, and otherwise the
     * inactive pair. Nothing else about the card changes.
     */
    fun updateSelectionState(selected: Boolean) {
        if (selected) {
            ImageViewCompat.setImageTintList(binding.optionIcon, ColorStateList.valueOf(activeIconColor))
            binding.optionDescription.setTextColor(ColorStateList.valueOf(activeDescriptionColor))
        } else {
            ImageViewCompat.setImageTintList(binding.optionIcon, ColorStateList.valueOf(inactiveIconColor))
            binding.optionDescription.setTextColor(ColorStateList.valueOf(inactiveDescriptionColor))
        }
    }

    init {
        // Attributes are read by index into the styleable array: 0 is the icon, 3 the description
        // text, 1 and 4 the inactive colors, and 2 and 5 the active colors. These indexes must
        // match the order of the generated styleable entries.
        context.theme.obtainStyledAttributes(attrs, ResourceStyleables.OrderOptionCardView, 0, 0).apply {
            binding.optionIcon.setImageResource(getResourceId(0, 0))
            binding.optionDescription.setText(getResourceId(3, 0))

            inactiveIconColor = ContextCompat.getColor(context, getResourceId(1, 0))
            inactiveDescriptionColor = ContextCompat.getColor(context, getResourceId(4, 0))

            activeIconColor = ContextCompat.getColor(context, getResourceId(2, 0))
            activeDescriptionColor = ContextCompat.getColor(context, getResourceId(5, 0))

        }.recycle()

        addView(binding.root)

        isClickable = true
        isFocusable = true
    }
}
