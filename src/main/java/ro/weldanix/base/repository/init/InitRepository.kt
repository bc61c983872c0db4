/*
 * Single suspend call that yields the app's Init model.
 */
package ro.weldanix.base.repository.init

import ro.weldanix.base.domain.model.Init

interface InitRepository {

    suspend fun init(): Init
}
