/*
 * Holds one transaction record decoded by a Moshi-generated adapter and turns its raw payment and
 * challenge data into display strings for a detail screen. The type checks sort the record into
 * challenge, withdrawal, deposit or top-up, and each group reads its own nested object. Challenge
 * amounts are formatted in the challenge's currency. Payment amounts use the payment currency, or
 * Utils.mainCurrency() when it is missing. Every amount passes through abs, so its direction is
 * shown separately by resultSign, challengeResultSign or extraSign. The hand-written Parcelable
 * code writes and reads the fields in one fixed order, with a 0/1 presence flag before each
 * nullable field.
 */
package io.tordazo.model.transaction

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.R
import io.tordazo.data.dto.dashboard.ChallengeStatus
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.extensions.toText
import io.tordazo.extensions.capitalizeFirstCharacter
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * When a JSON key is absent, the generated adapter uses these constructor defaults. An explicit
 * JSON null still yields null, so every getter below handles null type, status, date, payment and
 * challenge.
 */
@JsonClass(generateAdapter = true)
class TransactionDetail(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "type") val type: TransactionType? = TransactionType.UNKNOWN,
    @Json(name = "status") val status: TransactionStatus? = TransactionStatus.COMPLETED,
    @Json(name = "date") val date: Long? = -1,
    @Json(name = "payment") val payment: TransactionPayment? = null,
    @Json(name = "challenge") val challenge: TransactionChallenge? = null
) : Parcelable {

    /**
     * True for exactly these six challenge-related types. A null type matches none of them and
     * gives false.
     */
    val isChallengeType: Boolean
        get() {
            return type == TransactionType.JOINED_CHALLENGE
                    || type == TransactionType.CANCELLED_CHALLENGE
                    || type == TransactionType.WON_CHALLENGE
                    || type == TransactionType.TIED_CHALLENGE
                    || type == TransactionType.RAISE
                    || type == TransactionType.CANCELLED_RAISE
        }

    /**
     * WITHDRAWAL_RETRY is not part of this group and is tested on its own by
     * isWithdrawalRetryType.
     */
    val isWithdrawalType: Boolean
        get() {
            return type == TransactionType.WITHDRAWAL
                    || type == TransactionType.WITHDRAWAL_CONFIRMATION
                    || type == TransactionType.WITHDRAWAL_REFUND
        }

    val isWithdrawalRetryType: Boolean
        get() {
            return type == TransactionType.WITHDRAWAL_RETRY
        }

    val isDepositType: Boolean
        get() {
            return type == TransactionType.DEPOSIT
        }

    val isTopUpType: Boolean
        get() {
            return type == TransactionType.TOPUP
        }

    val isRMChallenge: Boolean
        get() {
            // With no challenge, the left side is null and the result is false.
            return challenge?.currency === Currency.INR
        }

    /**
     * Branch order matters: an official challenge shows the fixed text even if it has a name.
     * Otherwise a non-empty name is inserted into the resource format string, and with neither the
     * result is an empty string.
     */
    fun getChallengeName(context: Context): String {
        return when {
            challenge?.official == true -> "Official Challenge"
            challenge?.name?.isNotEmpty() == true -> {
                String.format(
                    context.resources.getString(R.string.app_challenge_details_screen_title),
                    challenge?.name
                )
            }
            else -> ""
        }
    }

    /**
     * Only these credit types get "+". Every other type gets "-", including JOINED_CHALLENGE,
     * RAISE, the withdrawal types, UNKNOWN and a null type.
     */
    val resultSign: String
        get() {
            return when (type) {
                TransactionType.DEPOSIT,
                TransactionType.TOPUP,
                TransactionType.WITHDRAWAL_REFUND,
                TransactionType.WON_CHALLENGE,
                TransactionType.TIED_CHALLENGE,
                TransactionType.CANCELLED_CHALLENGE,
                TransactionType.CANCELLED_RAISE -> "+"
                else -> "-"
            }
        }

    val challengeResultSign: String
        get() {
            // The sign follows the actual balance change, e.g. balanceChanged -25.0 gives "-",
            // 10.0 gives "+", and 0.0 or no challenge gives "".
            return getSign(challenge?.balanceChanged ?: 0.toDouble())
        }

    val extraSign: String
        get() {
            // Joining takes the extras away ("-") and cancelling gives them back ("+"); other
            // types get "". With no challenge, challenge?.extras is null, which is not equal to
            // 0.0, so a JOINED_CHALLENGE record still gets "-".
            return if (challenge?.extras != 0.toDouble() && type == TransactionType.JOINED_CHALLENGE) "-"
            else if (challenge?.extras != 0.toDouble() && type == TransactionType.CANCELLED_CHALLENGE) "+" else ""
        }

    val challengeCurrency: Currency?
        get() {
            return challenge?.currency
        }

    val currency: Currency?
        get() {
            return payment?.paymentCurrency
        }

    /**
     * A joined challenge or raise that has reached this screen uses the lost description, and both
     * cancelled types share one text. Non-challenge types get "".
     */
    fun getChallengeBottomText(context: Context): String {
        return when (type) {
            TransactionType.WON_CHALLENGE -> context.resources.getString(R.string.app_transaction_challenge_won_description_title)
            TransactionType.TIED_CHALLENGE -> context.resources.getString(R.string.app_transaction_challenge_tied_description_title)
            TransactionType.JOINED_CHALLENGE,
            TransactionType.RAISE -> context.resources.getString(R.string.app_transaction_challenge_lost_description_title)
            TransactionType.CANCELLED_CHALLENGE,
            TransactionType.CANCELLED_RAISE -> context.resources.getString(R.string.app_transaction_challenge_cancelled_description_title)
            else -> ""
        }
    }

    /**
     * Same pattern for each challenge amount below: the smart cast on the val challenge allows
     * direct access, and the magnitude is formatted in the challenge currency. For example,
     * netResult -40.0 is shown as 40 with the currency. With no challenge,
     * Utils.zeroValueWithCurrency() is shown instead.
     */
    val challengeNetResult: String
        get() {
            return if (challenge != null) {
                Utils.displayStringWithCurrency(
                    challenge.currency,
                    abs(challenge.netResult)
                )
            } else {
                Utils.zeroValueWithCurrency()
            }
        }

    val stake: String
        get() {
            return if (challenge != null) {
                Utils.displayStringWithCurrency(
                    challenge.currency,
                    abs(challenge.stake)
                )
            } else {
                Utils.zeroValueWithCurrency()
            }
        }

    val fee: String
        get() {
            return if (challenge != null) {
                Utils.displayStringWithCurrency(
                    challenge.currency,
                    abs(challenge.fee)
                )
            } else {
                Utils.zeroValueWithCurrency()
            }
        }

    val bonusUsed: String
        get() {
            return if (challenge != null) {
                Utils.displayStringWithCurrency(
                    challenge.currency,
                    abs(challenge.bonusUsed)
                )
            } else {
                Utils.zeroValueWithCurrency()
            }
        }

    /**
     * Uses balanceChanged, the same value whose sign challengeResultSign reports, so the screen
     * shows the sign and this magnitude side by side.
     */
    val balanceCharged: String
        get() {
            return if (challenge != null) {
                Utils.displayStringWithCurrency(
                    challenge.currency,
                    abs(challenge.balanceChanged)
                )
            } else {
                Utils.zeroValueWithCurrency()
            }
        }

    val extra: String
        get() {
            return if (challenge != null) {
                Utils.displayStringWithCurrency(
                    challenge.currency,
                    abs(challenge.extras)
                )
            } else {
                Utils.zeroValueWithCurrency()
            }
        }

    val prize: String
        get() {
            return if (challenge != null) {
                Utils.displayStringWithCurrency(
                    challenge.currency,
                    abs(challenge.prize)
                )
            } else {
                Utils.zeroValueWithCurrency()
            }
        }

    val tax: String
        get() {
            return if (challenge != null) {
                Utils.displayStringWithCurrency(
                    challenge.currency,
                    abs(challenge.tax)
                )
            } else {
                Utils.zeroValueWithCurrency()
            }
        }

    val seat: String
        get() {
            // With no challenge, both template parts print as null, giving the text "null/null".
            return "${challenge?.takenSeat}/${challenge?.maxSeat}"
        }

    fun getPayoutMethod(context: Context): String {
        // If the challenge or its payMethod is missing, SEPARATED_POT_100_0_0 is used.
        // displayPercentValue is passed to getString as a string resource id.
        return context.resources.getString(
            (challenge?.payMethod ?: PayoutMethod.SEPARATED_POT_100_0_0).displayPercentValue
        )
    }

    val finalPosition: String
        get() {
            // A position is shown only for a past, non-tied challenge with a non-zero place, e.g.
            // place 2 and takenSeat 8 give "2/8". A missing challenge fails the first test and
            // gives "-".
            return if (challenge?.challengeStatus == ChallengeStatus.PAST &&
                type != TransactionType.TIED_CHALLENGE &&
                challenge?.place != 0
            ) "${challenge?.place}/${challenge?.takenSeat}" else "-"
        }

    fun getTypeDisplay(context: Context): String {
        // The null check lets type smart-cast to non-null for typeDisplay. A null type shows "-".
        return if (type != null) typeDisplay(context, type, true) else "-"
    }

    // A date of -1 marks a transaction without a known date.
    fun getJoiningDate(context: Context): String {
        // Uses the same date format as getDisplayDate, with two spaces between the date and the
        // time.
        return if (date != null && date != -1L)
            Date(date).toText(
                context = context,
                format = "dd/MM/yyyy  HH:mm:ss"
            ) else "-"
    }

    fun getWinnerPlace(context: Context): String {
        // Only places 1 to 3 have a label. Any other place, or a missing challenge, gives "".
        return when (challenge?.place) {
            1 -> context.getString(R.string.app_you_won_title)
            2 -> context.getString(R.string.app_2nd_place_title)
            3 -> context.getString(R.string.app_3rd_place_title)
            else -> ""
        }
    }

    val amount: String
        get() {
            // A top-up is always shown in COINS, whatever paymentCurrency says. Every other type
            // uses the payment currency, or the main currency when it is missing.
            return if (this.type == TransactionType.TOPUP) Utils.displayStringWithCurrency(
                Currency.COINS,
                abs(payment?.amount ?: 0.toDouble())
            ) else Utils.displayStringWithCurrency(
                payment?.paymentCurrency ?: Utils.mainCurrency(),
                abs(payment?.amount ?: 0.toDouble())
            )
        }

    val depositAmount: String
        get() {
            // Same pattern for the payment amounts below: the currency falls back to
            // Utils.mainCurrency() and a missing payment or value is shown as zero.
            return Utils.displayStringWithCurrency(
                payment?.paymentCurrency ?: Utils.mainCurrency(),
                abs(payment?.depositAmount ?: 0.toDouble())
            )
        }

    val paymentFee: String
        get() {
            return Utils.displayStringWithCurrency(
                payment?.paymentCurrency ?: Utils.mainCurrency(),
                abs(payment?.fee ?: 0.toDouble())
            )
        }

    fun getSign(value: Double): String {
        return when {
            value > 0 -> "+"
            value < 0 -> "-"
            else -> ""
        }
    }

    fun hasGSTBonus(): Boolean {
        // Strictly greater than zero, so a missing payment, a zero bonus or a negative bonus all
        // give false. hasDepositBonus follows the same rule.
        return (payment?.gstBonus ?: 0.0) > 0
    }

    fun hasDepositBonus(): Boolean {
        return (payment?.depositBonus ?: 0.0) > 0
    }

    val paymentGST: String
        get() {
            return Utils.displayStringWithCurrency(
                payment?.paymentCurrency ?: Utils.mainCurrency(),
                abs(payment?.gst ?: 0.toDouble())
            )
        }

    val GSTBonus: String
        get() {
            return Utils.displayStringWithCurrency(
                payment?.paymentCurrency ?: Utils.mainCurrency(),
                abs(payment?.gstBonus ?: 0.toDouble())
            )
        }

    val cashBonus: String
        get() {
            return Utils.displayStringWithCurrency(
                payment?.paymentCurrency ?: Utils.mainCurrency(),
                abs(payment?.depositBonus ?: 0.toDouble())
            )
        }

    val totalCharged: String
        get() {
            return Utils.displayStringWithCurrency(
                payment?.paymentCurrency ?: Utils.mainCurrency(),
                abs(payment?.paymentAmount ?: 0.toDouble())
            )
        }

    val netPayout: String
        get() {
            return Utils.displayStringWithCurrency(
                payment?.paymentCurrency ?: Utils.mainCurrency(),
                abs(payment?.netPayout ?: 0.toDouble())
            )
        }

    val staticsCardName: String
        get() {
            // Calling toString on a null value gives the text "null", so a missing payment or
            // cardInfo shows that text rather than an empty string.
            return payment?.cardInfo?.name.toString()
        }

    val staticsCardNumber: String
        get() {
            // Reads cardInfo.amount, not a card number field.
            return payment?.cardInfo?.amount.toString()
        }

    fun getPaymentMethod(context: Context): String {
        // CARD is described by cardType, UPI and EMI by the uppercased enum name, and the other
        // methods by string resources. A missing payment, paymentInfo or method falls through to
        // "".
        return when (payment?.paymentInfo?.method) {
            PaymentMethod.CARD -> cardType
            PaymentMethod.NETBANKING -> context.resources.getString(R.string.app_netbanking_title)
            PaymentMethod.UPI,
            PaymentMethod.EMI -> payment!!.paymentInfo!!.method!!.name.uppercase(Locale.getDefault())
            PaymentMethod.WALLET -> context.resources.getString(R.string.app_e_wallet_title)
            PaymentMethod.PAYLATER -> context.resources.getString(R.string.app_pay_later_title)
            PaymentMethod.COINS -> context.resources.getString(R.string.app_tordazo_wallet_title)
            else -> ""
        }
    }

    fun getDisplayDate(context: Context): String {
        return if (date != null && date != -1L)
            Date(date).toText(
                context = context,
                format = "dd/MM/yyyy  HH:mm:ss"
            ) else "-"
    }

    val bankName: String
        get() {
            return payment?.paymentInfo?.bank ?: ""
        }

    private val cardType: String
        get() {
            // Falls back to "Card" only when network or type equals the empty string. A null
            // network or type is not equal to "", so it is printed as null inside the text, e.g.
            // network Visa with a null type gives "Visa null".
            return if (payment?.paymentInfo?.card?.network != ""
                && payment?.paymentInfo?.card?.type != ""
            )
                "${payment?.paymentInfo?.card?.network} ${payment?.paymentInfo?.card?.type}"
            else "Card"
        }

    val walletName: String
        get() {
            // A missing wallet becomes "" before capitalization.
            return (payment?.paymentInfo?.wallet ?: "").capitalizeFirstCharacter()
        }

    val cardNumber: String
        get() {
            // Shows only the stored last four digits behind a mask. A null or empty last4 gives
            // "".
            return if (payment?.paymentInfo?.card?.last4.isNullOrEmpty())
                ""
            else
                "**** **** **** **** ${payment?.paymentInfo?.card?.last4}"
        }

    val accountNumber: String
        get() {
            return if (payment?.paymentInfo?.bankLast4.isNullOrEmpty())
                ""
            else
                "**** **** **** ${payment?.paymentInfo?.bankLast4}"
        }

    val transactionId: String
        get() {
            return id.toString()
        }

    val originalTransactionId: String
        get() {
            // A missing payment or refTransactionId gives the text "null".
            return payment?.refTransactionId.toString()
        }

    fun universalTransactionReference(): String {
        // A missing UTR is shown as "-".
        return payment?.utr ?: "-"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, type, status, date, payment and challenge in this order, putting 0 for null or 1
     * for present before each nullable field. createFromParcel must read in exactly the same
     * order. Status is stored by its enum name, so renaming a TransactionStatus constant breaks
     * valueOf on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            type.writeToParcel(out, flags)
        }
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(status.name)
        }
        if (date == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(date)
        }
        if (payment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            payment.writeToParcel(out, flags)
        }
        if (challenge == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            challenge.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetail> = object :
            Parcelable.Creator<TransactionDetail> {

            // Kotlin evaluates named arguments in the order they are written, so these reads
            // consume the parcel in write order. A 0 flag restores null, not the constructor
            // defaults such as UNKNOWN, COMPLETED or -1.
            override fun createFromParcel(parcel: Parcel): TransactionDetail {
                return TransactionDetail(
                    id = parcel.readLong(),
                    type = if (parcel.readInt() == 0) null else TransactionType.CREATOR.createFromParcel(parcel),
                    status = if (parcel.readInt() == 0) null else TransactionStatus.valueOf(parcel.readString()!!),
                    date = if (parcel.readInt() == 0) null else parcel.readLong(),
                    payment = if (parcel.readInt() == 0) null else TransactionPayment.CREATOR.createFromParcel(parcel),
                    challenge = if (parcel.readInt() == 0) null else TransactionChallenge.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<TransactionDetail?> {
                // Returns an array filled with nulls, as Parcelable.Creator requires for typed
                // array creation.
                return arrayOfNulls(size)
            }
        }
    }
}
