/*
 * Holds the request to create a challenge. Moshi serializes it to JSON with its generated adapter,
 * and it is passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order with the same types.
 * payMethod is stored by enum name, booleans as ints, and the nullable bonusUsed as a presence
 * flag followed by its value.
 */
package io.tordazo.network.model.bet

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.data.enums.PayoutMethod

@JsonClass(generateAdapter = true)
class CreateChallengeRequest(
  @Json(name = "entryFee")
  var entryFee: String = "",
  @Json(name = "useWinningBalance")
  var useWinningBalance: Boolean = false,
  @Json(name = "currency")
  val currency: String = "",
  @Json(name = "maxSeat")
  var maxSeat: Int = 0,
  @Json(name = "privateChallenge")
  var privateChallenge: Boolean = false,
  @Json(name = "cardAllowed")
  var cardAllowed: Boolean = true,
  @Json(name = "payMethod")
  val payMethod: PayoutMethod,
  @Json(name = "uniqueHash")
  val uniqueHash: Long = 0L,
  @Json(name = "uniqueOrder")
  val uniqueOrder: Long = 0L,
  @Json(name = "bonusUsed")
  val bonusUsed: Double? = null
): Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    writeString(entryFee)
    // Booleans are written as 1 or 0 and read back as readInt() != 0.
    writeInt(if (useWinningBalance) 1 else 0)
    writeString(currency)
    writeInt(maxSeat)
    writeInt(if (privateChallenge) 1 else 0)
    writeInt(if (cardAllowed) 1 else 0)
    // The enum is stored by name, and createFromParcel rebuilds it with valueOf, which throws for
    // any name that is not a PayoutMethod constant.
    writeString(payMethod.name)
    writeLong(uniqueHash)
    writeLong(uniqueOrder)
    // A flag of 0 means null and no double follows. A flag of 1 means a double follows, so
    // bonusUsed 2.5 writes 1 and then 2.5.
    if (bonusUsed == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeDouble(bonusUsed)
    }
  }

  class Creator : Parcelable.Creator<CreateChallengeRequest> {
    override fun createFromParcel(parcel: Parcel): CreateChallengeRequest {
      return parcel.run{
        CreateChallengeRequest(
          entryFee = readString()!!,
          useWinningBalance = readInt() != 0,
          currency = readString()!!,
          maxSeat = readInt(),
          privateChallenge = readInt() != 0,
          cardAllowed = readInt() != 0,
          payMethod = PayoutMethod.valueOf(readString()!!),
          uniqueHash = readLong(),
          uniqueOrder = readLong(),
          bonusUsed = if (readInt() == 0) null else readDouble(),
        )
      }
    }

    override fun newArray(size: Int): Array<CreateChallengeRequest?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * JvmField makes CREATOR a static field, which Android's Parcelable mechanism finds by that
     * name.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CreateChallengeRequest> = Creator()
  }
}
