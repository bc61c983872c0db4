/*
 * Holds the phone area code and number, kept as separate strings.
 */
package ro.weldanix.base.domain.model

data class PhoneVerificationRequiredDialogData(
    val phoneAreaCode: String,
    val phoneNumber: String
)
