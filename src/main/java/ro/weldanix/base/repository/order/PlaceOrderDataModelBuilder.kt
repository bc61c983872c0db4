/*
 * Gathers the parts of a ride order one at a time into a single immutable snapshot kept in a state
 * flow. Callers can read each part directly or observe it as a flow. Every setter and clear method
 * copies the current snapshot with some fields changed and emits the copy. The placeOrderData
 * property yields a complete order only once pickup address, payment preference and ride info are
 * all present. Call order matters, because setting a pickup address also replaces pelbeVio with
 * one mapped from that address.
 */
package ro.weldanix.base.repository.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

import ro.weldanix.base.domain.mapper.PelbeVioMapper
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PaymentPreference
import ro.weldanix.base.domain.model.PaymentType
import ro.weldanix.base.domain.model.PelbeVio
import ro.weldanix.base.domain.model.RideInfo

class PlaceOrderDataModelBuilder(
    private val pelbeVioMapper: PelbeVioMapper
) {

    /**
     * The only state in this class, starting with every field null. Because the model is a data
     * class, emitting a copy equal to the current value does not notify collectors.
     */
    private val builderModel: MutableStateFlow<PlaceOrderDataModel> = MutableStateFlow(
        PlaceOrderDataModel()
    )

    val placeOrderData: PlaceOrderData?
        get() {
            val placeOrderDataModel = builderModel.value
            // Returns null unless pickup address, payment preference and ride info are all set;
            // pelbeVio and both destinations may still be null in the result. For example, after
            // only setPickupAddress and setRideInfo this stays null until setPaymentPreference is
            // called.
            return placeOrderDataModel.pickupAddress?.let { pickupAddress ->
                placeOrderDataModel.paymentPreference?.let { paymentPreference ->
                    placeOrderDataModel.rideInfo?.let { rideInfo ->
                        PlaceOrderData(
                            pickupAddress = pickupAddress,
                            pelbeVio = placeOrderDataModel.pelbeVio,
                            intermediaryDestinationAddress = placeOrderDataModel.intermediaryDestinationAddress,
                            destinationAddress = placeOrderDataModel.destinationAddress,
                            rideInfo = rideInfo,
                            paymentPreference = paymentPreference
                        )
                    }
                }
            }
        }

    val pelbeVio: PelbeVio?
        get() = builderModel.value.pelbeVio

    val rideInfo: RideInfo?
        get() = builderModel.value.rideInfo

    val destinationAddress: Address?
        get() = builderModel.value.destinationAddress

    val intermediaryDestinationAddress: Address?
        get() = builderModel.value.intermediaryDestinationAddress

    val pickupAddress: Address?
        get() = builderModel.value.pickupAddress

    /**
     * Each of these flows maps the whole snapshot without filtering repeats, so it can emit its
     * unchanged field again whenever another field changes, such as when ride info is set.
     */
    fun destinationAddressFlow(): Flow<Address?> =
        builderModel.map { it.destinationAddress }

    fun pickupAddressFlow(): Flow<Address?> =
        builderModel.map { it.pickupAddress }

    fun paymentPreferenceFlow(): Flow<PaymentPreference?> =
        builderModel.map { it.paymentPreference }

    fun rideInfoFlow(): Flow<RideInfo?> =
        builderModel.map { it.rideInfo }

    fun pelbeVioFlow(): Flow<PelbeVio?> =
        builderModel.map { it.pelbeVio }

    fun intermediaryDestinationAddressFlow(): Flow<Address?> =
        builderModel.map { it.intermediaryDestinationAddress }

    /**
     * This makes two separate emissions, so a collector may briefly see the new address alongside
     * the previous pelbeVio.
     */
    fun setPickupAddress(address: Address) {
        builderModel.tryEmit(
            builderModel.value.copy(pickupAddress = address)
        )
        // A new pickup address always replaces any details set earlier with ones mapped from that
        // address, so call setPelbeVio afterwards to override them.
        setPelbeVio(
            pelbeVio = pelbeVioMapper.mapFromAddress(
                address = address
            )
        )
    }

    fun setRideInfo(rideInfo: RideInfo) {
        builderModel.tryEmit(
            builderModel.value.copy(rideInfo = rideInfo)
        )
    }

    fun setDestinationAddress(address: Address) {
        builderModel.tryEmit(
            builderModel.value.copy(destinationAddress = address)
        )
    }

    fun setIntermediaryDestinationAddress(address: Address) {
        builderModel.tryEmit(
            builderModel.value.copy(intermediaryDestinationAddress = address)
        )
    }

    fun setPelbeVio(pelbeVio: PelbeVio) {
        builderModel.tryEmit(
            builderModel.value.copy(pelbeVio = pelbeVio)
        )
    }

    fun setPaymentPreference(paymentPreference: PaymentPreference) {
        builderModel.tryEmit(
            builderModel.value.copy(paymentPreference = paymentPreference)
        )
    }

    fun clearIntermediaryDestinationAddress() {
        builderModel.tryEmit(
            builderModel.value.copy(intermediaryDestinationAddress = null)
        )
    }

    /**
     * Ride info is dropped together with the destination, so placeOrderData returns null until
     * ride info is set again.
     */
    fun clearDestinationAddress() {
        builderModel.tryEmit(
            builderModel.value.copy(
                destinationAddress = null,
                rideInfo = null
            )
        )
    }

    /**
     * Keeps only the pickup address and pelbeVio. Afterwards placeOrderData is null, because ride
     * info and payment preference are gone.
     */
    fun clearIntermediaryPlaceOrderData() {
        builderModel.tryEmit(
            builderModel.value.copy(
                intermediaryDestinationAddress = null,
                destinationAddress = null,
                rideInfo = null,
                paymentPreference = null
            )
        )
    }

    /**
     * Unlike the other clear methods, this also resets the pickup address and pelbeVio to null.
     */
    fun clearData() {
        builderModel.tryEmit(
            PlaceOrderDataModel()
        )
    }

    /**
     * Returns true when there is no preference, no payment method, or a Cash payment type. For
     * example, a preference whose paymentMethod is null counts as true.
     */
    fun isPaymentPreferenceCashOrNull(): Boolean {
        val paymentPreferenceType = builderModel.value.paymentPreference?.paymentMethod?.paymentType
        return paymentPreferenceType == null || paymentPreferenceType == PaymentType.Cash
    }

    private data class PlaceOrderDataModel(
        val pickupAddress: Address? = null,
        val pelbeVio: PelbeVio? = null,
        val intermediaryDestinationAddress: Address? = null,
        val destinationAddress: Address? = null,
        val rideInfo: RideInfo? = null,
        val paymentPreference: PaymentPreference? = null
    )
}
