// Stand-in for the ride company's API, which can't be had here: the places that place search,
// place details and reverse geocoding answer from, read from places.json beside this file.
package standin

import com.google.gson.JsonParser
import java.io.File
import java.text.Normalizer
import kotlin.math.cos
import kotlin.math.sqrt

internal class Place(
    val id: String, val name: String, val info: String, val streetName: String, val streetNo: String,
    val town: String, val county: String, val country: String, val latitude: Double, val longitude: Double,
)

internal object Places {
    /** places.json is found from the working directory (the project root under Maven) or the property standin.places. */
    fun load(): List<Place> {
        val file = System.getProperty("standin.places")?.let(::File)
            ?: generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
                .map { File(it, "stubs/server/places.json") }.firstOrNull { it.isFile }
            ?: error("stubs/server/places.json not found from ${System.getProperty("user.dir")}")
        return JsonParser.parseString(file.readText()).asJsonObject.getAsJsonArray("places").map { element ->
            val o = element.asJsonObject
            Place(
                o["id"].asString, o["name"].asString, o["info"].asString, o["street_name"].asString,
                o["street_no"].asString, o["town"].asString, o["county"].asString, o["country"].asString,
                o["latitude"].asDouble, o["longitude"].asDouble,
            )
        }
    }

    /** Lower case without diacritics, so "piata" finds "Piața". */
    fun fold(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase()

    /** Distance in metres (equirectangular; enough inside one city). */
    fun metres(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val x = Math.toRadians(lon2 - lon1) * cos(Math.toRadians((lat1 + lat2) / 2))
        val y = Math.toRadians(lat2 - lat1)
        return sqrt(x * x + y * y) * 6_371_000.0
    }

    /** Google's encoded polyline of the given points. */
    fun encodePolyline(points: List<Pair<Double, Double>>): String {
        val out = StringBuilder()
        var lastLat = 0L
        var lastLng = 0L
        for ((lat, lng) in points) {
            val eLat = Math.round(lat * 1e5)
            val eLng = Math.round(lng * 1e5)
            for (delta in listOf(eLat - lastLat, eLng - lastLng)) {
                var v = if (delta < 0) (delta shl 1).inv() else delta shl 1
                while (v >= 0x20) {
                    out.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar())
                    v = v shr 5
                }
                out.append((v + 63).toInt().toChar())
            }
            lastLat = eLat
            lastLng = eLng
        }
        return out.toString()
    }
}
