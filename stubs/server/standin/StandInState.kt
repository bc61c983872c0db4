// Stand-in for the ride company's API, which can't be had here: the in-memory state and the route
// table. One simulated driver stands in for the dispatching of real drivers.
package standin

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToInt

internal class UserRec(val id: Int, var token: String) {
    var firstName = ""; var lastName = ""; var email = ""; var password = ""
    var phone = ""; var countryIso = ""; var areaCode = ""; var pictureUrl = ""; var fbUserId = ""
    var status = 0; var rides = 0; var points = 0
    val favoriteDrivers = linkedSetOf<Int>()
    val blockedDrivers = linkedSetOf<Int>()
    val favoriteAddresses = mutableListOf<MutableMap<String, Any?>>()
    val cards = mutableListOf<Map<String, Any?>>()
    var defaultMethod = "cash"
    var defaultTip = 0 // the app's own "no tip" id
    val notifications = mutableListOf<Map<String, Any?>>()
}

internal class SmsRec(val uuid: String, val userId: Int, val phone: String, var code: String, var verifyToken: String? = null)

internal class OrderRec(
    val id: Int, val userId: Int, val pickup: Map<String, Any?>, val destination: Map<String, Any?>?,
    val waypoints: List<Map<String, Any?>>, val paymentMethod: Int, val options: List<Int>, val details: String, val date: String,
) {
    var status = 0; var offerPolls = 0; var ridePolls = 0
    var driverId: Int? = null; var acceptedAt: String? = null
    var fare: String? = null; var reviewed = false; var deleted = false
    val messages = mutableListOf<Map<String, Any?>>()
    val finished get() = status == 5 || status < 0
}

private class Call(val groups: List<String>, val query: Map<String, String>, val body: JsonObject, val user: UserRec?) {
    val u get() = user!!
}

private class Route(val method: String, pattern: String, val open: Boolean, val handler: (Call) -> Reply) {
    val regex = Regex(pattern)
}

internal class StandInState(private val places: List<Place>) {
    var lastSmsCode: String? = null
    /** Every account's balance; below zero, orders are refused. */
    var balance = 0.0
    val received = mutableMapOf<String, MutableList<String>>()

    private val users = mutableListOf<UserRec>()
    private val sms = mutableMapOf<String, SmsRec>()
    private val orders = mutableListOf<OrderRec>()
    private var nextUserId = 100
    private var nextOrderId = 1000
    private var nextAddressId = 5000
    private var nextMessageId = 1L
    private var nextNotificationId = 1
    private var nextCard = 1
    private var nextCampaignId = 1
    /** The campaign (id, type 1 mandatory or 2 optional, page URL) that init hands out; null for none. */
    private var campaign: Map<String, Any?>? = null

