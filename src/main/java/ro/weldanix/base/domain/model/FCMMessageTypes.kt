package ro.weldanix.base.domain.model

/** A driver was found for the passenger's order. */
object DriverFound : FCMMessageType()

/** A text message from the order's driver. */
object MessageFromDriver : FCMMessageType()

/** A message from customer support. */
object CSMMessage : FCMMessageType()
