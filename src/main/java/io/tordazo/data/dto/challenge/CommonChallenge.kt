/*
 * Describes a challenge by its bet, currency, action, ids and an optional group part, plus a
 * confirmation status and message. It can be built from a PotentialChallenge, whose
 * ChallengeResource group data is reduced by map to a CommonGroupChallenge. It also travels as a
 * Parcelable. writeToParcel and the nested Creator must keep the same field order and null flags,
 * or reading shifts onto the wrong bytes.
 */
package io.tordazo.data.dto.challenge

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.data.enums.ActionType
import io.tordazo.utils.model.Currency

data class CommonChallenge(
  val bet: Int,
  val currency: Currency,
  val actionType: ActionType?,
  val challengeId: Long?,
  val opponentId: String,
  val groupChallenge: CommonGroupChallenge? = null,
  val confirmStatus: String? = null,
  val confirmMessage: String? = null
) : Parcelable {

  /**
   * Confirmation status and message stay null here; only the primary constructor can set them.
   */
  constructor(challenge: PotentialChallenge) : this(
    challenge.bet,
    challenge.currency,
    ActionType.fromStatus(challenge.status),
    challenge.challengeId,
    challenge.opponentId,
    map(challenge.groupChallenge)
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(bet)
    parcel.writeParcelable(currency, flags)
    // Nullable fields are preceded by a presence flag (0 = null, 1 = present)
    if (actionType == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(actionType.name)
    }
    if (challengeId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(challengeId)
    }
    parcel.writeString(opponentId)
    if (groupChallenge == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The group part writes itself, and the reader hands the same bytes to
      // CommonGroupChallenge.CREATOR, so the two classes' parcel layouts must agree.
      groupChallenge.writeToParcel(parcel, flags)
    }
    // These two nullable strings need no presence flag, since writeString accepts null and
    // readString gives it back.
    parcel.writeString(confirmStatus)
    parcel.writeString(confirmMessage)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CommonChallenge> = Creator()

    /**
     * Keeps only the group settings: maxCount, each opponent's userId in list order, group name,
     * privacy and payout method. Counts, pot, stake and currency are dropped. A null resource
     * yields null, so the challenge then has no group part.
     */
    fun map(it: ChallengeResource?): CommonGroupChallenge? {
      return if (it != null) {
        CommonGroupChallenge(
          it.maxCount,
          it.opponents.map { opponent -> opponent.userId },
          it.groupName,
          it.isPrivate,
          it.betPayMethod
        )
      } else {
        null
      }
    }
  }

  class Creator : Parcelable.Creator<CommonChallenge> {
    override fun createFromParcel(parcel: Parcel): CommonChallenge {
      return CommonChallenge(
        parcel.readInt(),
        parcel.readParcelable(CommonChallenge::class.java.classLoader),
        if (parcel.readInt() == 0) null else ActionType.valueOf(parcel.readString()),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() != 0) CommonGroupChallenge.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<CommonChallenge?> {
      return arrayOfNulls(size)
    }
  }
}
