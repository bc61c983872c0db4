/*
 * Wraps an inflated button and progress bar in this frame and morphs the button into a loading
 * state. startLoading shrinks the button's width and height to a fifth of their recorded sizes and
 * its text to zero, and fades the button out while the progress bar fades in. The recorded sizes
 * come from the button's first completed layout, so a call before that layout animates towards
 * zero. The animators that startLoading creates go into one shared list, which reverseAnimations
 * plays backwards and which is emptied once the last of them ends.
 */
package ro.weldanix.android.client.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import ro.weldanix.android.client.R.styleable as ResourceStyleables
import ro.weldanix.android.client.databinding.ProgressButtonBinding

class ProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    companion object {
        /**
         * Size, text and button-fade animations run 300 ms.
         */
        private const val ANIMATION_DURATION = 300L
        /**
         * The progress bar fade-in runs only 200 ms, so the bar is fully opaque before the button
         * has finished shrinking.
         */
        private const val ANIMATION_ALPHA_DURATION = 200L
    }

    /**
     * Inflated on first access, which happens in init; it is public, so callers can reach the
     * button and progress bar directly.
     */
    val binding by lazy { ProgressButtonBinding.inflate(LayoutInflater.from(context)) }
    /**
     * The button's size and text size in pixels, taken from its first layout; they stay 0 until
     * then.
     */
    private var buttonWidth = 0
    private var buttonHeight = 0
    private var textSize = 0f
    /**
     * Filled by startLoading in the order width, height, text size, button fade, bar fade, and
     * cleared only after a reverse ends.
     */
    private val animators = ArrayList<ValueAnimator>()

    init {
        context.theme.obtainStyledAttributes(attrs, ResourceStyleables.ProgressButton, 0, 0).apply {
            // Index 0 of the ProgressButton styleable is read as the string resource for the
            // button label.
            binding.button.setText(getResourceId(0, 0))
            // The TypedArray goes back to the pool here, so it must not be read after this line.
            recycle()
        }
        addView(binding.root)
        binding.button.let {
            // Remember the original size and text size once the button has been laid out
            if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                buttonWidth = it.measuredWidth
                buttonHeight = it.measuredHeight
                textSize = binding.button.textSize
            } else {
                it.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing the listener first means only the first layout is recorded;
                            // the size animation requests layouts on every frame and would
                            // otherwise overwrite the original size with shrunken values.
                            view.removeOnLayoutChangeListener(this)
                            buttonWidth = view.measuredWidth
                            buttonHeight = view.measuredHeight
                            textSize = binding.button.textSize
                        }
                    }
                )
            }
        }
    }

    /**
     * With an empty list nothing is reversed and the callback never runs; iterating over a copy
     * keeps the loop independent of the clear done by the end listener.
     */
    fun reverseAnimations(onReverseAnimationEnd: () -> Unit) {
        for (it in animators.toList()) {
            it.reverse()
            // The end listener goes only on the last animator, which after startLoading is the
            // progress-bar fade-in.
            if (animators.indexOf(it) == animators.lastIndex) {
                it.addListener(ReverseAnimationEndListener(onReverseAnimationEnd, this@ProgressButton))
            }
        }
    }

    fun disableButton() {
        binding.button.isEnabled = false
    }

    fun enableButton() {
        binding.button.isEnabled = true
    }

    /**
     * GONE rather than INVISIBLE, so neither child takes space in the frame.
     */
    fun hideAll() {
        binding.button.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    fun startLoading() {
        // Example: a 400x120 px button targets 80x24 px; start values are the button's current
        // measured size, not the recorded one.
        val widthOut = (this@ProgressButton.buttonWidth * 0.2).toInt()
        val heightOut = (this@ProgressButton.buttonHeight * 0.2).toInt()
        val widthAnim = ValueAnimator.ofInt(binding.button.measuredWidth, widthOut).apply {
            duration = ANIMATION_DURATION
            interpolator = FastOutSlowInInterpolator()
        }
        val heightAnim = ValueAnimator.ofInt(binding.button.measuredHeight, heightOut).apply {
            duration = ANIMATION_DURATION
            interpolator = FastOutSlowInInterpolator()
        }
        // Goes from the recorded pixel size to 0, so the label shrinks with the button.
        val textSizeAnim = ValueAnimator.ofFloat(textSize, 0f).apply {
            duration = ANIMATION_DURATION
            interpolator = FastOutSlowInInterpolator()
        }
        // ObjectAnimator drives the view's alpha property by its name.
        val fadeOutButton = ObjectAnimator.ofFloat(binding.button, "alpha", 1f, 0f).apply {
            duration = ANIMATION_DURATION
            interpolator = FastOutSlowInInterpolator()
        }
        val fadeInProgressBar = ObjectAnimator.ofFloat(binding.progressBar, "alpha", 0f, 1f).apply {
            duration = ANIMATION_ALPHA_DURATION
            interpolator = AccelerateDecelerateInterpolator()
        }
        widthAnim.addUpdateListener { applyWidthUpdate(it) }
        heightAnim.addUpdateListener { applyHeightUpdate(it) }
        textSizeAnim.addUpdateListener { applyTextSizeUpdate(it) }
        // The bar is made transparent before it becomes visible, so it does not flash at full
        // opacity before the fade-in's first frame.
        binding.progressBar.alpha = 0f
        binding.progressBar.visibility = View.VISIBLE
        // The order matters because reverseAnimations attaches its end listener to the last entry.
        animators.addAll(listOf(widthAnim, heightAnim, textSizeAnim, fadeOutButton, fadeInProgressBar))
        widthAnim.start()
        heightAnim.start()
        textSizeAnim.start()
        fadeOutButton.start()
        fadeInProgressBar.start()
    }

    private fun applyWidthUpdate(it: ValueAnimator) {
        val params = binding.button.layoutParams
        params.width = it.animatedValue as Int
        // Assigning the params back requests a new layout, which is what makes the button resize
        // on each frame.
        binding.button.layoutParams = params
    }

    private fun applyHeightUpdate(it: ValueAnimator) {
        val params = binding.button.layoutParams
        params.height = it.animatedValue as Int
        // Same as the width update, for height.
        binding.button.layoutParams = params
    }

    /**
     * textSize holds pixels, so the value is applied with the pixel unit. For example 42px
     * stays 42px.
     */
    private fun applyTextSizeUpdate(it: ValueAnimator) {
        val textSize: Float = it.animatedValue as Float
        binding.button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    class ReverseAnimationEndListener(private val onReverseAnimationEnd: () -> Unit, private val button: ProgressButton) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            // no-op
        }

        /**
         * Android also calls onAnimationEnd after a cancel, so the callback runs even when the
         * reverse is cancelled; the list is cleared after the callback, so the callback still sees
         * the old animators.
         */
        override fun onAnimationEnd(animator: Animator) {
            onReverseAnimationEnd.invoke()
            button.animators.clear()
        }

        override fun onAnimationCancel(animator: Animator) {
            // no-op
        }

        override fun onAnimationRepeat(animator: Animator) {
            // no-op
        }
    }
}
