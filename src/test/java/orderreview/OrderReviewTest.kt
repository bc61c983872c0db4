/*
 * Launches OrderReviewActivity on a past ride from the SignedInOnStandIn rule's history. The ride
 * is mapped with PastOrderDataMapper and stored under the review navigation key before launch.
 * Picking the second star with no comment makes Confirm bring up a no-rating confirmation instead
 * of sending. Cancelling that dialog sends the review, and the screen then starts MainActivity.
 * The API's recorded requests show whether and when the review was sent.
 */
package orderreview

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.weldanix.R
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.WeldaNixApp
import ro.weldanix.base.domain.mapper.DriverMapper
import ro.weldanix.base.domain.model.OrderStatusMapper
import ro.weldanix.base.domain.mapper.PastOrderDataMapper
import ro.weldanix.ui.main.MainActivity
import ro.weldanix.ui.order_review.OrderReviewActivity
import ro.weldanix.waitOnMainUntil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderReviewTest {
    private val standIn = SignedInOnStandIn()
    private val compose = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<WeldaNixApp>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    @Test
    fun `a low rating without a comment is confirmed, then the review reaches the stand-in`() {
        // As the app hands an ended ride to the review screen.
        val ride = PastOrderDataMapper(OrderStatusMapper(), DriverMapper()).mapFromOrder(standIn.pastRideFromHistory())!!
        // Stored before launch; the activity reads the ride from this key when it is created.
        standIn.container.pendingResultStore.store("ORDER_REVIEW_SCREEN_NAVIGATION_ARG_KEY", ride)
        ActivityScenario.launch(OrderReviewActivity::class.java).use {
            // The driver's first name on screen shows that the ride has loaded.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText(ride.driver.firstName)).fetchSemanticsNodes().isNotEmpty() }
            // Two stars with an empty comment fall in the range that asks before sending.
            compose.onNodeWithTag("OrderReview.Star2").performClick()
            compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
            compose.onNodeWithText(app.getString(R.string.no_rating_given)).assertExists()
            // While the dialog is up, no review has been sent.
            assertTrue(standIn.api.requests("clients/review-driver").isEmpty())

            // Cancel on the dialog sends the review as it stands rather than dropping it.
            compose.onNodeWithText(app.getString(R.string.cancel)).performClick()
            compose.waitUntil(10_000) { standIn.api.requests("clients/review-driver").isNotEmpty() }
            // single() requires exactly one review request, and its body must hold the order id.
            assertTrue(standIn.api.requests("clients/review-driver").single().contains("${ride.orderId}"))
            // The screen goes on to the main screen once the stand-in's answer is back.
            compose.waitOnMainUntil(10_000) { shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        }
    }
}
