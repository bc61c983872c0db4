/*
 * Clears user data on logout by calling four stores in sequence: the order repository, the user
 * repository, the session language and the session settings.
 */
package ro.weldanix.base.helpers

import app.session.StarDataSessionStore
import app.session.SessionManager

import ro.weldanix.base.repository.order.ClearOrderStrategy
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.user.UserRepository

class LogOutUserHelper(
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
    private val starPreferencesStore: SessionManager,
    private val starDataStore: StarDataSessionStore
) {
    /**
     * Clear all user related data
     */
    suspend operator fun invoke() {
        // Each call suspends and runs in this order, so an exception from any step skips the steps
        // after it.
        orderRepository.clearOrder(ClearOrderStrategy.CLEAR_ALL)
        userRepository.clearUser()
        starPreferencesStore.resetLanguage()
        starDataStore.clearSessionSettings()
    }
}
