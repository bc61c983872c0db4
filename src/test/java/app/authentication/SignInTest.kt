package app.authentication

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.weldanix.OnStandIn
import ro.weldanix.ui.authentication_options.AuthenticationActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignInTest {
    private val standIn = OnStandIn()
    private val compose = createAndroidComposeRule<AuthenticationActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    @Test
    fun login() {
        compose.onNodeWithTag("AuthenticationOptions.LoginButton").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("Login.EmailInput")).fetchSemanticsNodes().isNotEmpty() }
    }
}
