/*
 * Pairs a team name with a Jersey and writes both into a Parcel, the name first and then the
 * jersey's own record. createFromParcel reads them in the same order and asserts that the name is
 * non-null.
 */
package io.tordazo.data.dto.myteam

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.data.dto.register.Jersey

class UserTeam(
  var name: String,
  val jersey: Jersey
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(name)
      jersey.writeToParcel(parcel, flags)
    }
  }

  companion object {

    /**
     * UserMapper returns this instance when a response has no team.
     */
    val empty = UserTeam(
      name = "",
      jersey = Jersey()
    )

    @JvmField
    val CREATOR: Parcelable.Creator<UserTeam> = object : Parcelable.Creator<UserTeam> {
      override fun createFromParcel(parcel: Parcel): UserTeam {
        return UserTeam(
          name = parcel.readString()!!,
          jersey = Jersey.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<UserTeam?> {
        return arrayOfNulls(size)
      }
    }
  }
}