    private val routes = listOf(
        // Device and settings
        Route("GET", "init/get-client-app-settings", true) { ok(settings()) },
        Route("POST", "init/set-device-info", true) { ok(emptyMap<String, Any>()) },
        Route("POST", "clients/account/init", false) { ok(init(it.u)) },
        // User
        Route("POST", "clients/login", true) { login(it.body) },
        Route("POST", "clients/register-user-new", true) { register(it.body) },
        Route("POST", "clients/activate-user-new", true) { activate(it.body) },
        Route("POST", "clients/login-fb-user", true) { loginFacebook(it.body) },
        Route("POST", "clients/reset-password", true) { c ->
            if (users.any { it.email.equals(c.body.str("email"), true) }) ok(emptyMap<String, Any>())
            else fail(400, "messages.error.user_not_found", "No account has this email")
        },
        Route("POST", "clients/update-user", false) { updateUser(it.u, it.body) },
        Route("POST", "clients/update-phone", false) { updatePhone(it.u, it.body) },
        Route("POST", "clients/submit-feedback", false) { ok(emptyMap<String, Any>()) },
        Route("GET", "clients/get-user-profile", false) { ok(userJson(it.u)) },
        Route("GET", "clients/get-user-notifications", false) { c ->
            val newest = c.u.notifications.reversed()
            ok(page(newest, c.query["page"]?.toIntOrNull() ?: 1).let { (items, current, last) ->
                mapOf(
                    "current_page" to current, "data" to items, "from" to 0, "to" to items.size, "last_page" to last,
                    "prev_page_url" to 0, "next_page_url" to "", "path" to "clients/get-user-notifications",
                    "per_page" to PER_PAGE, "total" to newest.size,
                )
            })
        },
        // Phone verification (the SMS service)
        Route("PATCH", "phone/resend/([^/]+)", true) { c ->
            val rec = sms[c.groups[0]] ?: return@Route fail(404, "error.sms_code", "Unknown verification")
            rec.code = newCode()
            ok(emptyMap<String, Any>())
        },
        Route("PATCH", "phone/verify/([^/]+)", true) { c ->
            val rec = sms[c.groups[0]] ?: return@Route fail(404, "error.sms_code", "Unknown verification")
            if (rec.code != c.body.str("code")) return@Route fail(400, "error.sms_code", "The code is not valid")
            val token = rec.verifyToken ?: UUID.randomUUID().toString().also { rec.verifyToken = it }
            Reply(200, mapOf("token" to token))
        },
        // Addresses
        Route("POST", "clients/get-addresses", false) { c ->
            ok(mapOf("favorites" to c.u.favoriteAddresses, "history" to history(c.u)))
        },
        Route("POST", "clients/add-favorite-address", false) { addFavoriteAddress(it.u, it.body) },
        Route("POST", "clients/remove-favorite-addresses", false) { c ->
            val ids = c.body.ids("address_id")
            c.u.favoriteAddresses.removeAll { (it["address_id"] as Int) in ids }
            ok(emptyMap<String, Any>())
        },
        // Places
        Route("GET", "api/place/search/([^/]*)/([^/]*)/([-0-9.Ee]+),([-0-9.Ee]+)", true) { c ->
            val input = Places.fold(c.query["input"].orEmpty().trim())
            val lat = c.groups[2].toDouble()
            val lon = c.groups[3].toDouble()
            ok(places.filter { input.isEmpty() || Places.fold(it.name + " " + it.streetName).contains(input) }
                .sortedBy { Places.metres(lat, lon, it.latitude, it.longitude) }
                .map { searchPlace(it) })
        },
        Route("GET", "api/place/details/([^/]*)/([^/]+)", true) { c ->
            places.firstOrNull { it.id == c.groups[1] }?.let { ok(searchPlace(it)) }
                ?: fail(404, "messages.error.address_not_found", "No such place")
        },
        Route("GET", "api/reverse/([-0-9.Ee]+),([-0-9.Ee]+)", true) { c ->
            val lat = c.groups[0].toDouble()
            val lon = c.groups[1].toDouble()
            val p = places.minBy { Places.metres(lat, lon, it.latitude, it.longitude) }
            ok(address(0, p.streetName, p.streetNo, "", "", p.town, p.county, p.country, lat, lon, null, 0, ""))
        },
        // Drivers
        Route("POST", "clients/has-drivers-for-order", false) { c ->
            val o = order(c.u, c.body.int("order_id")) ?: return@Route notActive()
            if (o.status == 0) o.offerPolls++
            if (o.status != 0 || o.offerPolls <= OFFER_AFTER_POLLS || DRIVER_ID in c.u.blockedDrivers) return@Route ok(emptyList<Any>())
            val (lat, lon) = driverStart(o)
            val metres = Places.metres(lat, lon, o.pickup.lat(), o.pickup.lon())
            ok(listOf(mapOf(
                "driver" to driver(c.u, lat, lon), "eta" to etaMinutes(metres), "driver_response_time" to now(),
                "distance" to metres, "offer_position" to 1,
            )))
        },
        Route("POST", "clients/get-favorite-drivers", false) { c -> ok(mapOf("drivers" to c.u.favoriteDrivers.map { driver(c.u, it) })) },
        Route("POST", "clients/get-blacklist-drivers", false) { c -> ok(mapOf("drivers" to c.u.blockedDrivers.map { driver(c.u, it) })) },
        Route("POST", "clients/add-favorite-driver", false) { c -> c.u.favoriteDrivers += c.body.driverIds(); ok(emptyMap<String, Any>()) },
        Route("POST", "clients/remove-favorite-drivers", false) { c -> c.u.favoriteDrivers -= c.body.driverIds(); ok(emptyMap<String, Any>()) },
        Route("POST", "clients/add-blacklisted-driver", false) { c -> c.u.blockedDrivers += c.body.driverIds(); ok(emptyMap<String, Any>()) },
        Route("POST", "clients/remove-blacklisted-drivers", false) { c -> c.u.blockedDrivers -= c.body.driverIds(); ok(emptyMap<String, Any>()) },
        // Orders
        Route("POST", "clients/place-order", false) { placeOrder(it.u, it.body) },
        Route("POST", "clients/accept-driver", false) { c ->
            val o = order(c.u, c.body.int("order_id"))
            if (o == null || o.status != 0 || o.offerPolls <= OFFER_AFTER_POLLS || c.body.int("driver_id") != DRIVER_ID) return@Route notActive()
            o.status = 2
            o.driverId = DRIVER_ID
            o.acceptedAt = now()
            ok(driverInfo(c.u, o))
        },
        Route("POST", "clients/driver-info-for-order", false) { c ->
            val o = order(c.u, c.body.int("order_id")) ?: return@Route notActive()
            if (o.driverId == null) return@Route fail(400, "error_key_no_drivers_yet", "No driver yet")
            if (o.status in 2..4) advance(c.u, o)
            val (lat, lon) = driverPosition(o)
            val target = if (o.status >= 4 || o.status < 0) o.destination ?: o.pickup else o.pickup
            val metres = Places.metres(lat, lon, target.lat(), target.lon())
            ok(mapOf(
                "distance" to metres, "order_status" to o.status, "estimated_arrival_minutes" to etaMinutes(metres),
                "order_finished" to o.finished, "order_finished_successfully" to (o.status == 5),
                "driver" to driver(c.u, lat, lon), "messages" to o.messages,
            ))
        },
        Route("POST", "clients/cancel-order", false) { c ->
            val o = order(c.u, c.body.int("order_id"))
            if (o == null || o.finished) return@Route notActive()
            o.status = -6
            ok(emptyMap<String, Any>())
        },
        Route("POST", "clients/delete-order-from-history", false) { c ->
            val o = order(c.u, c.body.int("order_id")) ?: return@Route notActive()
            o.deleted = true
            ok(emptyMap<String, Any>())
        },
        Route("POST", "clients/get-orders", false) { c ->
            val past = orders.filter { it.userId == c.u.id && it.finished && !it.deleted }.reversed()
            val (items, current, last) = page(past, c.query["page"]?.toIntOrNull() ?: 1)
            ok(mapOf("orders" to mapOf(
                "current_page" to current, "last_page" to last, "per_page" to PER_PAGE, "data" to items.map { orderJson(c.u, it) },
            )))
        },
        Route("POST", "clients/report-abuse", false) { c ->
            order(c.u, c.body.int("order_id"))?.reviewed = true
            ok(emptyMap<String, Any>())
        },
        Route("POST", "clients/review-driver", false) { c ->
            order(c.u, c.body.int("order_id"))?.reviewed = true
            ok(emptyMap<String, Any>())
        },
        Route("POST", "clients/send-driver-message", false) { c ->
            val o = order(c.u, c.body.int("order_id"))
            if (o == null || o.driverId == null || o.finished) return@Route notActive()
            driverSays(o, "OK, got your message.")
            ok(emptyMap<String, Any>())
        },
        Route("POST", "clients/ride/info2", false) { c ->
            val points = c.body.getAsJsonArray("waypoints")?.map { it.asJsonObject.let { w -> w.dbl("latitude") to w.dbl("longitude") } }.orEmpty()
            val metres = points.zipWithNext { a, b -> Places.metres(a.first, a.second, b.first, b.second) }.sum()
            val fare = fare(metres)
            ok(mapOf(
                "path" to Places.encodePolyline(points), "distance" to metres, "min" to money(fare),
                "max" to money(fare * 1.3), "duration" to (metres / SPEED_MPS).roundToInt().toDouble(),
            ))
        },
        // Payments (their own envelope)
        Route("GET", "payments/client/methods", false) { c ->
            pay(mapOf("default" to c.u.defaultMethod, "methods" to methods(c.u), "balance" to money(balance)))
        },
        Route("GET", "payments/client/tips", false) { c ->
            pay(TIPS.map { (id, value) -> mapOf("id" to id, "value" to value, "is_default" to (id == c.u.defaultTip)) })
        },
        Route("POST", "payments/client/remove-method", false) { c ->
            val id = c.body.str("deleteId")
            if (!c.u.cards.removeIf { it["id"] == id }) return@Route fail(404, "messages.error.key_invalid_request", "No such card")
            if (c.u.defaultMethod == id) c.u.defaultMethod = "cash"
            pay("OK")
        },
        Route("POST", "payments/client/set-default-method", false) { c ->
            val id = c.body.str("methodId")
            if (methods(c.u).none { it["id"] == id }) return@Route fail(404, "messages.error.key_invalid_request", "No such method")
            c.u.defaultMethod = id
            pay("OK")
        },
        Route("POST", "payments/client/default-tips", false) { c ->
            val id = c.body.int("id")
            if (id != 0 && TIPS.none { it.first == id }) return@Route fail(404, "messages.error.key_invalid_request", "No such tip")
            c.u.defaultTip = id
            pay("OK")
        },
        Route("GET", "client/retry-payments/([^/]+)", false) { c ->
            if (methods(c.u).none { it["id"] == c.groups[0] }) return@Route fail(404, "messages.error.key_invalid_request", "No such method")
            Reply(200, mapOf("code" to 200, "data" to listOf(mapOf("payment_code" to 0, "payment_status" to "approved"))))
        },
        // Web views: adding a card, and the payments page with the receipts of paid rides
        Route("GET", "webview/v1/netopia-add-card", false) { c ->
            val n = nextCard++
            val card = mapOf(
                "id" to "card-$n", "type" to 2, "info" to "**** 42%02d".format(n), "is_active" to true,
                "provider" to if (n % 2 == 1) "visa" else "mastercard", "token_expiration" to "12/30",
            )
            c.u.cards += card
            Reply(200, null, "<html><body><p>Card ${card["info"]} added.</p></body></html>")
        },
        Route("GET", "payments/client/webview/default", false) { c ->
            val rows = orders.filter { it.userId == c.u.id && it.status == 5 }
                .joinToString("") { "<li>Order ${it.id}, ${it.date}: ${it.fare} RON</li>" }
            Reply(200, null, "<html><body><h1>Receipts</h1><ul>$rows</ul></body></html>")
        },
        // Content pages (the privacy policy's page is 10)
        Route("GET", "pages/([0-9]+)", true) { c ->
            val title = PAGES[c.groups[0].toInt()] ?: return@Route fail(404, "messages.error.key_invalid_request", "No such page")
            Reply(200, null, "<html><body><h1>$title</h1><p>$title of Stand-in Taxi.</p></body></html>")
        },
    )

