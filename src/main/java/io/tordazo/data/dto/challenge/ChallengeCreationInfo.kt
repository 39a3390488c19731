/*
 * Holds the settings chosen when a challenge is created (fee item, seats, privacy, card rules,
 * payout method, identifiers and an optional bonus) and converts them to and from a Parcel.
 * writeToParcel and Creator.createFromParcel mirror each other field by field. Booleans are stored
 * as 0/1 ints, the enum is stored by its name, and bonusUsed sits behind a presence flag.
 */
package io.tordazo.data.dto.challenge

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.data.dto.deposit.EntryFeeItem
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.utils.model.Currency
import kotlinx.parcelize.parcelableCreator

data class ChallengeCreationInfo(
    var entryFeeItem: EntryFeeItem,
    var useWinningBalance: Boolean,
    var currency: Currency,
    var maxSeat: Int,
    var privateChallenge: Boolean,
    var cardAllowed: Boolean,
    var cardDisallowedFee: Double,
    var payMethod: PayoutMethod,
    var uniqueHash: Long,
    var uniqueOrder: Long,
    var challengeId: Long,
    var bonusUsed: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The fee item is written inline with no class header, so the reader must use
        // parcelableCreator<EntryFeeItem>() rather than readParcelable.
        entryFeeItem.writeToParcel(parcel, flags)
        parcel.writeInt(if (useWinningBalance) 1 else 0)
        parcel.writeParcelable(currency, flags)
        parcel.writeInt(maxSeat)
        parcel.writeInt(if (privateChallenge) 1 else 0)
        parcel.writeInt(if (cardAllowed) 1 else 0)
        parcel.writeDouble(cardDisallowedFee)
        // Storing the enum by name means that a string matching no PayoutMethod constant makes
        // valueOf throw IllegalArgumentException when the parcel is read.
        parcel.writeString(payMethod.name)
        parcel.writeLong(uniqueHash)
        parcel.writeLong(uniqueOrder)
        parcel.writeLong(challengeId)
        val bonusUsed = this.bonusUsed
        // For example, bonusUsed = 2.5 writes 1 and then 2.5, while null writes only 0. The reader
        // therefore reads a double only after a nonzero flag.
        parcel.writeInt(if (bonusUsed == null) 0 else 1)
        if (bonusUsed != null) {
            parcel.writeDouble(bonusUsed)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ChallengeCreationInfo> {
        override fun createFromParcel(parcel: Parcel): ChallengeCreationInfo {
            return ChallengeCreationInfo(
                parcelableCreator<EntryFeeItem>().createFromParcel(parcel),     // Read entryFeeItem
                parcel.readInt() != 0,         // Read useWinningBalance
                parcel.readParcelable(ChallengeCreationInfo::class.java.classLoader)!!,  // Read currency
                parcel.readInt(),         // Read maxSeat
                parcel.readInt() != 0,         // Read privateChallenge
                parcel.readInt() != 0,         // Read cardAllowed
                parcel.readDouble(),      // Read cardDisallowedFee
                PayoutMethod.valueOf(parcel.readString()!!),   // Read payMethod
                parcel.readLong(),        // Read uniqueHash
                parcel.readLong(),        // Read uniqueOrder
                parcel.readLong(),         // Read challengeId
                if (parcel.readInt() == 0) null else parcel.readDouble() // Read bonusUsed
            )
        }

        override fun newArray(size: Int): Array<ChallengeCreationInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeCreationInfo> = Creator()
    }

    /**
     * This depends only on the currency. COINS counts as free, and every other currency counts as
     * a paid challenge whatever the entry fee.
     */
    val isFreeChallenge: Boolean get() = currency == Currency.COINS
}
