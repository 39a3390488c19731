/*
 * Carries an optional team name and an optional jersey. It is turned into JSON by a generated
 * adapter and written to or read from an Android Parcel field by field.
 */
package io.tordazo.network.model.create.team

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.data.dto.register.Jersey

@JsonClass(generateAdapter = true)
class MyTeamRequest(
  @Json(name = "name") val name: String?,
  @Json(name = "jersey") val jersey: Jersey?
): Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MyTeamRequest> = Creator()
  }

  class Creator : Parcelable.Creator<MyTeamRequest> {
    override fun createFromParcel(parcel: Parcel): MyTeamRequest {
      return MyTeamRequest(
        name = parcel.readString(),
        // A leading 0 marks an absent jersey
        jersey = parcel.run {
          if (readInt() == 0) null
          else  Jersey.CREATOR.createFromParcel(this)
        }
      )
    }

    override fun newArray(size: Int): Array<MyTeamRequest?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Writes in the order createFromParcel reads: name, then a 0 or 1 flag, then the jersey's own
    // fields only when the flag is 1.
    parcel.writeString(this.name)
    val jersey = this.jersey
    if (jersey == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      jersey.writeToParcel(parcel, flags)
    }
  }
}
