/*
 * Closed set of error types, each an Exception that can be thrown, so a when over ApiError can
 * cover every case without an else branch.
 */
package ro.weldanix.base.error_handler

/**
 * The message defaults to empty, so every data object case carries an empty message.
 */
sealed class ApiError(override val message: String = "") : Exception(message) {
    data class ServerError(override val message: String) : ApiError(message)
    data class InvalidRequest(override val message: String): ApiError(message)
    /**
     * Only humanMessage becomes the exception message; error stays a separate field.
     */
    data class Unspecified(val error: String, val humanMessage: String): ApiError(humanMessage)
    /**
     * Data objects are singletons, so these cases compare by identity and print their own names.
     */
    data object NullOrderId: ApiError()
    data object UserNotFound: ApiError()
    data object MissingPhoneNumber : ApiError()
    data object InvalidPhoneNumber : ApiError()
    data object InvalidSmsCode : ApiError()
    data object InvalidSession : ApiError()
    data object SmsCodeVerificationRequired : ApiError()
    data object ExistingPhoneNumber: ApiError()
    data object ExistingEmail: ApiError()
    data object InvalidEmail: ApiError()
    data object InvalidPassword: ApiError()
    data object NoDriversYet: ApiError()
    data object AddressNotFound: ApiError()
    data object FirstNameInvalidCharacter: ApiError()
    data object FirstNameLengthInvalid: ApiError()
    data object OrderNotActive : ApiError()
    data object NegativeBalance : ApiError()
}
