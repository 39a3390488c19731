/*
 * Holds one chat participant's user id, name, team name, jersey and timestamp, read from and
 * written to JSON under the keys in the companion constants, and writable to an Android Parcel.
 * The secondary constructors build it from a User, an Opponent or partial data, and each of them
 * leaves timestamp at 0L. CREATOR must read the Parcel fields in the same order that writeToParcel
 * writes them.
 */
package io.tordazo.data.dto.message

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.data.dto.challenge.Opponent
import io.tordazo.data.dto.register.Jersey
import io.tordazo.network.model.user.User

@JsonClass(
  generateAdapter = true
)
class ChatUser(
  @Json(name = USER_ID) var userId: String?,
  @Json(name = NAME) val name: String?,
  @Json(name = TEAM_NAME) val teamName: String?,
  @Json(name = JERSEY) val jersey: Jersey?,
  @Json(name = TIMESTAMP) val timestamp: Long = 0L
) : Parcelable {
  /**
   * The team name comes from a string template, so it is never null here, even when userTeam is
   * null.
   */
  constructor(user: User) : this(user.id, user.name, "${user.userTeam?.name}",
      user.userTeam?.jersey)

  constructor(opponent: Opponent) : this(opponent.userId, opponent.name, opponent.teamName,
      opponent.jersey)

  constructor(userId: String, name: String, teamName: String, jersey: Jersey) : this(userId, name,
      teamName, jersey, 0L)

  /**
   * Leaves userId and name null.
   */
  constructor(teamName: String, jersey: Jersey?) : this(
    null,
    null,
    teamName,
    jersey
  )

  constructor() : this("", "default", "", Jersey())

  companion object {
    private const val USER_ID = "userId"
    private const val NAME = "name"
    private const val TEAM_NAME = "teamName"
    private const val JERSEY = "jersey"
    private const val TIMESTAMP = "timestamp"

    // Builds a new instance on each call rather than sharing one.
    fun empty() = ChatUser()

    @JvmField
    val CREATOR: Parcelable.Creator<ChatUser> =
      object : Parcelable.Creator<ChatUser> {
        override fun createFromParcel(parcel: Parcel) = ChatUser(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readInt().let { if (it == 0) null else Jersey.CREATOR.createFromParcel(parcel) },
          parcel.readLong()
        )

        override fun newArray(size: Int): Array<ChatUser?> = arrayOfNulls(size)
      }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeString(userId)
      writeString(name)
      writeString(teamName)
      // A 0 or 1 flag comes before the jersey so that createFromParcel knows whether Jersey data
      // follows; the fields must stay in this order to match CREATOR.
      if (null == jersey) writeInt(0) else {
        writeInt(1)
        jersey.writeToParcel(parcel, flags)
      }
      writeLong(timestamp)
    }
  }
}
