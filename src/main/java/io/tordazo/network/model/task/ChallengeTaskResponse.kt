/*
 * Holds one challenge task as sent by the server, with a default for every field so that a partial
 * payload still builds an object. It can also be passed between Android components as a
 * Parcelable. The three string methods put the currency symbol, a space and the amount formatted
 * by displayCurrency(false) together for display. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order, with enums sent as their names and the boolean sent as
 * an int.
 */
package io.tordazo.network.model.task

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.extensions.displayCurrency
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency

/**
 * With generateAdapter = true, Moshi looks up the generated ChallengeTaskResponseJsonAdapter for
 * this class instead of using reflection on the properties.
 */
@JsonClass(generateAdapter = true)
class ChallengeTaskResponse(
    @Json(name = "taskStatus")
    val taskStatus: TaskStatus = TaskStatus.PENDING,

    @Json(name = "id")
    val id: Long = 0L,

    @Json(name = "creatorId")
    val creatorId: String = "",

    @Json(name = "cardAllowed")
    val cardAllowed: Boolean = true,

    @Json(name = "entryFee")
    val entryFee: Double = 0.0,

    @Json(name = "topPrize")
    val topPrize: Double = 0.0,

    @Json(name = "maxPrize")
    val maxPrize: Double = 0.0,

    @Json(name = "currency")
    val currency: Currency = Utils.mainCurrency(),

    @Json(name = "challengeTime")
    val challengeTime: Long = 0L,

    @Json(name = "payMethod")
    val payMethod: PayoutMethod = PayoutMethod.SEPARATED_POT_100_0_0,

    @Json(name = "maxSeat")
    val maxSeat: Int = 0,

    @Json(name = "currentSeat")
    val currentSeat: Int = 0,

    @Json(name = "participantIds")
    val participantIds: List<String> = emptyList(),
) : Parcelable {

    /**
     * This has the same name as the maxPrize property but is a function, so callers get the
     * display string with maxPrize() and the raw Double with maxPrize.
     */
    fun maxPrize() : String = "${currency.symbol} ${maxPrize.displayCurrency(false)}"

    fun topPrize() : String = "${currency.symbol} ${topPrize.displayCurrency(false)}"

    fun entryFee() : String = "${currency.symbol} ${entryFee.displayCurrency(false)}"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the contract with createFromParcel, because a Parcel has no field
     * names. Adding, removing or reordering a write without the matching read shifts every value
     * after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by name. On reading, valueOf throws IllegalArgumentException if the
        // name is not a constant of TaskStatus.
        out.writeString(taskStatus.name)
        out.writeLong(id)
        out.writeString(creatorId)
        out.writeInt(if (cardAllowed) 1 else 0) // Write boolean as integer
        out.writeDouble(entryFee)
        out.writeDouble(topPrize)
        out.writeDouble(maxPrize)
        // Currency is written as a nested Parcelable, so its own writeToParcel and CREATOR decide
        // how it is encoded.
        out.writeParcelable(currency, flags)
        out.writeLong(challengeTime)
        out.writeString(payMethod.name)
        out.writeInt(maxSeat)
        out.writeInt(currentSeat)
        out.writeStringList(participantIds)
    }

    /**
     * Android looks for a static field named CREATOR, and naming the companion object CREATOR
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<ChallengeTaskResponse> {
        override fun createFromParcel(parcel: Parcel): ChallengeTaskResponse {
            // Arguments are positional and follow the primary constructor order, which matches the
            // write order. Each !! throws NullPointerException if a string, the currency or the
            // list reads back as null.
            return ChallengeTaskResponse(
                TaskStatus.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readParcelable(ChallengeTaskResponse::class.java.classLoader)!!,
                parcel.readLong(),
                PayoutMethod.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList()!!
            )
        }

        /**
         * This only allocates an empty array that the framework fills in.
         */
        override fun newArray(size: Int): Array<ChallengeTaskResponse?> {
            return arrayOfNulls(size)
        }
    }
}
