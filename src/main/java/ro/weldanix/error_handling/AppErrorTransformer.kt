/*
 * Turns the error identifier in AppErrorParams into a typed AppError case by exact string
 * matching. Identifiers arrive either as translation keys or as full English sentences, so several
 * strings can map to one case. Anything unmatched becomes Unspecified, which carries the raw
 * identifier and the human message.
 */
package ro.weldanix.error_handling

import app.error.AppErrorParams

class AppErrorTransformer {
    /**
     * Both lists group alternate forms of one firstname error, a validator key and an English
     * sentence, so either form gives the same case.
     */
    companion object {
        private val minFirstNameLengthErrors = listOf(
            "validator.min.string.firstname",
            "The firstname field must be at least 3 characters..firstname"
        )
        private val invalidFirstNameCharErrors = listOf(
            "validator.alpha.firstname",
            "The firstname field must only contain letters..firstname"
        )
    }

    fun toAppError(appErrorParams: AppErrorParams): AppError {
        // Branches are tried from top to bottom using exact, case-sensitive equality, and `in`
        // compares against each list entry the same way. Among the named cases, only ServerError
        // and InvalidRequest keep the human message. Example: an empty error matches no branch, so
        // it falls to else and becomes Unspecified with error "Unable to parse error".
        return when (appErrorParams.error) {
            "error.http_status" -> AppError.ServerError(
                message = appErrorParams.humanMessage
            )

            "error.sms_code" -> AppError.InvalidSmsCode
            "Email invalid." -> AppError.InvalidEmail
            "validator.unique.email" -> AppError.ExistingEmail
            "validator.required.email" -> AppError.MissingEmail
            "The phone number field is required..phone_number" -> AppError.MissingPhoneNumber
            "messages.error_key_invalid_login" -> AppError.InvalidPassword
            in minFirstNameLengthErrors -> AppError.FirstNameLengthInvalid
            in invalidFirstNameCharErrors -> AppError.FirstNameInvalidCharacter
            "validator.confirmed.phone_number" -> AppError.InvalidPhoneNumber
            "validator.unique.phone_number" -> AppError.ExistingPhoneNumber
            "messages.error.user_not_found" -> AppError.UserNotFound
            "error_key_order_not_active" -> AppError.OrderNotActive
            "messages.error.address_not_found" -> AppError.AddressNotFound
            "error_key_no_drivers_yet" -> AppError.NoDriversYet
            "messages.error.fb_user_not_found" -> AppError.UserNotFound
            "error.fb_user_phone_number_verification_required", "error.user_phone_number_verification_required" -> AppError.SmsCodeVerificationRequired
            "messages.error.key_invalid_session" -> AppError.InvalidSession
            "messages.error.key_invalid_request" -> AppError.InvalidRequest(appErrorParams.humanMessage)
            "messages.error.order_placed_with_negative_balance" -> AppError.NegativeBalance
            "error.null.orderId" -> AppError.NullOrderId
            else -> AppError.Unspecified(
                error = appErrorParams.error.ifEmpty {
                    "Unable to parse error"
                },
                humanMessage = appErrorParams.humanMessage
            )
        }
    }
}
