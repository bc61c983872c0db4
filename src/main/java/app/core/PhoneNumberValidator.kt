/*
 * Wraps libphonenumber to parse, format, compare and check phone numbers. Each method parses text
 * against a region code and maps a parse failure to a fallback value instead of throwing. The two
 * companion lists decide which library results count as a match or as possible.
 */
package app.core

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneNumberValidator(
    private val phoneNumberUtil: PhoneNumberUtil,
) {

    fun formatNational(
        phoneNumber: String,
        countryCode: String,
    ): String = try {
        phoneNumberUtil.parse(
            phoneNumber,
            countryCode,
        ).let {
            phoneNumberUtil.format(
                it,
                PhoneNumberUtil.PhoneNumberFormat.NATIONAL
            )
        }
    } catch (e: NumberParseException) {
        // Unparseable input is returned unchanged.
        phoneNumber
    }

    fun toE164(
        phoneNumber: String,
        phoneAreaCode: String,
    ): String? = try {
        // With an empty region, the joined text must begin with a plus and a country code, e.g.
        // "+40" and "712345678" become "+40712345678". Otherwise parsing fails and null is
        // returned.
        phoneNumberUtil.parse(
            phoneAreaCode + phoneNumber,
            "",
        ).let {
            phoneNumberUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.E164)
        }
    } catch (e: NumberParseException) {
        null
    }

    fun isSameNumber(
        firstNumber: String,
        secondNumber: String,
    ): Boolean = phoneNumberUtil
        .isNumberMatch(
            firstNumber,
            secondNumber,
        )
        .let { matchResults.contains(it) }

    fun isPossibleNumber(
        phoneNumber: String,
        countryCode: String,
    ): Boolean {

        // Empty or one-character input counts as possible without being parsed.
        if (phoneNumber.length <= 1) {
            return true
        }

        return try {
            phoneNumberUtil
                .parse(
                    phoneNumber,
                    countryCode,
                ).let {
                    phoneNumberUtil
                        .isPossibleNumberWithReason(it)
                        .let { reason ->
                            possibleResults.contains(reason)
                        }
                }
        } catch (e: NumberParseException) {
            false
        }
    }

    fun isValidNumber(
        phoneNumber: String,
        countryCode: String,
    ): Boolean = try {
        phoneNumberUtil
            .parse(
                phoneNumber,
                countryCode,
            )
            .let {
                // Unlike isPossibleNumber, this requires the number to be valid for the given
                // region itself.
                phoneNumberUtil
                    .isValidNumberForRegion(
                        it,
                        countryCode,
                    )
            }
    } catch (e: NumberParseException) {
        false
    }

    companion object {
        private val possibleResults = listOf(
            PhoneNumberUtil.ValidationResult.IS_POSSIBLE,
            PhoneNumberUtil.ValidationResult.IS_POSSIBLE_LOCAL_ONLY,
            PhoneNumberUtil.ValidationResult.TOO_SHORT,
            PhoneNumberUtil.ValidationResult.INVALID_LENGTH,
        )

        private val matchResults = listOf(
            PhoneNumberUtil.MatchType.EXACT_MATCH,
            PhoneNumberUtil.MatchType.NSN_MATCH,
            PhoneNumberUtil.MatchType.SHORT_NSN_MATCH,
        )
    }
}
