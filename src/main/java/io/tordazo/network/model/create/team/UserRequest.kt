/*
 * Carries a user's profile fields to the network as JSON and between Android components as a
 * Parcelable. The two secondary constructors build partial requests and leave the other fields
 * null. writeToParcel and Creator.createFromParcel must handle the fields in the same order, and
 * the nullable team object and stateId are each preceded by a 0/1 presence flag. CREATOR exposes
 * the Creator as the static field that Android looks up.
 */
package io.tordazo.network.model.create.team

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserRequest(
    @Json(name = "id")
    var id: String? = null,

    @Json(name = "email")
    var email: String? = null,

    @Json(name = "firstName")
    var firstName: String? = null,

    @Json(name = "lastName")
    var lastName: String? = null,

    @Json(name = "userTeam")
    var myTeamRequest: MyTeamRequest? = null,

    @Json(name = "dateOfBirth")
    var dateOfBirth: String? = null,

    @Json(name = "countryCode")
    var countryCode: String? = null,

    @Json(name = "stateId")
    var stateId: Long? = null,

    @Json(name = "mobileNumber")
    var mobileNumber: String? = null
) : Parcelable {

    /**
     * The positional arguments fill id, email, firstName and lastName, and every later field
     * starts at its null default.
     */
    constructor(firstName: String,
            lastName: String,
            countryCode: String
    ) : this(null, null, firstName, lastName) {
        this.firstName = firstName
        this.lastName = lastName
        // countryCode is not passed to the primary constructor, so it is assigned here.
        this.countryCode = countryCode
    }

    constructor(myTeamRequest: MyTeamRequest) : this(null, null, null, null, myTeamRequest, null, null, null, null)

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // A null team writes only 0. A present team writes 1, followed by whatever
        // MyTeamRequest.writeToParcel writes.
        if (myTeamRequest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            myTeamRequest!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(dateOfBirth)
        parcel.writeString(countryCode)
        // Example: stateId 7 writes 1 and then 7L, while null writes only 0, so the reader checks
        // the flag before it reads a long.
        if (stateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(stateId!!)
        }
        parcel.writeString(mobileNumber)
    }

    class Creator : Parcelable.Creator<UserRequest> {
        /**
         * Fields are read in the order they were written, and any mismatch would shift every later
         * field.
         */
        override fun createFromParcel(parcel: Parcel): UserRequest {
            return UserRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MyTeamRequest.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRequest> = Creator()
    }
}
