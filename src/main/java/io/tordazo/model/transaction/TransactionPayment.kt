/*
 * Holds the payment details of one transaction, which Moshi builds from JSON and Android passes
 * between components as a Parcelable. JSON goes through the generated adapter that @JsonClass
 * requests. The hand-written Creator and writeToParcel move the same seventeen values through a
 * Parcel in one fixed order. Nullable numbers and nested objects travel behind an int flag (0 for
 * null, 1 for present), and the payout status travels as its enum name. Two derived flags sort
 * payout statuses into groups for callers.
 */
package io.tordazo.model.transaction

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.enums.PayoutStatus
import io.tordazo.utils.model.Currency

/**
 * Only cardInfo, paymentInfo and payoutStatus have defaults, and they are the parameters the JSON
 * adapter tracks in its mask. Every other parameter has no default, so it must always be passed,
 * even as null.
 */
@JsonClass(generateAdapter = true)
class TransactionPayment(
    @Json(name = "refTransactionId") val refTransactionId: Long?,
    @Json(name = "utr") val utr: String?,
    @Json(name = "amount") val amount: Double?,
    @Json(name = "depositAmount") val depositAmount: Double?,
    @Json(name = "currency") val currency: Currency?,
    @Json(name = "fee") val fee: Double?,
    @Json(name = "gst") val gst: Double?,
    @Json(name = "gstBonus") val gstBonus: Double?,
    @Json(name = "depositBonus") val depositBonus: Double?,
    @Json(name = "netPayout") val netPayout: Double?,
    @Json(name = "paymentAmount") val paymentAmount: Double?,
    @Json(name = "paymentCurrency") val paymentCurrency: Currency?,
    @Json(name = "finalCurrency") val finalCurrency: Currency?,
    @Json(name = "cardInfo") val cardInfo: CardInfo? = null,
    @Json(name = "paymentInfo") val paymentInfo: PaymentInfo? = null,
    @Json(name = "payoutStatus") val payoutStatus: PayoutStatus = PayoutStatus.NONE,
    @Json(name = "tdsDetail") val tdsDetail: TDSDetail?,
) : Parcelable {
    /**
     * True for five statuses: CREATED, QUEUED, PENDING, PROCESSING and PROCESSED. A payout that is
     * still queued or in progress therefore counts as a success, while NONE, VALIDATION_FAILED or
     * any other status gives false.
     */
    val isPayoutSuccess: Boolean
        get() = payoutStatus == PayoutStatus.CREATED ||
            payoutStatus == PayoutStatus.QUEUED ||
            payoutStatus == PayoutStatus.PENDING ||
            payoutStatus == PayoutStatus.PROCESSING ||
            payoutStatus == PayoutStatus.PROCESSED
    /**
     * A status can make both flags false, for example the default NONE.
     */
    val isPayoutValidationFailed: Boolean
        get() = payoutStatus == PayoutStatus.VALIDATION_FAILED

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionPayment> = Creator()
    }

    class Creator : Parcelable.Creator<TransactionPayment> {
        override fun createFromParcel(source: Parcel): TransactionPayment {
            // Arguments are read by position in exactly the order writeToParcel writes them.
            // Reordering either side, or adding a field to only one side, shifts every later read.
            return TransactionPayment(
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readLong()
                },
                source.readString(),
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readDouble()
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readDouble()
                },
                source.readParcelable(TransactionPayment::class.java.classLoader),
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readDouble()
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readDouble()
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readDouble()
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readDouble()
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readDouble()
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readDouble()
                },
                source.readParcelable(TransactionPayment::class.java.classLoader),
                source.readParcelable(TransactionPayment::class.java.classLoader),
                if (source.readInt() == 0) {
                    null
                } else {
                    // Nested objects are rebuilt directly through their own CREATOR with no class
                    // name in the stream, matching writeToParcel, which calls their writeToParcel
                    // inline.
                    CardInfo.CREATOR.createFromParcel(source)
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    PaymentInfo.CREATOR.createFromParcel(source)
                },
                PayoutStatus.valueOf(source.readString()!!),
                if (source.readInt() == 0) {
                    null
                } else {
                    TDSDetail.CREATOR.createFromParcel(source)
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TransactionPayment?>(size)
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no special contents such as file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel has no null for primitive longs or doubles, so each nullable number is preceded
        // by a presence flag that createFromParcel checks.
        if (refTransactionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(refTransactionId)
        }
        parcel.writeString(utr)
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }

        if (depositAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(depositAmount)
        }
        // writeParcelable records the class name before the contents, or a null marker for null,
        // so currency needs no separate flag.
        parcel.writeParcelable(currency, flags)
        if (fee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(fee)
        }

        if (gst == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(gst)
        }

        if (gstBonus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(gstBonus)
        }

        if (depositBonus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(depositBonus)
        }
        if (netPayout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(netPayout)
        }

        if (paymentAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(paymentAmount)
        }
        parcel.writeParcelable(paymentCurrency, flags)
        parcel.writeParcelable(finalCurrency, flags)
        if (cardInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline without a class name, after its flag, so the reader must know the
            // type. CardInfo.CREATOR is what reads it back.
            cardInfo.writeToParcel(parcel, flags)
        }
        if (paymentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentInfo.writeToParcel(parcel, flags)
        }

        // Written by name rather than ordinal, so reordering PayoutStatus constants does not
        // change what is read back.
        parcel.writeString(payoutStatus.name)

        if (tdsDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tdsDetail.writeToParcel(parcel, flags)
        }
    }
}
