/*
 * Invoking returns the driver repository's drivers-for-order observation unchanged.
 */
package ro.weldanix.base.observers

import ro.weldanix.base.repository.driver.DriverRepository

class DriversForOrderObservable(private val driverRepository: DriverRepository) {
    operator fun invoke() = driverRepository.observeDriversForOrder()
}
