/*
 * Holds a formation choice with its players and parcels them by hand. The formation is written as
 * a 0/1 presence int and then its enum name, followed by the player count and each player. The
 * creator reads them back in that order, building the list with List(size).
 */
package io.tordazo.data.dto.myteam

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.data.enums.FormationType

class LineUpDraft(
  val formationType: FormationType?,
  val players: List<Player>
) : Parcelable {

  /**
   * True only for the DEFAULT formation with no players; a null formation never counts as empty.
   */
  val isEmpty: Boolean
    get() = formationType == FormationType.DEFAULT && players.isEmpty()

  override fun writeToParcel(dest: Parcel, flags: Int) {
    when (val formationType = formationType) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeString(formationType.name)
      }
    }
    dest.writeInt(players.size)
    for (player in players) {
      player.writeToParcel(dest, flags)
    }
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<LineUpDraft> {
    override fun createFromParcel(source: Parcel) = LineUpDraft(
      formationType = when (source.readInt()) {
        0 -> null
        else -> FormationType.valueOf(source.readString()!!)
      },
      players = List(source.readInt()) {
        Player.CREATOR.createFromParcel(source)
      }
    )

    override fun newArray(size: Int) = arrayOfNulls<LineUpDraft?>(size)

    val empty = LineUpDraft(FormationType.DEFAULT, emptyList())
  }
}
