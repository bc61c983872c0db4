package app.ui.campaign

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.weldanix.WeldaNixApp
import ro.weldanix.orderViewModels
import ro.weldanix.base.domain.model.Campaign
import ro.weldanix.base.domain.model.CampaignType

/** A mandatory campaign from init: the first back press only warns, the second closes it. */
@RunWith(RobolectricTestRunner::class)
class CampaignViewModelTest {
    private val container get() = ApplicationProvider.getApplicationContext<WeldaNixApp>().container

    @Test
    fun `a mandatory campaign closes on the second back press`() {
        container.pendingResultStore.store(
            "CAMPAIGN_SCREEN_NAVIGATION_ARG_KEY",
            Campaign(id = 7, url = "https://example.com/campaign", campaignType = CampaignType.MANDATORY),
        )
        val viewModel = container.orderViewModels().getValue(CampaignViewModel::class.java)(SavedStateHandle())
            as CampaignViewModel
        val seen = mutableListOf<Any>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        viewModel.effectsFlow.onEach { seen += it }.launchIn(scope)
        viewModel.dialogEventsFlow.onEach { seen += it }.launchIn(scope)

        viewModel.handleIntent(OnLifecycleEventIntent(Lifecycle.Event.ON_START))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CampaignType.MANDATORY, viewModel.campaignStateFlow.value.campaign.campaignType)

        viewModel.handleIntent(OnNavigateUpClick(CampaignType.MANDATORY))
        assertEquals(1, seen.size)
        assert(seen[0] is ShowSnackbar)

        viewModel.handleIntent(OnNavigateUpClick(CampaignType.MANDATORY))
        assertEquals(MandatoryCampaignClosed, seen[1])
        scope.cancel()
    }
}
