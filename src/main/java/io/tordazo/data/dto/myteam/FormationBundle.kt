/*
 * Carries view ids, field player strings, a player type and a bench flag across an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order: id
 * count, ids, string list, enum name, then bench int.
 */
package io.tordazo.data.dto.myteam

import android.os.Parcel
import android.os.Parcelable

class FormationBundle(
  val viewIds: List<Int>,
  val fieldPlayers: List<String>,
  val type: PlayerType,
  val bench: Boolean
): Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The count goes first so the reader knows how many ints follow; for example, ids [3, 7] write
    // 2, 3, 7.
    dest.writeInt(viewIds.size)
    viewIds.forEach { viewId -> dest.writeInt(viewId) }
    dest.writeStringList(fieldPlayers)
    // Stored by enum name, so on read valueOf throws if the name is not a PlayerType constant.
    dest.writeString(type.name)
    dest.writeInt(if (bench) 1 else 0)
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<FormationBundle> {
    override fun createFromParcel(source: Parcel): FormationBundle {
      val viewIdsSize = source.readInt()
      val viewIds = ArrayList<Int>(viewIdsSize)

      for (i in 0 until viewIdsSize) {
        viewIds.add(source.readInt())
      }

      return FormationBundle(
        viewIds = viewIds,
        fieldPlayers = source.createStringArrayList()!!,
        type = PlayerType.valueOf(source.readString()!!),
        bench = source.readInt() != 0
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<FormationBundle?>(size)
  }
}
