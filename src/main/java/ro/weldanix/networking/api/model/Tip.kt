/*
 * Holds one tip as Gson reads it; the is_default key fills isDefault.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

data class Tip(
    @SerializedName("id")
    val id: Int,
    @SerializedName("value")
    val value: Int,
    @SerializedName("is_default")
    val isDefault: Boolean
)
