package ro.weldanix.networking.api.response

import h4.c_2

/**
 * Only the token key is mapped; any other keys in the response are not read into this class.
 */
data class VerifyPhoneResponse(@c_2("token") val token: String)
