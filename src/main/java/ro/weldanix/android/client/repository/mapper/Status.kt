/*
 * Enumerates status values; none carries a code or extra data.
 */
package ro.weldanix.android.client.repository.mapper

enum class Status {

    Finalized,
    Canceled,
    Initiated,
    DriverNotCame,
    ClientNotCame,
    Unknown,
}
