/*
 * Converts orders between the placement reply, network order payloads, the database entity and the
 * domain Order. Each nested part (addresses, status, payment method, tip, driver, route info and
 * options) is handed to its own injected mapper. Network orders arrive in two shapes: with their
 * own status code, or with status, driver info, payment method and tip supplied from an outer
 * response, as InitMapper does. mapToEntity and the entity overload of mapToDomain form the
 * persistence round trip.
 */
package ro.weldanix.base.domain.mapper

import java.io.IOException
import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.domain.model.OrderOptionsMapper
import ro.weldanix.base.domain.model.OrderStatus
import ro.weldanix.base.domain.model.OrderStatusMapper
import ro.weldanix.base.domain.model.PaymentPreference
import ro.weldanix.base.domain.model.Tip
import ro.weldanix.networking.api.model.DriverInfo
import ro.weldanix.networking.api.model.PaymentMethod
import ro.weldanix.networking.api.model.PlaceOrderData
import ro.weldanix.base.repository.order.PlaceOrderData as DomainPlaceOrderData
import ro.weldanix.persistance.db.entity.Order as OrderDatabaseEntity

class OrderMapper(
    private val addressMapper: AddressMapper,
    private val orderStatusMapper: OrderStatusMapper,
    private val paymentMethodMapper: PaymentMethodMapper,
    private val tipMapper: TipMapper,
    private val driverMapper: DriverMapper,
    private val rideInfoMapper: RideInfoMapper,
    private val orderOptionsMapper: OrderOptionsMapper
) {

    /**
     * Builds the order right after placement by merging the server reply with the request the app
     * sent. The server supplies the id, date and address details. The request supplies route info,
     * payment preference, options and the pickup's favorite flag, label and driver notes. Status
     * is fixed to Placed, and there is not yet a driver, paid amount or elapsed time.
     */
    fun mapToDomain(networkingPlaceOrderData: PlaceOrderData, domainPlaceOrderData: DomainPlaceOrderData): Order {
        val orderId = networkingPlaceOrderData.orderDetails.orderId
        // When the request had no pickup data, the pickup is treated as not a favorite, with an
        // empty label and empty notes.
        val pickupAddress = addressMapper.mapToDomain(
            addressDetails = networkingPlaceOrderData.pelbeVio,
            isFavorite = domainPlaceOrderData.pelbeVio?.isFavorite ?: false,
            favoriteLabel = domainPlaceOrderData.pelbeVio?.favoriteLabel ?: "",
            notesForDriver = domainPlaceOrderData.pelbeVio?.notesForDriver ?: ""
        )
        // The destination never takes favorite data from the request: it is always mapped as not a
        // favorite, with an empty label and empty notes.
        val destinationAddress = networkingPlaceOrderData.destinationAddressDetails
            ?.let { addressMapper.mapToDomain(it, false, "", "") }
        // Only the first waypoint is kept as the intermediary stop. Further waypoints are dropped,
        // and an empty list gives no stop.
        val waypoint = networkingPlaceOrderData.waypoints.firstOrNull()
            ?.let { addressMapper.mapToDomain(waypoint = it) }

        val rideInfo = domainPlaceOrderData.rideInfo
        val orderStatus = OrderStatus.Placed
        val orderDate = networkingPlaceOrderData.orderDetails.orderDate
        val paymentPreference = domainPlaceOrderData.paymentPreference
        val orderOptions = domainPlaceOrderData.pelbeVio?.orderOptions ?: emptyList()

        return Order(
            orderId = orderId,
            pickupAddress = pickupAddress,
            intermediaryDestinationAddress = waypoint,
            destinationAddress = destinationAddress,
            orderStatus = orderStatus,
            orderDate = orderDate,
            driver = null,
            rideInfo = rideInfo,
            paymentPreference = paymentPreference,
            cardPaidAmount = null,
            orderElapsedTime = null,
            orderOptions = orderOptions
        )
    }

    /**
     * Maps a network order using its own status code and nested driver. This payload carries no
     * tip, so the tip is always a default Tip().
     */
    fun mapToDomain(order: ro.weldanix.networking.api.model.Order): Order {
        return Order(
            orderId = order.id,
            pickupAddress = addressMapper.mapToDomain(order.pickupAddress),
            intermediaryDestinationAddress = order.waypoints?.firstOrNull()?.let { addressMapper.mapToDomain(it) },
            destinationAddress = order.destinationAddress?.let { addressMapper.mapToDomain(it) },
            orderStatus = orderStatusMapper.mapToDomain(order.statusCode),
            orderDate = order.orderDate,
            driver = order.driver?.let { driverMapper.mapToDomain(it) },
            rideInfo = rideInfoMapper.mapToDomain(order.cardPolyline),
            paymentPreference =
                PaymentPreference(
                    paymentMethod = paymentMethodMapper.mapToDomain(order.paymentMethod),
                    tip = Tip()
                ),
            cardPaidAmount = order.cardPaidAmount,
            orderElapsedTime = order.orderElapsedTime,
            orderOptions = orderOptionsMapper.mapToDomain(order.orderOptions)
        )
    }

    /**
     * Used for the active order at startup. Status comes from the caller as an Int instead of from
     * order.statusCode. The driver comes from DriverInfo, so its response time and elapsed time
     * are kept. The tip is mapped only when given and otherwise defaults to Tip().
     */
    @Throws(IOException::class)
    fun mapToDomain(
        order: ro.weldanix.networking.api.model.Order,
        status: Int,
        driverInfo: DriverInfo?,
        paymentMethod: PaymentMethod,
        tip: Int?
    ): Order {
        return Order(
            orderId = order.id,
            pickupAddress = addressMapper.mapToDomain(order.pickupAddress),
            intermediaryDestinationAddress = order.waypoints?.firstOrNull()?.let { addressMapper.mapToDomain(it) },
            destinationAddress = order.destinationAddress?.let { addressMapper.mapToDomain(it) },
            orderStatus = orderStatusMapper.mapToDomain(status),
            orderDate = order.orderDate,
            driver = driverInfo?.let { driverMapper.mapToDomain(it) },
            rideInfo = rideInfoMapper.mapToDomain(order.cardPolyline),
            paymentPreference =
                PaymentPreference(
                    paymentMethod = paymentMethodMapper.mapToDomain(paymentMethod),
                    tip = tip?.let { tipMapper.mapToDomain(it) } ?: Tip()
                ),
            cardPaidAmount = order.cardPaidAmount,
            orderElapsedTime = order.orderElapsedTime,
            orderOptions = orderOptionsMapper.mapToDomain(order.orderOptions)
        )
    }

    /**
     * Reads back an order saved by mapToEntity. The entity holds no paid amount or elapsed time,
     * so both are always null here.
     */
    fun mapToDomain(order: OrderDatabaseEntity): Order {
        return Order(
            orderId = order.orderId,
            pickupAddress = addressMapper.mapToDomain(order.pickupAddress),
            intermediaryDestinationAddress = order.intermediaryDestinationAddress?.let { addressMapper.mapToDomain(it) },
            destinationAddress = order.destinationAddress?.let { addressMapper.mapToDomain(it) },
            orderStatus = orderStatusMapper.mapToDomain(order.orderStatus),
            orderDate = order.orderDate,
            driver = order.driver?.let { driverMapper.mapToDomain(it) },
            rideInfo = rideInfoMapper.mapToDomain(order.rideInfo),
            paymentPreference =
                PaymentPreference(
                    paymentMethod = paymentMethodMapper.mapToDomain(order.paymentMethod),
                    tip = tipMapper.mapToDomain(order.tip)
                ),
            cardPaidAmount = null,
            orderElapsedTime = null,
            orderOptions = orderOptionsMapper.mapToDomain(order.orderOptions)
        )
    }

    /**
     * Stores the status in its network form through mapToNetwork, which the entity overload of
     * mapToDomain reads back through orderStatusMapper.mapToDomain. The nested driver is stored
     * through DriverMapper.mapToEntity.
     */
    fun mapToEntity(order: Order): OrderDatabaseEntity {
        return OrderDatabaseEntity(
            orderId = order.orderId,
            pickupAddress = addressMapper.mapToEntity(order.pickupAddress),
            intermediaryDestinationAddress = order.intermediaryDestinationAddress
                ?.let { addressMapper.mapToEntity(it) },
            destinationAddress = order.destinationAddress?.let { addressMapper.mapToEntity(it) },
            orderStatus = orderStatusMapper.mapToNetwork(order.orderStatus),
            orderDate = order.orderDate,
            driver = order.driver?.let { driverMapper.mapToEntity(it) },
            paymentMethod = paymentMethodMapper.mapToEntity(order.paymentPreference.paymentMethod),
            tip = tipMapper.mapToEntity(order.paymentPreference.tip),
            rideInfo = rideInfoMapper.mapToEntity(order.rideInfo),
            orderOptions = orderOptionsMapper.mapToEntity(order.orderOptions)
        )
    }

}
