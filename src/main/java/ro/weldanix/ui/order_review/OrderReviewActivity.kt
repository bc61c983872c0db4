/*
 * Hosts the order review screen. onCreate sets Compose content that gets an OrderReviewViewModel
 * through Hilt and hands it to OrderReviewContent, and newIntent gives callers the Intent that
 * launches it.
 */
package ro.weldanix.ui.order_review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.listitems.enableEdgeToEdge
import orderreview.OrderReviewContent
import orderreview.OrderReviewViewModel
import ro.weldanix.ui.main.MainActivity

class OrderReviewActivity : OrderReviewBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent {

            // Called inside setContent, so the view model is scoped to this activity and survives
            // configuration changes.
            val viewModel = hiltViewModel<OrderReviewViewModel>()
            // Navigating up starts MainActivity and then finishes this activity, so the review
            // screen does not stay on the back stack.
            OrderReviewContent(
                viewModel = viewModel,
                onNavigateUp = {
                    startActivity(MainActivity.createIntent(this@OrderReviewActivity))
                    finish()
                }
            )
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, OrderReviewActivity::class.java)
        }
    }
}
