/*
 * Shows CampaignContent over CampaignViewModel, after calling enableEdgeToEdge. createIntent is
 * the way to launch it and adds no extras.
 */
package ro.weldanix.ui.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.ui.campaign.CampaignContent
import app.ui.campaign.CampaignViewModel
import app.ui.listitems.enableEdgeToEdge

class CampaignActivity : CampaignBaseActivity() {

    companion object {

        /**
         * The intent carries no extras, so every launch opens the same screen.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CampaignActivity::class.java)
        }
    }

    /**
     * Created lazily on first access and retained across configuration changes.
     */
    private val viewModel by viewModels<CampaignViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Either way of closing the campaign ends the screen and returns to the map.
        setContent {
            CampaignContent(
                viewModel = viewModel,
                onMandatoryCampaignClosed = { finish() },
                onOptionalCampaignClosed = { finish() },
            )
        }
    }
}
