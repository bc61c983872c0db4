/*
 * Checks FeedbackViewModel on its own, built on SignedInOnStandIn's user repository. Navigation
 * events are collected into asked while two ratings are submitted. A rating of 2 without a comment
 * must ask with a dialog, and a 3 must be sent without one.
 */
package app.feedback.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.SignedInOnStandIn

/** The app rating's low-rating rule: only 2 or less without a comment asks before it is sent. */
@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {
    @get:Rule val standIn = SignedInOnStandIn()

    @Test
    fun `a rating of 2 without a comment asks, a bare 3 is sent at once`() {
        val viewModel = FeedbackViewModel(standIn.container.userRepository)
        val asked = mutableListOf<Any>()
        // Unconfined starts collecting at once on this thread, so no event is missed before the
        // first intent.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        viewModel.navigationEventFlow.onEach { asked += it }.launchIn(scope)

        viewModel.handleIntent(OnSubmitClick(2f, "", false))
        assertTrue("$asked", asked.single() is ShowDialogEffect)
        viewModel.handleIntent(OnSubmitClick(3f, "", false))
        standIn.until { standIn.api.requests("clients/submit-feedback").isNotEmpty() }
        // Still one event: the 3 added no dialog.
        assertTrue("$asked", asked.size == 1)
        // Stops the collection, which would otherwise outlive the test.
        scope.cancel()
    }
}
