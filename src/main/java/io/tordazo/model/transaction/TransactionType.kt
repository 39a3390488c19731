/*
 * Lists the kinds of transaction and makes each one Parcelable, so a type travels through a Parcel
 * as its constant name.
 */
package io.tordazo.model.transaction

import android.os.Parcel
import android.os.Parcelable

enum class TransactionType : Parcelable {
    UNKNOWN,
    QUEST_REWARD,
    TOPUP,
    DEPOSIT,
    WITHDRAWAL_CONFIRMATION,
    WITHDRAWAL,
    WITHDRAWAL_REFUND,
    WITHDRAWAL_RETRY,
    JOINED_CHALLENGE,
    WON_CHALLENGE,
    TIED_CHALLENGE,
    CANCELLED_CHALLENGE,
    RAISE,
    CANCELLED_RAISE,
    PURCHASED_CARD,
    FY_TAX_DEDUCTED,
    BONUS,
    REWARD,
    PARTNER_GIFT;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionType> = Creator()
    }

    class Creator : Parcelable.Creator<TransactionType> {
        /**
         * valueOf throws on a name that no constant has, and !! throws on null. writeToParcel
         * always writes an existing name.
         */
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TransactionType?>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the name rather than the ordinal, so reordering the constants does not change
        // what is read back.
        parcel.writeString(name)
    }
}
