package ro.weldanix.base.remote_data_sources

import ro.weldanix.networking.api.model.User

/**
 * The signed-in user and the first error the server sent along with it, if any.
 */
typealias FacebookSignInResult = Pair<User, String?>
