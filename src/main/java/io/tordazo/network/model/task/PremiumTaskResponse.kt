/*
 * Holds a task's status and optional quest results, read from JSON through Moshi and passed
 * between Android components as a Parcelable. writeToParcel writes the status name, then a 0/1
 * presence flag, then the results only when present. Creator.createFromParcel reads them back in
 * that same order, so the two must change together.
 */
package io.tordazo.network.model.task

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.data.dto.dashboard.quest.QuestResults
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
class PremiumTaskResponse(
    @Json(name = "taskStatus")
    val taskStatus: TaskStatus = TaskStatus.PENDING,
    @Json(name = "results")
    val results: QuestResults? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored by enum name; valueOf on read throws if the name no longer matches a TaskStatus
        // constant.
        out.writeString(taskStatus.name)
        // Presence flag for the optional results
        if (results == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            results.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<PremiumTaskResponse> {
        override fun createFromParcel(parcel: Parcel): PremiumTaskResponse {
            return PremiumTaskResponse(
                TaskStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Must consume exactly the bytes that results.writeToParcel wrote, or the
                    // parcel falls out of step.
                    parcelableCreator<QuestResults>().createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<PremiumTaskResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PremiumTaskResponse> = Creator()
    }

}
