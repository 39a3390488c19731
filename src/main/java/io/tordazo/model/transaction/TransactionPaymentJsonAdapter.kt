/*
 * Converts TransactionPayment to and from JSON with Moshi, one key per property. fromJson matches
 * each key against a prebuilt options table and hands the value to a per-type adapter that is
 * fetched once from Moshi. A bit mask records which of the three defaulted parameters were seen.
 * If all three were present, fromJson calls the primary constructor; otherwise it calls Kotlin's
 * synthetic defaults constructor by reflection so missing ones get their declared defaults. toJson
 * writes every property in declaration order. The only mutable state is the cached reflective
 * constructor.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.tordazo.enums.PayoutStatus
import io.tordazo.utils.model.Currency

import java.lang.reflect.Constructor

/**
 * The adapters are resolved here in the constructor, so the given Moshi must be able to supply
 * adapters for Currency, CardInfo, PaymentInfo, PayoutStatus and TDSDetail.
 */
class TransactionPaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionPayment>() {

    /**
     * selectName returns a key's index in this list, and the when branches in fromJson are keyed
     * on those indices. Their order must stay aligned with branches 0 to 16.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "refTransactionId", "utr", "amount", "depositAmount", "currency",
            "fee", "gst", "gstBonus", "depositBonus", "netPayout",
            "paymentAmount", "paymentCurrency", "finalCurrency", "cardInfo",
            "paymentInfo", "payoutStatus", "tdsDetail"
        )

    /**
     * javaObjectType asks for the boxed Long to match the nullable property. The third argument is
     * only the field name Moshi uses in its messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType, emptySet(),
            "refTransactionId"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "utr")

    /**
     * One adapter serves all eight Double properties; "amount" only labels it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    /**
     * Shared by currency, paymentCurrency and finalCurrency.
     */
    private val nullableCurrencyAdapter: JsonAdapter<Currency?> =
        moshi.adapter(Currency::class.java, emptySet(), "currency")

    private val nullableCardInfoAdapter: JsonAdapter<CardInfo?> =
        moshi.adapter(CardInfo::class.java, emptySet(), "cardInfo")

    private val nullablePaymentInfoAdapter: JsonAdapter<PaymentInfo?> =
        moshi.adapter(PaymentInfo::class.java, emptySet(), "paymentInfo")

    /**
     * The type is non-null, and fromJson rejects an explicit JSON null for this key.
     */
    private val payoutStatusAdapter: JsonAdapter<PayoutStatus> =
        moshi.adapter(
            PayoutStatus::class.java, emptySet(),
            "payoutStatus"
        )

    private val nullableTDSDetailAdapter: JsonAdapter<TDSDetail?> =
        moshi.adapter(TDSDetail::class.java, emptySet(), "tdsDetail")

    @Volatile
    private var constructorRef: Constructor<TransactionPayment>? = null

