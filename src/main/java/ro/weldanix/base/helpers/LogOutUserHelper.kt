package ro.weldanix.base.helpers

import storage.StarDataStore
import storage.StarPreferencesStore

import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.user.UserRepository

class LogOutUserHelper(
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
    private val starPreferencesStore: StarPreferencesStore,
    private val starDataStore: StarDataStore
) {
    /**
     * Clear all user related data
     */
    suspend operator fun invoke() {
        orderRepository.clearLocalOrder(true)
        userRepository.clearUser()
        starPreferencesStore.clear()
        starDataStore.clear()
    }
}
