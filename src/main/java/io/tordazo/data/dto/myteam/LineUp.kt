/*
 * Models one lineup: its status, team, card flags and an identity pair of uniqueHash and
 * uniqueOrder. Each status getter compares lineUpStatus with one LineUpStatus value.
 * isDifferentLineupStatus finds this lineup's match in a list by that pair. writeToParcel and
 * createFromParcel must keep one field order, and each nullable field is preceded by a 0/1
 * presence int.
 */
package io.tordazo.data.dto.myteam

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.data.dto.dashboard.LineUpStatus
import io.tordazo.network.model.booster.cards.BoosterCardResponse
import kotlinx.parcelize.parcelableCreator

class LineUp(
  val userId: String? = null,
  val challengeEndTime: String = "",
  val point: Int = 0,
  val expired: Boolean = false,
  val finished: Boolean? = false,
  val lineUpStatus: LineUpStatus? = LineUpStatus.INVALID,
  val team: LineUpTeam,
  val challengeCount: Int,
  val existCardDisallowed: Boolean,
  val cardAllowed: Boolean,
  val uniqueOrder: Long,
  val uniqueHash: Long,
  var playingCards: List<BoosterCardResponse>? = null
) : Parcelable {
  /**
   * Builds a placeholder from only the identity pair, with a null status, the empty team and cards
   * disallowed; other fields keep their defaults.
   */
  constructor(uniqueHash: Long, uniqueOrder: Long) : this(
    lineUpStatus = null,
    team = LineUpTeam.empty,
    challengeCount = 0,
    existCardDisallowed = false,
    cardAllowed = false,
    uniqueHash = uniqueHash,
    uniqueOrder = uniqueOrder
  )

  val isNotStarted: Boolean
    get() = lineUpStatus == LineUpStatus.NOT_STARTED

  val isCancelled: Boolean
    get() = lineUpStatus == LineUpStatus.CANCELLED

  val isFinished: Boolean
    get() = lineUpStatus == LineUpStatus.FINISHED

  val isLive: Boolean
    get() = lineUpStatus == LineUpStatus.LIVE

  val isInReview: Boolean
    get() = lineUpStatus == LineUpStatus.IN_REVIEW

  /**
   * Returns true on an empty list. Otherwise it compares status with the item sharing both
   * uniqueHash and uniqueOrder, and first throws NoSuchElementException if no item matches. For
   * example, a stored LIVE entry against this FINISHED one gives true.
   */
  fun isDifferentLineupStatus(currentLineUpList: ArrayList<LineUp>): Boolean {
    return if (currentLineUpList.isEmpty()) true
    else {
      val currLineUp = currentLineUpList.first { item ->
        item.uniqueHash == this.uniqueHash && item.uniqueOrder == this.uniqueOrder
      }

      currLineUp.lineUpStatus != this.lineUpStatus
    }
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(userId)
    dest.writeString(challengeEndTime)
    dest.writeInt(point)
    dest.writeInt(if (expired) 1 else 0)
    // A presence flag comes before the value: null writes 0, false writes 1 then 0, and true
    // writes 1 then 1.
    when (val finished = finished) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeInt(if (finished) 1 else 0)
      }
    }
    when (lineUpStatus) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeString(lineUpStatus.name)
      }
    }
    // The team writes itself inline, so createFromParcel must read it at this same position
    // through LineUpTeam's creator.
    team.writeToParcel(dest, flags)
    dest.writeInt(challengeCount)
    dest.writeInt(if (existCardDisallowed) 1 else 0)
    dest.writeInt(if (cardAllowed) 1 else 0)
    dest.writeLong(uniqueOrder)
    dest.writeLong(uniqueHash)
    // Null writes 0; a list writes 1, its size, then each card, so two cards give 1, 2, card,
    // card.
    when (val playingCards = playingCards) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeInt(playingCards.size)
        for (playingCard in playingCards) {
          playingCard.writeToParcel(dest, flags)
        }
      }
    }
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<LineUp> {
    override fun createFromParcel(source: Parcel) = LineUp(
      userId = source.readString(),
      challengeEndTime = source.readString()!!,
      point = source.readInt(),
      expired = source.readInt() != 0,
      finished = when (source.readInt()) {
        0 -> null
        else -> source.readInt() != 0
      },
      lineUpStatus = when (source.readInt()) {
        0 -> null
        else -> LineUpStatus.valueOf(source.readString()!!)
      },
      team = parcelableCreator<LineUpTeam>().createFromParcel(source),
      challengeCount = source.readInt(),
      existCardDisallowed = source.readInt() != 0,
      cardAllowed = source.readInt() != 0,
      uniqueOrder = source.readLong(),
      uniqueHash = source.readLong(),
      playingCards = when (source.readInt()) {
        0 -> null
        else -> {
          val playingCardsSize = source.readInt()
          val playingCards = ArrayList<BoosterCardResponse>(playingCardsSize)

          repeat(playingCardsSize) {
            playingCards.add(
              parcelableCreator<BoosterCardResponse>().createFromParcel(source)
            )
          }

          playingCards
        }
      },
    )

    override fun newArray(size: Int) = arrayOfNulls<LineUp?>(size)

    /**
     * Shared blank lineup; unlike the secondary constructor, it sets cardAllowed to true, and its
     * hash and order are both 0.
     */
    val empty = LineUp(
      lineUpStatus = null,
      team = LineUpTeam.empty,
      challengeCount = 0,
      existCardDisallowed = false,
      cardAllowed = true,
      uniqueOrder = 0,
      uniqueHash = 0
    )
  }
}
