/*
 * Ties each in-app sound to the raw audio resource played for it; @RawRes lets lint check
 * mediaRes.
 */
package ro.weldanix.base

import androidx.annotation.RawRes

enum class NotificationSound(@RawRes val mediaRes: Int) {
    DriverFoundSound(R.raw.driver_found),
    DriverArrivedSound(R.raw.driver_arrived),
    DriverMessageSound(R.raw.driver_message),
}
