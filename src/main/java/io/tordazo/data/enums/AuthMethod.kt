/*
 * Lists the sign-in methods and makes them Parcelable by writing only the constant's name, which
 * Creator reads back with valueOf, so writer and reader must agree on names.
 */
package io.tordazo.data.enums

import android.os.Parcel
import android.os.Parcelable

enum class AuthMethod : Parcelable {
    USER_PASS,
    FACEBOOK,
    MOBILE,
    EMAIL;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthMethod> = Creator()
    }

    class Creator : Parcelable.Creator<AuthMethod> {
        override fun createFromParcel(parcel: Parcel): AuthMethod {
            // valueOf throws when the stored name matches no constant, and !! throws on a null
            // string.
            return AuthMethod.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AuthMethod?> {
            return arrayOfNulls(size)
        }
    }
}
