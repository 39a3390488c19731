/*
 * Converts FailedWithdrawalResponse to and from a JSON object with Moshi, using per-type adapters
 * fetched once when this adapter is built. fromJson matches keys against a five-entry option table
 * and records in a bit mask which of the three defaulted fields (transactionId, amount, netPayout)
 * arrived. It then calls either the plain constructor or a cached synthetic defaults constructor.
 * tdsDetail may be null or absent, but currency must be present and non-null, and toJson writes
 * all five fields in a fixed order.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.utils.model.Currency
import java.lang.reflect.Constructor

class FailedWithdrawalResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FailedWithdrawalResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transactionId",
            "amount",
            "netPayout",
            "tdsDetail",
            "currency")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "transactionId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "amount")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "netPayout")

    /**
     * fromJson has no unexpectedNull check for this adapter, so a null result for tdsDetail is
     * stored as is.
     */
    private val nullableTDSDetailAdapter: JsonAdapter<TDSDetail?> =
            moshi.adapter(TDSDetail::class.java, emptySet(), "tdsDetail")

    private val currencyAdapter: JsonAdapter<Currency> =
            moshi.adapter(Currency::class.java, emptySet(), "currency")

    @Volatile
    private var constructorRef: Constructor<FailedWithdrawalResponse>? = null

    /**
     * 46 is the exact length of "GeneratedJsonAdapter(FailedWithdrawalResponse)", which is 21 + 24
     * + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("FailedWithdrawalResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FailedWithdrawalResponse {
        var transactionId: Long? = 0L
        var amount: Int? = 0
        var netPayout: Double? = 0.0
        var tdsDetail: TDSDetail? = null
        var currency: Currency? = null
        // Only bits 0x1, 0x2 and 0x4 are ever cleared, one for each field with a default in the
        // class; tdsDetail and currency have no default and no bit.
        var `mask0`: Int = -1
        @Suppress("UNCHECKED_CAST")
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order of options, and -1 marks an unknown key, which is
            // skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();       reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here, while an absent key just keeps the
                    // default.
                    transactionId = longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("transactionId", "transactionId", reader)
                    `mask0` = `mask0` and 0x1.inv()
                }
                1 -> {
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                            "amount", reader)
                    `mask0` = `mask0` and 0x2.inv()
                }
                2 -> {
                    netPayout = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "netPayout", "netPayout", reader)
                    `mask0` = `mask0` and 0x4.inv()
                }
                // An absent key leaves tdsDetail null, the same result as an explicit null.
                3 ->
                    tdsDetail = nullableTDSDetailAdapter.fromJson(reader)
                4 ->
                    currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "currency", "currency", reader)
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared (-1 and not 7), meaning all three defaulted
        // fields were read.
        if (`mask0` == -8) {
            // All parameters are present.
            return FailedWithdrawalResponse(
                    transactionId = transactionId as Long,
                    amount = amount as Int,
                    netPayout = netPayout as Double,
                    tdsDetail = tdsDetail,
                    currency = currency ?: throw Util.missingProperty("currency", "currency",
                            reader)
            )
        } else {
            @Suppress("DEPRECATION")
            var localConstructor = constructorRef
            // The lookup takes the five field types, then the Int mask and the marker class.
            if (localConstructor == null) {
                @Suppress("DEPRECATION")
                localConstructor = FailedWithdrawalResponse::class.java.getDeclaredConstructor(
                        Long::class.java, Int::class.java, Double::class.java, TDSDetail::class.java,
                        Currency::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // A missing amount passes the placeholder 0 with bit 0x2 still set, so the class
            // default is used instead. A missing currency still throws missingProperty.
            val localConstructorArguments = arrayOf<Any?>(
                    transactionId,
                    amount,
                    netPayout,
                    tdsDetail,
                    currency ?: throw Util.missingProperty("currency", "currency", reader),
                    `mask0`,
                    null
            )
            @Suppress(
                    "UNCHECKED_CAST",
                    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
            )
            return localConstructor.newInstance(*localConstructorArguments)
        }
    }

    /**
     * A null value throws rather than writing a JSON null, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FailedWithdrawalResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // The keys are written in the same order as options, and tdsDetail is passed to its
        // adapter as is, null included.
        writer.beginObject()
        writer.name("transactionId");        longAdapter.toJson(writer, value_.transactionId)
        writer.name("amount");               intAdapter.toJson(writer, value_.amount)
        writer.name("netPayout");            doubleAdapter.toJson(writer, value_.netPayout)
        writer.name("tdsDetail");            nullableTDSDetailAdapter.toJson(writer, value_.tdsDetail)
        writer.name("currency");             currencyAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
