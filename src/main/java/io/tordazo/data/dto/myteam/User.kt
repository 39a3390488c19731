/*
 * Holds a user profile and moves it between Android components through a Parcel. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them back in exactly that
 * order, so adding, removing or reordering a field means changing both sides together. The
 * nullable team, login count and supporter list are each preceded by an int flag: 0 means null and
 * 1 means a value follows. Nullable strings rely on Parcel's own null handling. UserTeam and
 * Supporter write and read their own records inside the same stream.
 */
package io.tordazo.data.dto.myteam

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.network.model.user.Supporter

class User(
        val id: String,
        val email: String?,
        val name: String?,
        val userTeam: UserTeam?,
        val favoriteClubs: List<String>?,
        val promoCode: String?,
        val dateOfBirth: String?,
        val country: String?,
        val state: String?,
        val city: String?,
        val street: String?,
        val house: String?,
        val numberLogins: Int?,
        val isSubscribed: Boolean,
        val allowedToUsePayedVersion: Boolean,
        val supporters: List<Supporter>?,
        val countryCode: String?,
        val mobileNumber: String?
) : Parcelable {

    /**
     * Reports empty when any one of id, email or name is blank or null, not only when all are.
     * User.empty returns true, and so does a user with an id but no email.
     */
    fun isEmpty(): Boolean {
        return id.isEmpty() ||
                email.isNullOrEmpty() ||
                name.isNullOrEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(email)
            writeString(name)

            // createFromParcel reads this flag first and calls UserTeam.CREATOR only when it is
            // non-zero.
            if (userTeam == null) writeInt(0)
            else {
                writeInt(1)
                userTeam.writeToParcel(parcel, flags)
            }

            // Parcel encodes a null list itself, and createStringArrayList on the reading side
            // returns null or the list, so no flag is needed here.
            writeStringList(favoriteClubs)
            writeString(promoCode)
            writeString(dateOfBirth)
            writeString(country)
            writeString(state)
            writeString(city)
            writeString(street)
            writeString(house)

            // For 42 the stream holds 1 then 42; for null it holds only 0.
            if (numberLogins == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(numberLogins)
            }

            // The reader treats any non-zero int as true.
            writeInt(if (isSubscribed) 1 else 0)
            writeInt(if (allowedToUsePayedVersion) 1 else 0)

            // Writes the flag, then the count, then each supporter in order. The reader uses the
            // count to know how many Supporter records to read. An empty list writes 1 then 0 and
            // comes back as an empty list, not null.
            if (supporters == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(supporters.size)
                for (supporter in supporters) {
                    supporter.writeToParcel(parcel, flags)
                }
            }

            writeString(countryCode)
            writeString(mobileNumber)
        }
    }

    companion object {
        /**
         * Placeholder made of blank strings, so isEmpty is true for it. Its team is
         * UserTeam.empty, while supporters, countryCode and mobileNumber are null.
         */
        val empty = User(
                id = "",
                email = "",
                name = "",
                userTeam = UserTeam.empty,
                favoriteClubs = emptyList(),
                promoCode = "",
                dateOfBirth = "",
                country = "",
                state = "",
                city = "",
                street = "",
                house = "",
                numberLogins = 0,
                isSubscribed = false,
                allowedToUsePayedVersion = false,
                supporters = null,
                countryCode = null,
                mobileNumber = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return with(parcel) {
                    // writeToParcel writes a non-null id here, so the non-null assertion holds for
                    // parcels it produced. A parcel with a null in this position throws.
                    val id = readString()!!
                    val email = readString()
                    val name = readString()
                    val userTeam: UserTeam? = if (readInt() == 0) null
                    else UserTeam.CREATOR.createFromParcel(parcel)
                    val favoriteClubs = createStringArrayList()
                    val promoCode = readString()
                    val dateOfBirth = readString()
                    val country = readString()
                    val state = readString()
                    val city = readString()
                    val street = readString()
                    val house = readString()
                    val numberLogins: Int? = if (readInt() == 0) null else readInt()
                    val isSubscribed = readInt() != 0
                    val allowedToUsePayedVersion = readInt() != 0
                    val haveSuppoters = readInt() != 0
                    var supporters: ArrayList<Supporter>? = null

                    if (haveSuppoters) {
                        val size = readInt()
                        supporters = ArrayList(size)
                        for (i in 0 until size) {
                            supporters.add(Supporter.CREATOR.createFromParcel(parcel))
                        }
                    }

                    // countryCode and mobileNumber are read inside this argument list. Kotlin
                    // evaluates arguments left to right, so they are read last, which matches the
                    // order they were written.
                    User(
                            id = id,
                            email = email,
                            name = name,
                            userTeam = userTeam,
                            favoriteClubs = favoriteClubs,
                            promoCode = promoCode,
                            dateOfBirth = dateOfBirth,
                            country = country,
                            state = state,
                            city = city,
                            street = street,
                            house = house,
                            numberLogins = numberLogins,
                            isSubscribed = isSubscribed,
                            allowedToUsePayedVersion = allowedToUsePayedVersion,
                            supporters = supporters,
                            countryCode = readString(),
                            mobileNumber = readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
