/*
 * Exactly two values, so the resend area is always in one of them.
 */
package sms.verification

/**
 * Where the resend part of the SMS code screen is: counting down to the resend, or offering it.
 */
enum class SmsVerificationState {
    CountingDown,
    ResendCode,
}
