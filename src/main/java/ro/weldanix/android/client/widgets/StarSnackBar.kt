/*
 * Shows a message with an optional action button in an inflated layout whose background comes from
 * a styled attribute. It fades in on show and fades out on dismiss. A SHORT or LONG show posts a
 * single delayed runnable that dismisses the bar and then calls the caller's listener.
 */
package ro.weldanix.android.client.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import ro.weldanix.android.client.R.styleable as ResourceStyleables
import ro.weldanix.android.client.R
import ro.weldanix.android.client.R.id as ViewIds

class StarSnackBar : FrameLayout {

  private val messageView: TextView
  private val actionButton: Button
  private var pendingDismiss: Runnable? = null

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    // Inflating with attachToRoot true adds the layout to this frame and returns the frame, so the
    // lookups search its new children.
    val snackBarView = LayoutInflater.from(context).inflate(R.layout.star_snackbar_layout, this, true)
    val container = snackBarView.findViewById<LinearLayout>(ViewIds.containerLinearLayout)!!

    val styledAttrs = context.theme.obtainStyledAttributes(attrs, ResourceStyleables.StarSnackBar, 0, 0)

    try {
      // Index 0 of the StarSnackBar styleable supplies the container background.
      container.background =
          styledAttrs.getDrawable(0)
    } finally {
      styledAttrs.recycle()
    }

    messageView = snackBarView.findViewById<TextView>(ViewIds.snackbarText)!!
    actionButton = snackBarView.findViewById<Button>(ViewIds.snackbarAction)!!
  }

  fun dismiss() {
    // Only a fully shown bar fades out, so a dismiss during the 300 ms fade-in does nothing.
    if (visibility == View.VISIBLE && alpha == 1f) {
      animate().alpha(0f)
        .withEndAction { visibility = View.GONE }
        .setDuration(200L)
    }
  }

  fun show(
    @StringRes messageId: Int = 0,
    messageText: CharSequence? = null,
    @StringRes actionId: Int? = null,
    duration: SnackBarDuration,
    actionClick: () -> Unit = { dismiss() },
    dismissListener: () -> Unit = {}
  ) {
    // messageText takes precedence over messageId.
    messageView.text = messageText ?: context.getString(messageId)
    if (actionId != null) {
      actionButton.visibility = View.VISIBLE
      actionButton.text = actionButton.context.getString(actionId)
      // By default the action click only dismisses the bar.
      actionButton.setOnClickListener { actionClick() }
    } else {
      actionButton.visibility = View.GONE
    }

    // The bar starts from transparent, so the fade-in runs on every show.
    alpha = 0f
    visibility = View.VISIBLE
    animate()
      .alpha(1f)
      .setDuration(300L)

    // Timed durations dismiss the snackbar automatically after the fade-in. An earlier show's timer
    // is dropped, so it neither cuts this message short nor calls its own dismiss listener.
    removeCallbacks(pendingDismiss)
    when (duration) {
      SnackBarDuration.SHORT,
      SnackBarDuration.LONG -> {
        // LONG stays 2750 + 300 = 3050 ms and SHORT 1500 + 300 = 1800 ms, counting the fade-in.
        val totalTimeShown = if (duration == SnackBarDuration.LONG) {
          2750L + 300L
        } else {
          1500L + 300L
        }
        postDelayed(
          Runnable {
            dismiss()
            // The listener runs right after the fade-out starts, so it runs before the bar is
            // gone.
            dismissListener()
          }.also { pendingDismiss = it },
          totalTimeShown
        )
      }

      else -> Unit // no-op
    }
  }
}
