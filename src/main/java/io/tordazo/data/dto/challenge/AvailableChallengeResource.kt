/*
 * Bundles a bet amount and currency with an optional challenge resource, and flattens them into an
 * Android Parcel and back. writeToParcel and Creator.createFromParcel must use the same order:
 * bet, currency, a 0/1 presence int, then the resource's own fields.
 */
package io.tordazo.data.dto.challenge

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.utils.model.Currency

class AvailableChallengeResource(
    val bet: Int,
    val currency: Currency,
    val challengeResource: ChallengeResource? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bet)
        parcel.writeParcelable(currency, flags)
        // A presence flag precedes the optional challenge resource
        val challengeResource = this.challengeResource
        if (challengeResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The resource's fields are written inline rather than through writeParcelable, so the
            // reader must call ChallengeResource.CREATOR directly after the flag.
            challengeResource.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AvailableChallengeResource> {
        override fun createFromParcel(parcel: Parcel): AvailableChallengeResource {
            // A null currency in the parcel makes the non-null assertion throw, so the writer must
            // always supply a currency.
            return AvailableChallengeResource(
                parcel.readInt(),
                parcel.readParcelable(AvailableChallengeResource::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else ChallengeResource.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AvailableChallengeResource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableChallengeResource> = Creator()
    }
}
