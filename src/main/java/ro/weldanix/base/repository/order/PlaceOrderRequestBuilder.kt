package ro.weldanix.base.repository.order

import ro.weldanix.base.domain.mapper.PaymentMethodMapper
import ro.weldanix.base.domain.model.OrderOptionsMapper
import ro.weldanix.networking.api.request.order.AddressDetails
import ro.weldanix.networking.api.request.order.PlaceOrderRequest

/**
 * Takes the provided data and builds a [PlaceOrderRequest] object containing basic information for a place order
 * request to take place.
 *
 * @param paymentMethodMapper An instance of [PaymentMethodMapper] used for mapping payment method to an Int value based
 *                            on payment type.
 * @param orderOptionsMapper An instance of [OrderOptionsMapper] used for mapping the selected order options to their
 *                           network values.
 */
class PlaceOrderRequestBuilder(
    private val paymentMethodMapper: PaymentMethodMapper,
    private val orderOptionsMapper: OrderOptionsMapper
) {
    /**
     * @param placeOrderData A [PlaceOrderData] object containing generic information which will be used in building
     *                       the [PlaceOrderRequest].
     * @return Returns an instance of [PlaceOrderRequest] containing information from the provided data.
     */
    operator fun invoke(placeOrderData: PlaceOrderData) = PlaceOrderRequest(
        paymentMethod = paymentMethodMapper.mapToNetwork(placeOrderData.paymentPreference.paymentMethod.paymentType),
        pelbeVio = AddressDetails(
            placeOrderData.pickupAddress.streetName,
            placeOrderData.pelbeVio?.streetNumber ?:
                placeOrderData.pickupAddress.streetNumber,
            placeOrderData.pickupAddress.city,
            placeOrderData.pelbeVio?.blockNumber ?:
                placeOrderData.pickupAddress.apartmentBuilding,
            placeOrderData.pelbeVio?.entranceNumber ?:
                placeOrderData.pickupAddress.apartmentBuildingNumber,
            1,
            placeOrderData.pickupAddress.country,
            placeOrderData.pickupAddress.county,
            placeOrderData.pickupAddress.latitude,
            placeOrderData.pickupAddress.longitude,
            0
        ),
        destinationAddressDetails = placeOrderData.destinationAddress?.let { address ->
            AddressDetails(
                address.streetName,
                address.streetNumber,
                address.city,
                address.apartmentBuilding,
                address.apartmentBuildingNumber,
                1,
                address.country,
                address.county,
                address.latitude,
                address.longitude,
                0
            )
        },
        waypoints = placeOrderData.intermediaryDestinationAddress?.let { address ->
            listOf(
                AddressDetails(
                    address.streetName,
                    address.streetNumber,
                    address.city,
                    address.apartmentBuilding,
                    address.apartmentBuildingNumber,
                    1,
                    address.country,
                    address.county,
                    address.latitude,
                    address.longitude,
                    0
                )
            )
        } ?: emptyList(),
        orderOptions = orderOptionsMapper.mapToNetwork(placeOrderData.pelbeVio?.orderOptions),
        notesForDriver = placeOrderData.pelbeVio?.notesForDriver ?: ""
    )
}
