/*
 * Builds a one-line street label from an optional name and number.
 */
package ro.weldanix.base.transformers

class UiAddressTransformer {
    operator fun invoke(streetName: String?, streetNumber: String?): String {
        // No name yields an empty string even when a number exists, while name "Main" with number
        // "5" yields "Main 5".
        return if (streetName.isNullOrEmpty()) ""
        else if (streetNumber.isNullOrEmpty()) streetName
        else String.format("%s %s", streetName, streetNumber)
    }
}
