/*
 * Card that shows one payment method. bindPaymentItem fills the image, descriptor and tips row
 * from a PaymentItemModel, hiding the dots and tips for cash. The trailing control, an arrow or a
 * change button, is picked once in init from the view's XML attribute. The tips view is then
 * constrained to end at whichever control is shown.
 */
package ro.weldanix.android.client.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ro.weldanix.android.client.R.styleable as ResourceStyleables
import ro.weldanix.android.client.R
import ro.weldanix.android.client.databinding.PaymentItemViewBinding
import ro.weldanix.android.client.repository.mapper.PaymentType
import ro.weldanix.android.client.repository.models.PaymentItemModel

class PaymentInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs) {

    val binding: PaymentItemViewBinding by lazy {
        // Inflated with this card as parent and attached at once, so init needs no addView.
        PaymentItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Starts as ARROW, then init overwrites it from the XML attribute.
     */
    private var trailingAction: TrailingAction = TrailingAction.ARROW

    fun bindPaymentItem(paymentItemModel: PaymentItemModel) {
        binding.paymentOptionImage.setImageResource(paymentItemModel.tenderImage)
        // Cash hides the prefix, separator and tips and shows a fixed string. Every other type
        // shows the model's payment info and tips, and only CORPORATE hides the dots prefix.
        when (paymentItemModel.paymentType) {
            PaymentType.CASH -> {
                binding.dotsPrefix.isGone = true
                binding.dotSeparator.isGone = true
                binding.tips.isGone = true

                binding.paymentDescriptor.text = context.getString(R.string.cash_payment)
            }
            else -> {
                binding.dotsPrefix.isVisible = paymentItemModel.paymentType != PaymentType.CORPORATE
                binding.dotSeparator.isVisible = true
                binding.tips.isVisible = true

                binding.paymentDescriptor.text = paymentItemModel.paymentInfo
                // The tips string resource serves as a format pattern, with the model's tips value
                // as its argument.
                binding.tips.text = String.format(context.getString(R.string.tips), paymentItemModel.tips)
            }
        }
    }

    init {
        context.theme.obtainStyledAttributes(attrs, ResourceStyleables.PaymentInfoView, 0, 0).apply {
            try {
                // Value 0 maps to ARROW and 1 maps to BUTTON. A missing attribute or any other
                // value falls back to ARROW.
                trailingAction = when (getInt(0, 0)) {
                    0 -> TrailingAction.ARROW
                    1 -> TrailingAction.BUTTON
                    else -> TrailingAction.ARROW
                }
            } finally {
                // Inside finally, so the TypedArray is recycled even if reading the attribute
                // throws.
                recycle()
            }
        }

        // Points the tips view at whichever trailing control stays visible, through the endToStart constraint of
        // its constraint layout params.
        val layoutParams = binding.tips.layoutParams as ConstraintLayout.LayoutParams
        when (trailingAction) {
            TrailingAction.ARROW -> {
                binding.changeButton.visibility = View.GONE
                binding.arrowIcon.visibility = View.VISIBLE
                layoutParams.endToStart = binding.arrowIcon.id
            }
            TrailingAction.BUTTON -> {
                binding.changeButton.visibility = View.VISIBLE
                binding.arrowIcon.visibility = View.GONE
                layoutParams.endToStart = binding.changeButton.id
            }
        }
    }

    /**
     * Private, so the trailing control can only be chosen through the XML attribute.
     */
    private enum class TrailingAction {
        ARROW,
        BUTTON
    }
}
