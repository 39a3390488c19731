/*
 * A response model for mobile affiliate and KYC data. Moshi builds it from JSON through its
 * generated adapter, and Android passes it between components as a Parcelable. writeToParcel
 * writes the seven fields in a fixed order, and Creator.createFromParcel reads them back in that
 * same order. The status enum travels through the parcel as its name string.
 */
package io.tordazo.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.enums.KYCStatus

@JsonClass(generateAdapter = true)
class MobileAffiliateInfo(
    @Json(name = "mobileAffiliateMatch")
    val mobileAffiliateMatch: Boolean = false,
    @Json(name = "mobileStatus")
    val mobileStatus: KYCStatus = KYCStatus.UNVERIFIED,
    @Json(name = "referrer")
    val referrer: String = "",
    @Json(name = "source")
    val source: String = "",
    @Json(name = "campaign")
    val campaign: String = "",
    @Json(name = "affiliateId")
    val affiliate_id: String? = null,
    @Json(name = "mauticId")
    val mauticId: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileAffiliateInfo> = Creator()
    }

    class Creator : Parcelable.Creator<MobileAffiliateInfo> {
        /**
         * The reads must follow the order used in writeToParcel; swapping two of them would
         * silently put values in the wrong fields. The !! calls hold because writeToParcel always
         * writes non-null values for the status and the three plain strings. valueOf throws
         * IllegalArgumentException if the stored name matches no KYCStatus constant.
         */
        override fun createFromParcel(parcel: Parcel): MobileAffiliateInfo {
            return MobileAffiliateInfo(
                parcel.readInt() != 0,
                KYCStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MobileAffiliateInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back as
        // readInt() != 0.
        parcel.writeInt(if (mobileAffiliateMatch) 1 else 0)
        parcel.writeString(mobileStatus.name)
        parcel.writeString(referrer)
        parcel.writeString(source)
        parcel.writeString(campaign)
        parcel.writeString(affiliate_id)
        parcel.writeString(mauticId)
    }
}
