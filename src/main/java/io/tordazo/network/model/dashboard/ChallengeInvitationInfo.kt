/*
 * Lets a challenge invitation, with its id, entry fee, currency and participant ids, travel in an
 * Android Parcel. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order.
 */
package io.tordazo.network.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.utils.model.Currency

class ChallengeInvitationInfo(
  val id: Long,
  val entryFee: Double,
  val currency: Currency,
  val participantsIds: ArrayList<String>
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeLong(id)
      writeDouble(entryFee)
      writeParcelable(currency, flags)
      writeStringList(participantsIds)
    }
  }

  class Creator : Parcelable.Creator<ChallengeInvitationInfo> {
    /**
     * Reads the fields in write order; the !! throws if the currency or the participant list comes
     * back null.
     */
    override fun createFromParcel(parcel: Parcel) = ChallengeInvitationInfo(
      id = parcel.readLong(),
      entryFee = parcel.readDouble(),
      currency = parcel.readParcelable(ChallengeInvitationInfo::class.java.classLoader)!!,
      participantsIds = parcel.createStringArrayList()!!
    )

    override fun newArray(size: Int) = arrayOfNulls<ChallengeInvitationInfo>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ChallengeInvitationInfo> = Creator()
  }
}