    fun setCampaign(url: String, mandatory: Boolean) {
        campaign = mapOf("id" to nextCampaignId++, "type" to if (mandatory) 1 else 2, "url" to url)
    }

    fun dispatch(method: String, path: String, query: Map<String, String>, body: JsonObject, token: String?): Reply {
        for (route in routes) {
            if (route.method != method) continue
            val match = route.regex.matchEntire(path) ?: continue
            val user = users.firstOrNull { token != null && it.token == token }
            if (!route.open && user == null) {
                return fail(401, "messages.error.key_invalid_session", "Your session has expired, please sign in again")
            }
            return route.handler(Call(match.groupValues.drop(1), query, body, user))
        }
        return fail(404, "messages.error.key_invalid_request", "No such endpoint: $method $path")
    }

    // region Users

    private fun login(body: JsonObject): Reply {
        val id = body.str("identifier")
        val u = users.firstOrNull { it.email.equals(id, true) || (id.isNotEmpty() && it.phone == id) }
            ?: return fail(400, "messages.error.user_not_found", "No account has this email")
        if (u.password != body.str("password")) return fail(400, "messages.error_key_invalid_login", "Wrong email or password")
        u.token = newToken()
        return ok(userJson(u))
    }

    private fun register(body: JsonObject): Reply {
        val email = body.str("email").trim()
        val phone = body.str("phone_number").trim()
        when {
            !email.contains('@') -> return fail(400, "Email invalid.", "The email is not valid")
            users.any { it.email.equals(email, true) } -> return fail(400, "validator.unique.email", "This email is taken")
            phone.isEmpty() -> return fail(400, "The phone number field is required..phone_number", "The phone number is required")
            users.any { it.phone == phone } -> return fail(400, "validator.unique.phone_number", "This phone number is taken")
            body.str("password").isEmpty() || body.str("password") != body.str("password_confirmation", body.str("password")) ->
                return fail(400, "messages.error.key_invalid_request", "The passwords do not match")
        }
        val u = UserRec(nextUserId++, newToken()).apply {
            this.email = email
            this.phone = phone
            password = body.str("password")
            firstName = body.str("firstname")
            lastName = body.str("lastname")
            countryIso = body.str("country_code")
            areaCode = body.str("phone_area_code")
            fbUserId = body.str("fb_user_id")
        }
        users += u
        val rec = issueSms(u, phone)
        return ok(userJson(u) + mapOf("should_verify_sms" to true, "sms_auth" to rec.uuid))
    }

