/*
 * Sealed base type whose subclasses give the type of each FCMMessage; it declares no members of
 * its own.
 */
package ro.weldanix.base.domain.model

sealed class FCMMessageType {

}
