/*
 * Holds the challenge id and optional task id used to join a challenge. JSON goes through
 * CommonJoinChallengeJsonAdapter and Parcel through writeToParcel and Creator.
 */
package io.tordazo.data.dto.challenge

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonJoinChallenge(
    @Json(name = "challengeId") val challengeId: Long = 0,
    @Json(name = "taskId") val taskId: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(challengeId)
            // writeString accepts null and readString returns it, so a missing taskId round-trips
            // as null.
            writeString(taskId)
        }
    }

    class Creator : Parcelable.Creator<CommonJoinChallenge> {
        override fun createFromParcel(parcel: Parcel): CommonJoinChallenge {
            // The read order must mirror writeToParcel, long before string.
            return CommonJoinChallenge(
                challengeId = parcel.readLong(),
                taskId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommonJoinChallenge?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonJoinChallenge> = Creator()
    }
}