    private fun activate(body: JsonObject): Reply {
        val userId = body.int("user_id")
        val token = body.str("token")
        val rec = sms.values.firstOrNull { it.userId == userId && it.verifyToken != null && it.verifyToken == token }
            ?: return fail(400, "error.sms_code", "The phone number is not verified")
        val u = users.first { it.id == userId }
        u.phone = rec.phone
        u.status = 1
        sms.remove(rec.uuid)
        return ok(userJson(u))
    }

    private fun loginFacebook(body: JsonObject): Reply {
        val fbId = body.str("fb_user_id")
        val u = users.firstOrNull { fbId.isNotEmpty() && it.fbUserId == fbId }
            ?: return ok(emptyMap<String, Any>()).withErrors("messages.error.fb_user_not_found")
        u.token = newToken()
        // A user whose phone is not verified yet (never activated) is asked to verify it.
        return ok(userJson(u) + mapOf("should_verify_sms" to (u.status != 1))).withErrors(null)
    }

    private fun updateUser(u: UserRec, body: JsonObject): Reply {
        val email = body.str("email", u.email).trim()
        if (users.any { it !== u && it.email.equals(email, true) }) return fail(400, "validator.unique.email", "This email is taken")
        if (!email.contains('@')) return fail(400, "Email invalid.", "The email is not valid")
        u.email = email
        u.firstName = body.str("firstname", u.firstName)
        u.lastName = body.str("lastname", u.lastName)
        u.pictureUrl = body.str("profile_picture_url", u.pictureUrl)
        val password = body.str("password")
        if (password.isNotEmpty()) {
            val confirmation = body.str("password_confirmation", password)
            if (confirmation.isNotEmpty() && confirmation != password) {
                return fail(400, "messages.error.key_invalid_request", "The passwords do not match")
            }
            u.password = password
        }
        return ok(userJson(u))
    }

