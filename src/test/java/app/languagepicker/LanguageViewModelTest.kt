/*
 * Checks that picking the language already in use in LanguageViewModel only navigates back and
 * leaves the session's language as it was.
 */
package app.languagepicker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.SignedInOnStandIn

@RunWith(RobolectricTestRunner::class)
class LanguageViewModelTest {
    @get:Rule val app = SignedInOnStandIn()

    @Test
    fun `choosing the language in use only goes back`() {
        val vm = app.viewModel<LanguageViewModel>()
        val effects = mutableListOf<LanguageEffect>()
        // Collection starts before the intent on an unconfined dispatcher, so the effect is caught
        // as it is emitted.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { vm.effects.collect { effects += it } }

        // The state's selectedLanguage is the language in use.
        vm.consumeIntent(LanguageSelected(vm.state.value.selectedLanguage!!))

        collecting.cancel()
        // Exactly one effect, going back, and nothing else.
        assertEquals(listOf(LanguageNavigateBack), effects)
        assertEquals("en", app.container.sessionManager.getLanguageCode())
    }
}
