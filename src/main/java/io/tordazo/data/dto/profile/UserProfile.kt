/*
 * Holds a user's profile, including friend status, jersey, rank and a list of per-currency
 * figures, and flattens it into an Android Parcel and back. writeToParcel encodes the boolean, the
 * optional jersey and the list with small int headers, and CREATOR reads them in the same
 * sequence. Any field that is added or reordered must be mirrored in both places, or every later
 * read shifts.
 */
package io.tordazo.data.dto.profile

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.data.dto.register.Jersey
import io.tordazo.network.model.account.CurrencyInfo

class UserProfile(
    val userId: String = "",
    val email: String? = "",
    var name: String? = "",
    var firstName: String? = "",
    var lastName: String? = "",
    val friendsCount: Int = 0,
    val won: String? = "",
    var isFriend: Boolean = false,
    val jersey: Jersey? = Jersey(),
    val teamName: String? = "",
    val rank: Int = 0,
    val currencyRelatedInfos: List<CurrencyInfo> = emptyList()
) :
    Parcelable {

    companion object {
        val empty = UserProfile()

        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> =
            object : Parcelable.Creator<UserProfile> {
                override fun createFromParcel(parcel: Parcel): UserProfile =
                    UserProfile(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        when (parcel.readInt()) {
                            // A leading int of 0 means no jersey was written, and any other value
                            // means jersey bytes follow.
                            0 -> null
                            else -> Jersey.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt().let { size ->
                            ArrayList<CurrencyInfo>(size).also { list ->
                                repeat(size) {
                                    // Entries are read one after another by the imported
                                    // CurrencyInfo's CREATOR. For example, a count of 2 produces
                                    // two reads, and a count of 0 leaves an empty list.
                                    list.add(CurrencyInfo.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    )

                override fun newArray(size: Int): Array<UserProfile?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeInt(friendsCount)
        parcel.writeString(won)
        // Stores isFriend as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isFriend) 1 else 0)
        // Writes 1 before the jersey bytes, or 0 with nothing after it when the jersey is null,
        // matching the flag the reader checks.
        when (jersey) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                jersey.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(teamName)
        parcel.writeInt(rank)
        parcel.writeInt(currencyRelatedInfos.size).also {
            currencyRelatedInfos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