    private fun updatePhone(u: UserRec, body: JsonObject): Reply {
        val phone = body.str("phone_number").trim()
        if (phone.isEmpty()) return fail(400, "The phone number field is required..phone_number", "The phone number is required")
        if (users.any { it !== u && it.phone == phone }) return fail(400, "validator.unique.phone_number", "This phone number is taken")
        u.phone = phone
        u.countryIso = body.str("country_iso_code", u.countryIso)
        return ok(mapOf("sms_auth" to issueSms(u, phone).uuid))
    }

    /**
     * Makes the verification record and its six-digit code but sends no text message, unlike a
     * real SMS verification service, which texts the code to the phone. Here the code is only kept
     * in lastSmsCode, so it has to be read from there to pass phone/verify.
     */
    private fun issueSms(u: UserRec, phone: String): SmsRec =
        SmsRec(UUID.randomUUID().toString(), u.id, phone, newCode()).also { sms[it.uuid] = it }

    // Six digits, as the app's SMS code screen takes them.
    private fun newCode(): String = "%06d".format((100000..999999).random()).also { lastSmsCode = it }

    private fun newToken(): String = UUID.randomUUID().toString().replace("-", "")

    private fun userJson(u: UserRec): Map<String, Any?> = mapOf(
        "user_id" to u.id, "phone_no" to u.phone, "phone_number" to u.phone, "country_iso_code" to u.countryIso,
        "phone_area_code" to u.areaCode, "lastname" to u.lastName, "firstname" to u.firstName, "device_reg_id" to "",
        "mobile_os_type" to "android", "profile_picture_url" to u.pictureUrl, "points_no" to u.points, "status" to u.status,
        "is_valid_phone_no" to if (u.status == 1) "1" else "0", "id_dts" to "", "email" to u.email, "session_key" to "",
        "api_token" to u.token, "rides_no" to u.rides, "favorite_drivers_num" to u.favoriteDrivers.size,
        "blocked_drivers_num" to u.blockedDrivers.size, "should_verify_sms" to false,
        "is_facebook" to if (u.fbUserId.isEmpty()) 0L else 1L, "password" to null, "password_confirmation" to null, "sms_auth" to null,
    )

    // endregion

    // region Addresses and places

    private fun addFavoriteAddress(u: UserRec, body: JsonObject): Reply {
        val givenId = body.int("address_id")
        val existing = u.favoriteAddresses.firstOrNull { it["address_id"] == givenId }
        val a = address(
            existing?.get("address_id") as Int? ?: nextAddressId++, body.str("street_name"), body.str("street_no"),
            body.str("block_no"), body.str("block_stair"), body.str("town"), body.str("county"), body.str("country"),
            body.dbl("latitude"), body.dbl("longitude"), body.str("nickname"), 1, body.str("details"),
        )
        if (existing != null) existing.putAll(a) else u.favoriteAddresses += a
        return ok(emptyMap<String, Any>())
    }

    private fun address(
        id: Int, street: String, no: String, block: String, stair: String, town: String, county: String, country: String,
        lat: Double, lon: Double, nickname: String?, favorite: Int, details: String,
    ): MutableMap<String, Any?> = mutableMapOf(
        "address_id" to id, "street_name" to street, "street_no" to no, "street_number" to no, "block_name" to block,
        "stair_no" to stair, "town" to town, "city" to town, "county" to county, "country" to country, "latitude" to lat,
        "longitude" to lon, "nickname" to nickname, "is_favorite" to favorite, "details" to details,
    )

    /** Recent addresses: the pickups and destinations of the user's orders, newest first, without repeats. */
    private fun history(u: UserRec): List<Map<String, Any?>> =
        orders.filter { it.userId == u.id }.reversed().flatMap { listOfNotNull(it.pickup, it.destination) }
            .distinctBy { "${it["street_name"]}|${it["street_no"]}" }.take(10)

    private fun searchPlace(p: Place): Map<String, Any?> = mapOf(
        "id" to p.id, "name" to p.name, "info" to p.info, "street_name" to p.streetName, "street_no" to p.streetNo,
        "block_name" to "", "stair_no" to "", "town" to p.town, "country" to p.country, "latitude" to p.latitude, "longitude" to p.longitude,
    )

    // endregion

    // region Orders and the simulated driver

