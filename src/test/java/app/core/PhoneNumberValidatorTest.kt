/*
 * Checks PhoneNumberValidator over libphonenumber's shared PhoneNumberUtil. It covers full
 * validity by region, leniency for partly typed input, building an E.164 number from a calling
 * code, and matching numbers written differently.
 */
package app.core

import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneNumberValidatorTest {
    private val validator = PhoneNumberValidator(PhoneNumberUtil.getInstance())

    @Test
    fun `a number is checked against its country`() {
        assertTrue(validator.isValidNumber("0722123456", "RO"))
        // Seven digits are too short for a complete RO number.
        assertFalse(validator.isValidNumber("0722123", "RO"))
        assertFalse(validator.isValidNumber("not a number", "RO"))
    }

    @Test
    fun `a field being typed shows no error, a too long one does`() {
        // Partial input still counts as possible, so typing does not flag the field.
        assertTrue(validator.isPossibleNumber("0", "RO"))
        assertTrue(validator.isPossibleNumber("0722", "RO"))
        // Seventeen digits are too long to be possible.
        assertFalse(validator.isPossibleNumber("07221234567890123", "RO"))
    }

    @Test
    fun `the calling code and the number make one international number`() {
        assertEquals("+40722123456", validator.toE164("722123456", "+40"))
        // An empty calling code gives no number rather than one without a prefix.
        assertNull(validator.toE164("722123456", ""))
        // The 00 international prefix and spaces still match the E.164 form.
        assertTrue(validator.isSameNumber("+40722123456", "0040 722 123 456"))
    }
}
