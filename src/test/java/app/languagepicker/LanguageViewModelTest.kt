package app.languagepicker

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.base.domain.model.Languages

@RunWith(RobolectricTestRunner::class)
class LanguageViewModelTest {
    @get:Rule val app = SignedInOnStandIn()

    @Test
    fun `a chosen language is kept in the session`() {
        val vm = app.viewModel<LanguageViewModel>()
        val english = Languages.INSTANCE.supported.first { it.languageCode == "en" }

        vm.consumeIntent(LanguageSelected(english))

        assertEquals("en", app.container.sessionManager.getLanguageCode())
        assertEquals(english, vm.state.value.selectedLanguage)
    }
}
