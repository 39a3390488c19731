/*
 * Holds a transaction's challenge figures, which Moshi reads from JSON and which Android can pass
 * between components as a Parcelable. writeToParcel and createFromParcel form a matched pair.
 * Fields are written and read back in the same fixed order with no tags, so any change to one side
 * must be mirrored on the other. Enums travel as their name strings and the Boolean as an int.
 */
package io.tordazo.model.transaction

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.data.dto.dashboard.ChallengeStatus
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.utils.model.Currency

/**
 * Moshi generates the JSON adapter from the primary constructor; every parameter has a default
 * except currency and challengeStatus.
 */
@JsonClass(generateAdapter = true)
class TransactionChallenge(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "prize")
    val prize: Double = 0.0,
    @Json(name = "stake")
    val stake: Double = 0.0,
    @Json(name = "fee")
    val fee: Double = 0.0,
    @Json(name = "bonusUsed")
    val bonusUsed: Double = 0.0,
    @Json(name = "extras")
    val extras: Double = 0.0,
    @Json(name = "tax")
    val tax: Double = 0.0,
    @Json(name = "netResult")
    val netResult: Double = 0.0,
    @Json(name = "balanceChanged")
    val balanceChanged: Double = 0.0,
    @Json(name = "payoutPercent")
    val payoutPercent: Double = 0.0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "takenSeat")
    val takenSeat: Int = 0,
    @Json(name = "maxSeat")
    val maxSeat: Int = 0,
    @Json(name = "place")
    val place: Int = 0,
    @Json(name = "payMethod")
    val payMethod: PayoutMethod = PayoutMethod.SEPARATED_POT_100_0_0,
    @Json(name = "currency")
    val currency: Currency,
    @Json(name = "challengeStatus")
    val challengeStatus: ChallengeStatus,
    @Json(name = "official")
    val official: Boolean = false
) : Parcelable {
    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The order of these writes is the only format contract with createFromParcel below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeDouble(prize)
        writeDouble(stake)
        writeDouble(fee)
        writeDouble(bonusUsed)
        writeDouble(extras)
        writeDouble(tax)
        writeDouble(netResult)
        writeDouble(balanceChanged)
        writeDouble(payoutPercent)
        writeString(name)
        writeInt(takenSeat)
        writeInt(maxSeat)
        writeInt(place)
        // Stored by constant name, so renaming an enum constant breaks parcels written before the
        // rename.
        writeString(payMethod.name)
        // Currency is written as a nested Parcelable and read back with this class's class loader.
        writeParcelable(currency, flags)
        writeString(challengeStatus.name)
        // Parcel has no Boolean writer here, so true becomes 1 and false becomes 0.
        writeInt(if (official) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TransactionChallenge> {
        /**
         * The reads mirror writeToParcel's order. A null name, enum string or currency throws
         * NullPointerException, and an unknown enum name makes enumValueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            TransactionChallenge(
                readLong(), readDouble(), readDouble(), readDouble(), readDouble(), readDouble(), readDouble(),
                readDouble(), readDouble(), readDouble(), readString()!!, readInt(), readInt(), readInt(),
                enumValueOf<PayoutMethod>(readString()!!), readParcelable<Currency>(
                    TransactionChallenge::class.java.classLoader
                )!!, enumValueOf<ChallengeStatus>(readString()!!), readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<TransactionChallenge>(size)
    }
}
