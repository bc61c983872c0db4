/*
 * Thin invoke wrapper handing out the repository's local-user flow unchanged.
 */
package ro.weldanix.base.observers

import ro.weldanix.base.repository.user.UserRepository

class UserObservable(private val userRepository: UserRepository) {
    /**
     * The locally stored user, emitted again on every change; null once the user is cleared.
     */
    operator fun invoke() = userRepository.observeLocalUser()
}
