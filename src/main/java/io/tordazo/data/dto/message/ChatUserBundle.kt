/*
 * Carries a chat id, its participants, a group name and an official flag as a Parcelable; CREATOR
 * reads the fields back in the same order that writeToParcel writes them.
 */
package io.tordazo.data.dto.message

import android.os.Parcel
import android.os.Parcelable

class ChatUserBundle(
  val chatId: String,
  val users: List<ChatUser>,
  val groupName: String?,
  val official: Boolean? = null
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ChatUserBundle> =
      object : Parcelable.Creator<ChatUserBundle> {
        override fun createFromParcel(parcel: Parcel) = ChatUserBundle(
          parcel.readString()!!,
          mutableListOf<ChatUser>().apply {
            // Reads the count written before the users, then that many ChatUser records.
            repeat(parcel.readInt()) { add(ChatUser.CREATOR.createFromParcel(parcel)) }
          },
          parcel.readString(),
          parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
        )

        override fun newArray(size: Int): Array<ChatUserBundle?> = arrayOfNulls(size)
      }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeString(chatId)
      writeInt(users.size)
      users.forEach { it.writeToParcel(parcel, flags) }
      writeString(groupName)
      // Example: official = false writes 1 and then 0, while null writes only 0.
      if (official == null) writeInt(0) else {
        writeInt(1)
        writeInt(if (official) 1 else 0)
      }
    }
  }
}