    private fun placeOrder(u: UserRec, body: JsonObject): Reply {
        val pickup = body.obj("pickup") ?: return fail(400, "messages.error.key_invalid_request", "The pickup address is missing")
        if (balance < 0) return fail(400, "messages.error.order_placed_with_negative_balance", "Your account balance is negative")
        if (orders.any { it.userId == u.id && !it.finished }) {
            return fail(400, "messages.error.key_invalid_request", "An order is already active")
        }
        val o = OrderRec(
            nextOrderId++, u.id, orderAddress(pickup), body.obj("destination")?.let(::orderAddress),
            body.getAsJsonArray("waypoints")?.map { orderAddress(it.asJsonObject) }.orEmpty(), body.int("payment_method", 1),
            body.getAsJsonArray("options")?.map { it.asInt }.orEmpty(), body.str("details"), now(),
        )
        orders += o
        return ok(mapOf(
            "order_details" to mapOf("id" to o.id, "order_date" to o.date, "payment_method" to o.paymentMethod, "details" to o.details),
            "address_details" to addressDetails(o.pickup),
            "destination_address_details" to o.destination?.let(::addressDetails),
            "waypoints" to o.waypoints.map {
                mapOf(
                    "town" to it["town"], "city_id" to 1, "country" to it["country"], "latitude" to it["latitude"],
                    "longitude" to it["longitude"], "street_name" to it["street_name"], "street_no" to it["street_no"],
                )
            },
        ))
    }

    private fun orderAddress(a: JsonObject) = address(
        nextAddressId++, a.str("street_name"), a.str("street_no"), a.str("block_no"), a.str("block_stair"), a.str("town"),
        a.str("neighbourhood"), a.str("country"), a.dbl("latitude"), a.dbl("longitude"), null, 0, "",
    )

    private fun addressDetails(a: Map<String, Any?>) = mapOf(
        "id" to a["address_id"], "street_name" to a["street_name"], "street_number" to a["street_no"], "city" to a["town"],
        "country" to a["country"], "block_number" to a["block_name"], "entrance_number" to a["stair_no"],
        "latitude" to a["latitude"], "longitude" to a["longitude"],
    )

    private fun order(u: UserRec, id: Int): OrderRec? = orders.firstOrNull { it.id == id && it.userId == u.id }

    /** Each poll of an accepted ride moves it on: accepted, driver coming (2 polls), on the way (2 polls), completed. */
    private fun advance(u: UserRec, o: OrderRec) {
        o.ridePolls++
        val next = when (o.ridePolls) {
            1 -> 2
            2, 3 -> 3
            4, 5 -> 4
            else -> 5
        }
        if (next == o.status && o.ridePolls != 3) return
        val pickupMetres = Places.metres(driverStart(o).first, driverStart(o).second, o.pickup.lat(), o.pickup.lon())
        when {
            next == 3 && o.ridePolls == 2 -> driverSays(o, "I'm on my way, I'll be there in ${etaMinutes(pickupMetres)} minutes.")
            next == 3 -> driverSays(o, "I have arrived at the pickup point.")
            next == 4 -> driverSays(o, "Have a good ride!")
            next == 5 -> {
                o.fare = money(fare(rideMetres(o)))
                driverSays(o, "We have arrived. The fare is ${o.fare} RON. Thank you!")
                u.rides++
                u.points++
                u.notifications += mapOf(
                    "id" to nextNotificationId++, "source" to 1, "message" to "Your ride ${o.id} has ended: ${o.fare} RON.",
                    "real_send_date" to now(), "driver" to driver(u, DRIVER_ID),
                )
            }
        }
        o.status = next
    }

    private fun driverSays(o: OrderRec, text: String) {
        o.messages += mapOf(
            "id" to nextMessageId++, "send_dts" to now() + ".000000", "type" to 1, "name" to DRIVER_FIRST_NAME, "message_body" to text,
        )
    }

    private fun rideMetres(o: OrderRec): Double {
        val points = (listOf(o.pickup) + o.waypoints + listOfNotNull(o.destination)).map { it.lat() to it.lon() }
        return points.zipWithNext { a, b -> Places.metres(a.first, a.second, b.first, b.second) }.sum()
    }

    /** The simulated driver starts about a kilometre north-east of the pickup. */
    private fun driverStart(o: OrderRec) = (o.pickup.lat() + 0.007) to (o.pickup.lon() + 0.008)

    private fun driverPosition(o: OrderRec): Pair<Double, Double> {
        val (sLat, sLon) = driverStart(o)
        val end = o.destination ?: o.pickup
        fun between(aLat: Double, aLon: Double, b: Map<String, Any?>, f: Double) = (aLat + (b.lat() - aLat) * f) to (aLon + (b.lon() - aLon) * f)
        return when {
            o.status == 2 || o.status == 3 -> between(sLat, sLon, o.pickup, minOf(o.ridePolls, 3) / 3.0)
            o.status == 4 -> between(o.pickup.lat(), o.pickup.lon(), end, if (o.ridePolls <= 4) 0.5 else 1.0)
            o.status == 5 -> end.lat() to end.lon()
            else -> between(sLat, sLon, o.pickup, minOf(o.ridePolls, 3) / 3.0)
        }
    }

