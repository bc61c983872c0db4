/*
 * Turns a verification id and the received SMS code into a Firebase phone-auth credential; callers
 * invoke an instance directly like a function.
 */
package ro.weldanix.base.helpers

import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

class PhoneAuthProviderHelper {
    operator fun invoke(
        verificationId: String,
        smsCode: String,
    ): PhoneAuthCredential {
        return PhoneAuthProvider.getCredential(verificationId, smsCode)
    }
}
