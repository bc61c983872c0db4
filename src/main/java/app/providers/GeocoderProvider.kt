/*
 * Builds a new Geocoder on each call, using the default locale in effect at that moment.
 */
package app.providers

import android.content.Context
import android.location.Geocoder

import java.util.Locale

object GeocoderProvider {
    fun createGeocoder(context: Context): Geocoder = Geocoder(context, Locale.getDefault())
}
