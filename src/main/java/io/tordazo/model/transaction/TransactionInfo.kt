/*
 * Describes one transaction history entry. Moshi fills it from JSON, and declared defaults cover
 * absent keys. It is parcelable, so it can be written to and read from a Parcel. Display helpers
 * turn the type, status, date and amount into localized text and colour resource ids, and they
 * produce the sign and the magnitude of balanceChanged separately. The top-level typeDisplay maps
 * a transaction type to a title string, using the reward type for bonuses. It can also be called
 * directly with isFromTransactionDetail set.
 */
package io.tordazo.model.transaction

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.R
import io.tordazo.data.dto.dashboard.quest.RewardTypes
import io.tordazo.extensions.toText
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import java.util.Date
import kotlin.math.abs

/**
 * Absent keys take the defaults below, while orderId and currency declare none.
 */
@JsonClass(generateAdapter = true)
class TransactionInfo(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "refTransactionId") val refTransactionId: Long = 0,
    @Json(name = "orderId") val orderId: String?,
    @Json(name = "type") val type: TransactionType? = TransactionType.UNKNOWN,
    @Json(name = "rewardType") val rewardType: RewardTypes? = null,
    @Json(name = "status") val status: TransactionStatus = TransactionStatus.PROCESSING,
    @Json(name = "balanceChanged") val balanceChanged: Double = 0.0,
    @Json(name = "tax") val tax: Double = 0.0,
    @Json(name = "prize") val prize: Double = 0.0,
    @Json(name = "currency") val currency: Currency,
    @Json(name = "date") val date: Long = 0,
) : Parcelable {

    fun getTypeDisplay(context: Context): String {
        // Always gets the list-style titles, because isFromTransactionDetail is passed as false.
        return typeDisplay(context, type, false, rewardType)
    }

    fun getDisplayDate(context: Context): String {
        // date is read as milliseconds since the epoch, so the default of 0 shows the epoch
        // instant.
        return Date(date).toText(context, "dd/MM/yyyy  HH:mm:ss")
    }


    /**
     * Returns a colour resource id, not a colour value. Every status other than COMPLETED and
     * PROCESSING, ACTION_REQUIRED included, gets the failed colour.
     */
    fun getStatusTintColor(): Int {
        return when (status) {
            TransactionStatus.COMPLETED -> R.color.status_completed
            TransactionStatus.PROCESSING -> R.color.status_processing
            else -> R.color.status_failed
        }
    }

    fun getStatusDisplay(context: Context): String {
        // ACTION_REQUIRED has its own title but shares the failed tint, and every other status
        // falls back to the failed title.
        return when (status) {
            TransactionStatus.ACTION_REQUIRED -> context.resources.getString(R.string.app_failed_retry_required_title)
            TransactionStatus.COMPLETED -> context.resources.getString(R.string.app_completed_title)
            TransactionStatus.PROCESSING -> context.resources.getString(R.string.app_processing_title)
            else -> context.resources.getString(R.string.app_failed_title)
        }
    }

    fun getSign(): String {
        // Deposit and GST bonuses get no sign at all. Otherwise zero counts as positive, so 0.0
        // gives "+" and -25.0 gives "-".
        return when {
            type == TransactionType.BONUS && (rewardType == RewardTypes.DEPOSIT_BONUS || rewardType == RewardTypes.GST_BONUS) -> ""
            balanceChanged >= 0 -> "+"
            else -> "-"
        }
    }

    fun balanceChangedDisplay(): String {
        // Passes only the magnitude, so -25.0 is passed as 25.0, and getSign supplies the sign.
        return Utils.displayStringWithCurrency(currency, abs(balanceChanged))
    }

    override fun describeContents() = 0

    /**
     * The field order here must match createFromParcel exactly. The nullable type and rewardType
     * are each preceded by an Int flag, 0 for null and 1 for present, and rewardType and status
     * are stored by enum name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(refTransactionId)
        out.writeString(orderId)
        when (type) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                // The type writes itself, so createFromParcel reads it back through
                // TransactionType.CREATOR.
                type.writeToParcel(out, flags)
            }
        }
        when (rewardType) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeString(rewardType.name)
            }
        }
        out.writeString(status.name)
        out.writeDouble(balanceChanged)
        out.writeDouble(tax)
        out.writeDouble(prize)
        out.writeParcelable(currency, flags)
        out.writeLong(date)
    }

    companion object CREATOR : Parcelable.Creator<TransactionInfo> {

        override fun createFromParcel(parcel: Parcel): TransactionInfo {
            // Reads the fields in the order writeToParcel wrote them. valueOf throws if a stored
            // name has no matching enum constant, and the !! calls throw when a string or the
            // currency reads back as null.
            return TransactionInfo(
                id = parcel.readLong(),
                refTransactionId = parcel.readLong(),
                orderId = parcel.readString(),
                type = if (parcel.readInt() == 0) null else TransactionType.CREATOR.createFromParcel(
                    parcel
                ),
                rewardType = if (parcel.readInt() == 0) null else RewardTypes.valueOf(parcel.readString()!!),
                status = TransactionStatus.valueOf(parcel.readString()!!),
                balanceChanged = parcel.readDouble(),
                tax = parcel.readDouble(),
                prize = parcel.readDouble(),
                currency = parcel.readParcelable<Currency>(TransactionInfo::class.java.classLoader)!!,
                date = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TransactionInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Returns an empty string for a null type, for any type not listed, and for a BONUS whose reward
 * type is neither DEPOSIT_BONUS nor GST_BONUS.
 */
fun typeDisplay(
        context: Context,
        type: TransactionType?,
        isFromTransactionDetail: Boolean = false,
        rewardType: RewardTypes? = null): String {
    var s: String = ""
    // With isFromTransactionDetail true, the four challenge outcomes collapse to one challenge
    // title and CANCELLED_RAISE shows the raise title. RAISE uses the raise title either way.
    when (type) {
        TransactionType.TOPUP -> s = context.resources.getString(R.string.app_coins_topup_title)
        TransactionType.DEPOSIT -> s = context.resources.getString(R.string.app_deposit_title)
        // WITHDRAWAL and WITHDRAWAL_CONFIRMATION share one title.
        TransactionType.WITHDRAWAL, TransactionType.WITHDRAWAL_CONFIRMATION -> s =
                context.resources.getString(R.string.app_withdrawal_title)
        TransactionType.WITHDRAWAL_REFUND -> s =
                context.resources.getString(R.string.app_withdrawal_refund_title)
        TransactionType.JOINED_CHALLENGE -> s = if (isFromTransactionDetail)
            context.resources.getString(R.string.app_challenge_title) else
            context.resources.getString(R.string.app_transaction_joined_challenge_title)
        TransactionType.WON_CHALLENGE -> s = if (isFromTransactionDetail)
            context.resources.getString(R.string.app_challenge_title) else
            context.resources.getString(R.string.app_transaction_won_challenge_title)
        TransactionType.TIED_CHALLENGE -> s = if (isFromTransactionDetail)
            context.resources.getString(R.string.app_challenge_title) else
            context.resources.getString(R.string.app_transaction_tied_challenge_title)
        TransactionType.CANCELLED_CHALLENGE -> s = if (isFromTransactionDetail)
            context.resources.getString(R.string.app_challenge_title) else
            context.resources.getString(R.string.app_transaction_cancelled_challenge_title)
        TransactionType.RAISE -> s = context.resources.getString(R.string.app_raise_title)
        TransactionType.CANCELLED_RAISE -> s = if (isFromTransactionDetail)
            context.resources.getString(R.string.app_raise_title) else
            context.resources.getString(R.string.app_transaction_cancelled_raise_title)
        TransactionType.PURCHASED_CARD -> s =
                context.resources.getString(R.string.app_card_purchase_title)
        // QUEST_REWARD shows the generic bonus title whatever rewardType holds.
        TransactionType.QUEST_REWARD -> s = context.resources.getString(R.string.app_bonus_title)
        TransactionType.FY_TAX_DEDUCTED -> s =
                context.resources.getString(R.string.app_transaction_tds_payment_title)
        TransactionType.BONUS -> when (rewardType) {
            RewardTypes.DEPOSIT_BONUS -> s =
                    context.resources.getString(R.string.app_deposit_bonus_title)
            RewardTypes.GST_BONUS -> s = context.resources.getString(R.string.app_gst_bonus_title)
            else -> {}
        }
        TransactionType.PARTNER_GIFT -> s =
                context.resources.getString(R.string.app_partner_gift_title)
        else -> {}
    }
    return s
}
