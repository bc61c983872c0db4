package app.navigation

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import ro.weldanix.base.domain.model.Address

/**
 * Navigation type for [Address] arguments: kept as a parcelable in bundles and as serialized text in routes.
 */
val addressNavType: NavType<Address?> =
    object : NavType<Address?>(true) {

        override fun get(
            bundle: Bundle,
            key: String,
        ): Address? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 added the class-typed getParcelable, and the untyped overload is deprecated
            // from that level on, so older releases must take the branch below.
            bundle.getParcelable(key, Address::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }

        override fun put(
            bundle: Bundle,
            key: String,
            value: Address?,
        ) = bundle.putParcelable(
            key,
            value,
        )

        override fun parseValue(value: String): Address? {
            val json = Json.Default
            // Called before each decode and encode, just as in serializeAsValue, so both
            // directions go through the same preparation on Json.Default.
            json.serializersModule
            return json.decodeFromString(Address.serializer().nullable, value)
        }

        override fun serializeAsValue(value: Address?): String {
            val json = Json.Default
            json.serializersModule
            // The serializer is wrapped as nullable because a null Address is accepted here, and
            // parseValue decodes with the same nullable serializer.
            return json.encodeToString(Address.serializer().nullable, value)
        }
    }