    private fun driverInfo(u: UserRec, o: OrderRec): Map<String, Any?> {
        val (lat, lon) = driverPosition(o)
        val metres = Places.metres(lat, lon, o.pickup.lat(), o.pickup.lon())
        val age = 0
        return mapOf(
            "eta" to etaMinutes(metres), "driver_response_time" to o.acceptedAt, "distance" to metres,
            "driver" to driver(u, lat, lon), "age" to age,
        )
    }

    private fun driver(u: UserRec, id: Int): Map<String, Any?> {
        val p = places.first()
        return driver(u, p.latitude, p.longitude) + mapOf("driver_id" to id)
    }

    private fun driver(u: UserRec, lat: Double, lon: Double): Map<String, Any?> = mapOf(
        "driver_id" to DRIVER_ID, "phone_no" to "0722000501", "lastname" to "Popescu", "firstname" to DRIVER_FIRST_NAME,
        "mobile_os_type" to "android", "call_sign" to "501", "price_per_km" to money(PRICE_PER_KM), "last_latitude" to lat,
        "last_longitude" to lon, "taxi_firm" to "Stand-in Taxi", "profile_picture_url" to "", "rating" to 4.8,
        "rating_perc" to 96.0, "reviews" to 128, "car_model" to "Dacia Logan", "currency_code" to "RON",
        "currency_name" to "lei", "pricing_measure_unit" to "km", "is_favorite" to (DRIVER_ID in u.favoriteDrivers),
        "is_blocked" to (DRIVER_ID in u.blockedDrivers), "car_license_number" to "B 501 SIM",
    )

    private fun orderJson(u: UserRec, o: OrderRec): Map<String, Any?> = mapOf(
        "id" to o.id, "client_id" to u.id, "driver_id" to (o.driverId ?: 0), "address_id" to o.pickup,
        "destination_address" to o.destination, "waypoints" to o.waypoints, "order_date" to o.date, "preferences" to "",
        "status" to o.status.toString(), "status_numeric" to o.status, "destination_address_id" to (o.destination?.get("address_id") ?: 0),
        "details" to o.details, "range_of_search" to 0, "current_range_id" to 0, "order_ip" to "127.0.0.1",
        "review_notification_status" to if (o.reviewed) 1 else 0, "other_driver_requests" to 0, "estimated_arrival_time" to 0,
        "call_center_status" to 0, "has_preferred_drivers" to 0, "processing_start_date" to o.date, "alternate_client_name" to "",
        "alternate_phonenumber" to "", "city_id" to 1, "positive_order_offer_responses" to if (o.driverId != null) 1 else 0,
        "zone_id" to 1, "current_range_index" to 0, "is_by_dispecer" to 0, "unique_id" to "order-${o.id}", "payment_id" to 0,
        "payment_status" to if (o.status == 5) 1 else 0, "payment_processing_start_date" to "", "payment_billing_document_id" to 0,
        "finish_address_id" to 0, "in_dts" to o.date, "finish_dts" to "", "payment_method" to o.paymentMethod,
        "payment_notification_status" to 0, "is_from_outside" to 0, "pin_retries" to 0, "client_alternate_name" to "",
        "first_buzz_sent" to 0, "wants_business_class" to 0, "zone_polygon_id" to 0, "device_id" to 0, "os_id" to 1,
        "ios_push_bid" to 0, "client_dispecerat_id" to 0, "client_dispecerat_operator_id" to 0, "client_dispecerat_only" to 0,
        "client_dispecerat_level" to 0, "order_source" to 1, "order_tel_line" to 0, "cancel_reason" to 0, "driver_indicative" to 501,
        "driver_details" to o.driverId?.let { driver(u, it) },
        "card_paid_amount" to o.fare?.takeIf { o.paymentMethod == CARD_PAYMENT },
        "card_polyline" to Places.encodePolyline((listOf(o.pickup) + o.waypoints + listOfNotNull(o.destination)).map { it.lat() to it.lon() }),
        "options" to o.options.mapNotNull { OPTION_NAMES[it] }.joinToString(", "), "age" to 0,
    )

    private fun init(u: UserRec): Map<String, Any?> {
        val active = orders.lastOrNull { it.userId == u.id && !it.finished }
        // A finished ride with a driver, not yet reviewed (completed) or reported (ended uncompleted).
        val toReview = orders.lastOrNull { it.userId == u.id && it.finished && it.driverId != null && !it.reviewed }
        return mapOf(
            "error" to 0, "timestamp" to System.currentTimeMillis() / 1000.0,
            "payment_method" to methods(u).first { it["id"] == u.defaultMethod },
            "tips" to (TIPS.firstOrNull { it.first == u.defaultTip }?.second ?: 0),
            "maintenance" to mapOf("status" to false, "reason" to "", "html_reason" to ""),
            "user_action_campaign" to listOfNotNull(campaign),
            "order_id" to active?.id, "order" to active?.let { orderJson(u, it) }, "order_status" to active?.status,
            "driver_info" to active?.takeIf { it.driverId != null }?.let { driverInfo(u, it) },
            "order_feedback" to if (active == null && toReview != null) {
                val pickup = "${toReview.pickup["street_name"]} ${toReview.pickup["street_no"]}"
                mapOf(
                    "order" to mapOf("id" to toReview.id, "status" to toReview.status, "pickup_address" to pickup),
                    "driver" to mapOf(
                        "id" to DRIVER_ID, "firstname" to DRIVER_FIRST_NAME, "profile_picture_url" to "", "taxi_firm" to "Stand-in Taxi",
                        "call_sign" to "501", "car_model" to "Dacia Logan", "car_license_number" to "B 501 SIM", "reviews" to "128",
                        "rating" to "4.8", "is_favorite" to (DRIVER_ID in u.favoriteDrivers), "is_blocked" to (DRIVER_ID in u.blockedDrivers),
                    ),
                    "pickup_address" to pickup,
                )
            } else null,
        )
    }

