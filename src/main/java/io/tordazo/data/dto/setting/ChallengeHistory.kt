/*
 * Carries a challenge's id, name, participants and creation date as a Parcelable. writeToParcel
 * and createFromParcel must handle fields in the same order: id, name, participant count, each
 * participant, then the date. Changing one side without the other shifts every later read.
 */
package io.tordazo.data.dto.setting

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class ChallengeHistory(val id:Long = 0,
                       val name:String? = "",
                       val participants:List<Participant> = listOf(),
                       val createdDate: Date?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeLong(id)
            // name may be null, and readString on the other side returns it as null.
            writeString(name)

            // The count goes first so the reader knows how many participants to decode. For
            // example, two participants are written as 2 followed by two encoded entries.
            writeInt(participants.size)
            participants.forEach {
                it.writeToParcel(this,flags)
            }
            // Writing it as Serializable lets a null date round-trip back to null.
            writeSerializable(createdDate)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChallengeHistory> {
        override fun createFromParcel(parcel: Parcel): ChallengeHistory {
            return ChallengeHistory(
                parcel.readLong(),
                parcel.readString(),
                arrayListOf<Participant>().apply{
                    // Reads the count written by writeToParcel and decodes exactly that many
                    // entries through Participant.CREATOR, keeping the parcel position aligned for
                    // the date that follows.
                    val size = parcel.readInt()
                    repeat(size) {
                        Participant.CREATOR.createFromParcel(parcel).let { this@apply.add(it) }
                    }
                },
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<ChallengeHistory?> {
            return arrayOfNulls(size)
        }
    }
}
