/*
 * Logs the user out by clearing all order data, the stored user, the language setting and the
 * session settings, then ending the Facebook login session. The steps run in sequence inside one
 * suspend call, so an exception in any step skips all the later ones.
 */
package ro.weldanix.base.use_cases

import com.facebook.login.LoginManager
import ro.weldanix.base.repository.order.ClearOrderStrategy
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.user.UserRepository
import app.session.SessionManager
import app.session.StarDataSessionStore

class LogoutUserUseCase(
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
    private val starPreferencesStore: SessionManager,
    private val starDataStore: StarDataSessionStore,
    private val loginManager: LoginManager,
) {
    suspend operator fun invoke() {
        orderRepository.clearOrder(ClearOrderStrategy.CLEAR_ALL)
        userRepository.clearUser()
        starPreferencesStore.resetLanguage()
        starDataStore.clearSessionSettings()
        loginManager.logOut()
    }
}
