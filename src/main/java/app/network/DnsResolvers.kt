package app.network

import java.net.Inet4Address
import okhttp3.Dns

/**
 * A host with only IPv6 addresses yields an empty list here.
 */
private val ipv4Dns: Dns = object : Dns {
    override fun lookup(hostname: String) = Dns.SYSTEM.lookup(hostname).filterIsInstance<Inet4Address>()
}

/**
 * Returns a [Dns] resolver that keeps only the IPv4 addresses of the system lookup.
 */
fun getIpv4Dns() = ipv4Dns