    // endregion

    // region Payments and settings

    private fun methods(u: UserRec): List<Map<String, Any?>> = listOf(
        mapOf("id" to "cash", "type" to 1, "info" to "Cash", "is_active" to true, "provider" to "", "token_expiration" to ""),
    ) + u.cards

    private fun settings() = mapOf(
        "max_lifetime_order" to 300, "max_waiting_timer" to 60, "card_payment" to true, "search_polling_interval" to 1,
        "max_driver_offers_to_display" to 3, "active_order_polling_interval" to 1,
    )

    // endregion

    // region Envelopes and helpers

    private fun ok(data: Any?) = Reply(200, mapOf(
        "status" to true, "message" to emptyList<String>(), "human_message" to emptyList<String>(), "total_time" to "0.001", "data" to data,
    ))

    private fun pay(data: Any?) = Reply(200, mapOf("status" to true, "message" to "", "title" to "", "data" to data))

    private fun fail(code: Int, key: String, human: String) = Reply(code, mapOf(
        "status" to false, "errors" to key, "message" to listOf(key), "human_message" to listOf(human), "total_time" to "", "data" to null,
    ))

    private fun notActive() = fail(400, "error_key_order_not_active", "The order is not active")

    @Suppress("UNCHECKED_CAST")
    private fun Reply.withErrors(key: String?) = Reply(code, (json as Map<String, Any?>) + mapOf("errors" to key?.let { listOf(it) }))

    private fun <T> page(items: List<T>, requested: Int): Triple<List<T>, Int, Int> {
        val last = maxOf(1, (items.size + PER_PAGE - 1) / PER_PAGE)
        val current = maxOf(1, requested)
        return Triple(items.drop((current - 1) * PER_PAGE).take(PER_PAGE), current, last)
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

    private fun fare(metres: Double) = maxOf(MIN_FARE, BASE_FARE + PRICE_PER_KM * metres / 1000.0)

    private fun money(value: Double) = String.format(Locale.US, "%.2f", value)

    private fun etaMinutes(metres: Double) = maxOf(1, (metres / SPEED_MPS / 60.0).roundToInt())

    private fun Map<String, Any?>.lat() = this["latitude"] as Double
    private fun Map<String, Any?>.lon() = this["longitude"] as Double

    private fun JsonObject.value(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }
    private fun JsonObject.str(key: String, default: String = ""): String = value(key)?.takeIf { it.isJsonPrimitive }?.asString ?: default
    private fun JsonObject.int(key: String, default: Int = 0): Int = runCatching { value(key)?.asDouble?.toInt() }.getOrNull() ?: default
    private fun JsonObject.dbl(key: String): Double = runCatching { value(key)?.asDouble }.getOrNull() ?: 0.0
    private fun JsonObject.obj(key: String): JsonObject? = value(key)?.takeIf { it.isJsonObject }?.asJsonObject
    private fun JsonObject.ids(key: String): Set<Int> = value(key)?.let { v ->
        if (v.isJsonArray) v.asJsonArray.map { it.asDouble.toInt() }.toSet() else setOf(v.asDouble.toInt())
    } ?: emptySet()
    private fun JsonObject.driverIds(): Set<Int> = (ids("driver_ids") + ids("driver_id")).filter { it != 0 }.toSet()

    // endregion

    private companion object {
        const val PER_PAGE = 10
        const val OFFER_AFTER_POLLS = 2
        const val DRIVER_ID = 501
        const val DRIVER_FIRST_NAME = "Andrei"
        const val SPEED_MPS = 8.33 // 30 km/h in town
        const val BASE_FARE = 5.0
        const val PRICE_PER_KM = 2.5
        const val MIN_FARE = 10.0
        const val CARD_PAYMENT = 2
        val TIPS = listOf(2 to 5, 3 to 10, 4 to 15)
        val PAGES = mapOf(10 to "Privacy policy")
        val OPTION_NAMES = mapOf(1 to "A/C", 3 to "Bagaje", 4 to "Rovinieta")
    }
}
