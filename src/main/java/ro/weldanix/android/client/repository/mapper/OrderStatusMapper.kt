/*
 * Turns the status text an order carries from the API into a Status value.
 */
package ro.weldanix.android.client.repository.mapper

object OrderStatusMapper {

    private enum class ApiStatuses(val code: Int, val message: String) {
        Finalized(5, "Finalizata"),
        DriverNotCame(-5, "Sofer nu a venit"),
        ClientNotCame(-4, "Neprezentare client"),
        Canceled(-6, "Anulata"),
    }

    /**
     * Compares the text with each message by exact, case-sensitive equality. Null, and any text
     * that matches no message, gives Status.Unknown.
     */
    fun String?.mapToOrderStatus(): Status {
        return if (this == null) Status.Unknown
        else if (this == ApiStatuses.Finalized.message) Status.Finalized
        else if (this == ApiStatuses.DriverNotCame.message) Status.DriverNotCame
        else if (this == ApiStatuses.ClientNotCame.message) Status.ClientNotCame
        else if (this == ApiStatuses.Canceled.message) Status.Canceled
        else Status.Unknown
    }

}
