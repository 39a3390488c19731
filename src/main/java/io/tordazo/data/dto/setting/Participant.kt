/*
 * Carries a user id and a Jersey between Android components as a Parcelable. The write order and
 * the read order must match.
 */
package io.tordazo.data.dto.setting

import android.os.Parcel
import android.os.Parcelable

import io.tordazo.data.dto.register.Jersey

class Participant(val userId: String = "",
                  val jerseys: Jersey = Jersey()) : Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   /**
    * Writes userId first and then delegates the rest to Jersey's own writeToParcel.
    */
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(userId)
      jerseys.writeToParcel(parcel, flags)
   }

   class Creator : Parcelable.Creator<Participant> {
      override fun createFromParcel(parcel: Parcel): Participant {
         // Reads in the same order as writeToParcel; a null userId would throw through the !!
         // operator.
         return Participant(parcel.readString()!!, Jersey.CREATOR.createFromParcel(parcel))
      }

      override fun newArray(size: Int): Array<Participant?> {
         return arrayOfNulls(size)
      }

   }
   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Participant> = Creator()
   }
}
