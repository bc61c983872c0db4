/*
 * Pairs a campaign id and url with its type and makes the pair Parcelable, writing the type as its
 * enum name.
 */
package ro.weldanix.android.client.repository.models

import android.os.Parcel
import android.os.Parcelable

data class Campaign(
        val id: Int,
        val url: String,
        val campaignType: CampaignType,
) : Parcelable {

    /**
     * Builds a campaign without an id, using -1.
     */
    constructor(url: String, campaignType: CampaignType) : this(-1, url, campaignType)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(url)
        // Sends the enum name rather than its ordinal, so reordering CampaignType constants does
        // not change how stored values are read.
        out.writeString(campaignType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Campaign> = object : Parcelable.Creator<Campaign> {
            // valueOf throws IllegalArgumentException if the name matches no CampaignType
            // constant.
            override fun createFromParcel(parcel: Parcel): Campaign = Campaign(
                    id = parcel.readInt(),
                    url = parcel.readString()!!,
                    campaignType = CampaignType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<Campaign?> = arrayOfNulls(size)
        }
    }
}
