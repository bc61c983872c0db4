/*
 * URL-encodes text with the platform's form encoding in UTF-8, so spaces become plus signs.
 */
package ro.weldanix.base.repository.url

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class BaseUrlEncoderImpl: BaseUrlEncoder {
    override fun encode(from: String): String {
        return URLEncoder.encode(from, StandardCharsets.UTF_8.toString())
    }
}