    override fun toString(): String {
        // 40 is the exact length of the result: 21 + 18 + 1 characters.
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("TransactionPayment")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TransactionPayment? {
        reader.beginObject()

        // Starts with every bit set, and a set bit later means "use the default". Bits 13, 14 and
        // 15 match the constructor positions of cardInfo, paymentInfo and payoutStatus, and each
        // is cleared when its key appears.
        var mask = -1
        var refTransactionId: Long? = null
        var utr: String? = null
        var amount: Double? = null
        var depositAmount: Double? = null
        var currency: Currency? = null
        var fee: Double? = null
        var gst: Double? = null
        var gstBonus: Double? = null
        var depositBonus: Double? = null
        var netPayout: Double? = null
        var paymentAmount: Double? = null
        var paymentCurrency: Currency? = null
        var finalCurrency: Currency? = null
        var cardInfo: CardInfo? = null
        var paymentInfo: PaymentInfo? = null
        // Nullable here even though the property is not, so fromJson can tell an absent key and
        // leave the default to the constructor.
        var payoutStatus: PayoutStatus? = null
        var tdsDetail: TDSDetail? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> refTransactionId = nullableLongAdapter.fromJson(reader)
                1 -> utr = nullableStringAdapter.fromJson(reader)
                2 -> amount = nullableDoubleAdapter.fromJson(reader)
                3 -> depositAmount = nullableDoubleAdapter.fromJson(reader)
                4 -> currency = nullableCurrencyAdapter.fromJson(reader)
                5 -> fee = nullableDoubleAdapter.fromJson(reader)
                6 -> gst = nullableDoubleAdapter.fromJson(reader)
                7 -> gstBonus = nullableDoubleAdapter.fromJson(reader)
                8 -> depositBonus = nullableDoubleAdapter.fromJson(reader)
                9 -> netPayout = nullableDoubleAdapter.fromJson(reader)
                10 -> paymentAmount = nullableDoubleAdapter.fromJson(reader)
                11 -> paymentCurrency = nullableCurrencyAdapter.fromJson(reader)
                12 -> finalCurrency = nullableCurrencyAdapter.fromJson(reader)
                13 -> {
                    cardInfo = nullableCardInfoAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so an explicit null is passed as
                    // null, which matches the default anyway.
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    paymentInfo = nullablePaymentInfoAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    payoutStatus = payoutStatusAdapter.fromJson(reader)
                    // An explicit null fails with a JsonDataException naming the key. An absent
                    // key instead leaves bit 15 set and yields NONE.
                    if (payoutStatus == null) {
                        throw Util.unexpectedNull(
                            "payoutStatus", "payoutStatus",
                            reader
                        )
                    }
                    mask = mask and 0x8000.inv()
                }
                16 -> tdsDetail = nullableTDSDetailAdapter.fromJson(reader)
                -1 -> {
                    // -1 is an unknown key. Skipping both the name and the value leaves the reader
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -57345 equals the inverse of 0xE000 (0x2000 + 0x4000 + 0x8000 = 57344): all bits set
        // except 13 to 15. That happens only when all three defaulted keys were read. For example,
        // JSON without paymentInfo and payoutStatus gives -1 and not 0xC000, which is -49153, and
        // takes the reflective path.
        return if (mask == -57345) {
            TransactionPayment(
                refTransactionId = refTransactionId,
                utr = utr,
                amount = amount,
                depositAmount = depositAmount,
                currency = currency,
                fee = fee,
                gst = gst,
                gstBonus = gstBonus,
                depositBonus = depositBonus,
                netPayout = netPayout,
                paymentAmount = paymentAmount,
                paymentCurrency = paymentCurrency,
                finalCurrency = finalCurrency,
                cardInfo = cardInfo,
                paymentInfo = paymentInfo,
                payoutStatus = payoutStatus!!,
                tdsDetail = tdsDetail
            )
        } else {
            // This is the synthetic signature Kotlin emits for constructors with defaults: the
            // seventeen parameter types, then an int mask, then a DefaultConstructorMarker. It is
            // looked up once and then cached.
            val localConstructor = constructorRef ?: TransactionPayment::class.java
                .getDeclaredConstructor(
                    Long::class.javaObjectType, String::class.java,
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    Currency::class.java, Double::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, Currency::class.java,
                    Currency::class.java, CardInfo::class.java,
                    PaymentInfo::class.java, PayoutStatus::class.java,
                    TDSDetail::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The synthetic constructor replaces each defaulted parameter whose bit is set with
            // its default. For example, a missing payoutStatus is passed as null here and becomes
            // NONE. The trailing null fills the marker slot.
            localConstructor.newInstance(
                refTransactionId,
                utr,
                amount,
                depositAmount,
                currency,
                fee,
                gst,
                gstBonus,
                depositBonus,
                netPayout,
                paymentAmount,
                paymentCurrency,
                finalCurrency,
                cardInfo,
                paymentInfo,
                payoutStatus,
                tdsDetail,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TransactionPayment?,
    ) {
        // A null value throws here; an adapter wrapped with nullSafe() writes JSON null before
        // this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, even when its value is null. Whether null entries appear in the
        // output depends on the writer's serializeNulls setting.
        with(writer){
            beginObject()
            name("refTransactionId")
            nullableLongAdapter.toJson(writer, value_.refTransactionId)
            name("utr")
            nullableStringAdapter.toJson(writer, value_.utr)
            name("amount")
            nullableDoubleAdapter.toJson(writer, value_.amount)
            name("depositAmount")
            nullableDoubleAdapter.toJson(writer, value_.depositAmount)
            name("currency")
            nullableCurrencyAdapter.toJson(writer, value_.currency)
            name("fee")
            nullableDoubleAdapter.toJson(writer, value_.fee)
            name("gst")
            nullableDoubleAdapter.toJson(writer, value_.gst)
            name("gstBonus")
            nullableDoubleAdapter.toJson(writer, value_.gstBonus)
            name("depositBonus")
            nullableDoubleAdapter.toJson(writer, value_.depositBonus)
            name("netPayout")
            nullableDoubleAdapter.toJson(writer, value_.netPayout)
            name("paymentAmount")
            nullableDoubleAdapter.toJson(writer, value_.paymentAmount)
            name("paymentCurrency")
            nullableCurrencyAdapter.toJson(writer, value_.paymentCurrency)
            name("finalCurrency")
            nullableCurrencyAdapter.toJson(writer, value_.finalCurrency)
            name("cardInfo")
            nullableCardInfoAdapter.toJson(writer, value_.cardInfo)
            name("paymentInfo")
            nullablePaymentInfoAdapter.toJson(writer, value_.paymentInfo)
            name("payoutStatus")
            payoutStatusAdapter.toJson(writer, value_.payoutStatus)
            name("tdsDetail")
            nullableTDSDetailAdapter.toJson(writer, value_.tdsDetail)
            endObject()
        }
    }
}
