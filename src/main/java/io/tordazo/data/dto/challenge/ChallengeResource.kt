/*
 * Carries one challenge's settings and counters, from currency, payout method and time to pot,
 * stake and opponent list, so it can be passed between Android components as a Parcelable.
 * writeToParcel flattens the fields in constructor order, and the nested Creator reads them back
 * in exactly that order, so both sides must change together. Opponents go last, as a count
 * followed by each opponent's own parcel data.
 */
package io.tordazo.data.dto.challenge

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.utils.model.Currency
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * betTime is the only parameter without a default, so every caller must pass it, even if only as
 * null.
 */
data class ChallengeResource(
  val id: Long = 0,
  val currency: Currency = Currency.COINS,
  val betStatus: String = "",
  val betPayMethod: PayoutMethod = PayoutMethod.SEPARATED_POT_100_0_0,
  val betTime: Date?,
  val groupName: String = "",
  val creatorId: String = "",
  val isPrivate: Boolean = false,
  val participantCount: Int = 0,
  val pot: Int = 0,
  val betAmount: Int = 0,
  val stake: Double = 0.0,
  val maxCount: Int = 0,
  val acceptedCount: Int = 0,
  val opponents: List<Opponent> = emptyList()
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeParcelable(currency, flags)
    parcel.writeString(betStatus)
    // The payout method travels as its constant name and is rebuilt with valueOf on reading, which
    // throws if the name has no matching constant.
    parcel.writeString(betPayMethod.name)
    parcel.writeSerializable(betTime)
    parcel.writeString(groupName)
    parcel.writeString(creatorId)
    // The flag is stored as 1 or 0, and the reader treats any non-zero value as true.
    parcel.writeInt(if (isPrivate) 1 else 0)
    parcel.writeInt(participantCount)
    parcel.writeInt(pot)
    parcel.writeInt(betAmount)
    parcel.writeDouble(stake)
    parcel.writeInt(maxCount)
    parcel.writeInt(acceptedCount)
    // The size goes first so the reader knows how many opponent records follow; an empty list
    // writes just 0 and nothing after it.
    parcel.writeInt(opponents.size)
    for (opponent in opponents) {
      opponent.writeToParcel(parcel, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ChallengeResource> = Creator()
  }

  class Creator : Parcelable.Creator<ChallengeResource> {
    override fun createFromParcel(parcel: Parcel) =
      ChallengeResource(
        parcel.readLong(),
        parcel.readParcelable<Currency>(ChallengeResource::class.java.classLoader)!!,
        parcel.readString()!!,
        PayoutMethod.valueOf(parcel.readString()!!),
        parcel.readSerializable() as Date?,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { size ->
          val list = mutableListOf<Opponent>()
          repeat(size) {
            list.add(parcelableCreator<Opponent>().createFromParcel(parcel))
          }
          list
        })

    override fun newArray(size: Int): Array<ChallengeResource?> {
      return arrayOfNulls(size)
    }
  }
}
