/*
 * A closed set of app errors: fixed cases are singleton objects, and cases that need details are
 * data classes carrying their text.
 */
package ro.weldanix.error_handling

/**
 * The message defaults to empty, so every data object case has an empty message; only the data
 * class cases pass text to the Exception.
 */
sealed class AppError(override val message: String = "") : Exception(message) {

    // Authentication
    data object InvalidSmsCode : AppError()

    data object InvalidSession : AppError()

    data object SmsCodeVerificationRequired : AppError()


    // Add Credit
    data object TimeStampCheckError : AppError()

    data object NegativeBalance : AppError()

    // User
    data object UserNotFound : AppError()

    data object ExistingPhoneNumber : AppError()

    data object ExistingEmail : AppError()

    data object FirstNameInvalidCharacter : AppError()

    data object FirstNameLengthInvalid : AppError()

    // Order & Address
    data object AddressNotFound : AppError()

    data object NullOrderId : AppError()

    // Validators
    data object InvalidPhoneNumber : AppError()

    data object MissingPhoneNumber : AppError()

    data object InvalidEmail : AppError()

    data object MissingEmail : AppError()

    data object InvalidPassword : AppError()

    // Other errors
    data object NoDriversYet : AppError()

    data object NetworkError : AppError()

    data object OrderNotActive : AppError()

    // For unknown errors
    data class Unspecified(val error: String, val humanMessage: String) : AppError(humanMessage)

    // Generic Errors
    data class InvalidRequest(override val message: String) : AppError(message)

    /**
     * JsonApiErrorParser builds this for HTTP 500, passing the response's status message or an
     * empty string.
     */
    data class ServerError(override val message: String) : AppError(message)
}
