/*
 * Turns screen intents into one-shot navigation effects for a legal-information screen.
 * handleIntent dispatches each intent. Back emits NavigateBackEffect straight away. Each of the
 * three legal-page actions looks up its URL from urlProvider inside launchCoroutine, then emits a
 * NavigateToLegalWebView with that URL and a title string resource from inside runOnMain.
 * Lifecycle intents go to handleLifecycleEvent. The screen receives the effects by collecting the
 * effects flow.
 */
package app.legal

import ro.weldanix.R
import androidx.lifecycle.Lifecycle
import app.core.launchCoroutine
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.provider.LegalUrlKey
import app.provider.UrlProvider

class LegalViewModel(
    private val urlProvider: UrlProvider,
) : BaseViewModel<LegalState>(initialState = LegalState) {
    /**
     * One extra buffer slot lets tryEmit succeed without suspending while a collector is busy.
     * With no replay, an effect emitted while nothing is collecting is not kept.
     */
    private val mutableEffects = MutableSharedFlow<LegalStateSupport>(extraBufferCapacity = 1)

    val effects: SharedFlow<LegalStateSupport> = mutableEffects.asSharedFlow()

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    fun handleIntent(intent: LegalScreenSupport) {
        when (intent) {
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            FaqAction -> launchFaq()
            PrivacyPolicyAction -> launchPrivacyPolicy()
            TermsAction -> launchTermsAndConditions()
            BackAction -> emit(NavigateBackEffect)
        }
    }

    private fun emit(effect: LegalStateSupport) {
        mutableEffects.tryEmit(effect)
    }

    /**
     * The URL is fetched inside the coroutine, so this effect comes after handleIntent has
     * returned, unlike the back effect.
     */
    private fun launchFaq() = launchCoroutine {
        val url = urlProvider(LegalUrlKey.FAQ)
        runOnMain { openFaqWebView(url) }
    }

    private fun launchPrivacyPolicy() = launchCoroutine {
        val url = urlProvider(LegalUrlKey.PrivacyPolicy)
        runOnMain { openPrivacyPolicyWebView(url) }
    }

    private fun launchTermsAndConditions() = launchCoroutine {
        val url = urlProvider(LegalUrlKey.TermsAndConditions)
        runOnMain { openTermsWebView(url) }
    }

    private fun openFaqWebView(url: String) {
        emit(
            NavigateToLegalWebView(
                screenTitleRes = R.string.admin_settings_faq,
                url = url,
            ),
        )
    }

    private fun openPrivacyPolicyWebView(url: String) {
        emit(
            NavigateToLegalWebView(
                screenTitleRes = R.string.admin_settings_privacy_policy,
                url = url,
            ),
        )
    }

    private fun openTermsWebView(url: String) {
        emit(
            NavigateToLegalWebView(
                screenTitleRes = R.string.admin_settings_terms_conditions,
                url = url,
            ),
        )
    }
}
