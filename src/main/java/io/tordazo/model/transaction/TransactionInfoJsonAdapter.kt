/*
 * Reads and writes TransactionInfo as a JSON object of eleven named fields through Moshi, passing
 * each value to an adapter that is fetched once from the Moshi instance when this adapter is
 * built. Reading walks the object, matches each name against a fixed option table, and records in
 * a bit mask which defaulted properties appeared. The mask decides whether the plain constructor
 * or a defaults constructor found by reflection builds the result, and that constructor is cached
 * in a volatile field shared across calls. Writing emits all eleven fields in a fixed order.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.tordazo.data.dto.dashboard.quest.RewardTypes
import io.tordazo.utils.model.Currency

import java.lang.reflect.Constructor

class TransactionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionInfo>() {
    /**
     * selectName returns the position of the matched name in this list, so the order here must
     * match the branch numbers in fromJson; inserting or reordering a name would send values to
     * the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "refTransactionId", "orderId", "type", "rewardType",
                "status", "balanceChanged", "tax", "prize", "currency", "date")

    /**
     * Shared by id, refTransactionId and date; the double adapter below likewise serves
     * balanceChanged, tax and prize.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderId")
    private val nullableTransactionTypeAdapter: JsonAdapter<TransactionType?> =
        moshi.adapter(TransactionType::class.java, emptySet(), "type")
    private val nullableRewardTypesAdapter: JsonAdapter<RewardTypes?> =
        moshi.adapter(RewardTypes::class.java, emptySet(), "rewardType")
    private val transactionStatusAdapter: JsonAdapter<TransactionStatus> =
        moshi.adapter(TransactionStatus::class.java, emptySet(), "status")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "balanceChanged")
    private val currencyAdapter: JsonAdapter<Currency> =
        moshi.adapter(Currency::class.java, emptySet(), "currency")

    /**
     * The first read that needs the defaults constructor fills this, and later reads reuse it; it
     * is volatile so other threads see a complete reference, and a race at worst repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TransactionInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TransactionInfo)"

    override fun fromJson(reader: JsonReader): TransactionInfo {
        // Primitive locals start at zero only as placeholders; when a property is absent its bit
        // stays set and the defaults constructor replaces the placeholder.
        var id: Long = 0L
        var refTransactionId: Long = 0L
        var orderId: String? = null
        var type: TransactionType? = null
        var rewardType: RewardTypes? = null
        var status: TransactionStatus? = null
        var balanceChanged: Double = 0.0
        var tax: Double = 0.0
        var prize: Double = 0.0
        var currency: Currency? = null
        var date: Long = 0L
        // Each cleared bit marks a property with a default value that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch reads one value; if a name appears twice it is read twice and the later
            // value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null property throws here rather than
                    // falling back to the default; only a missing name uses the default.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                                reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    refTransactionId = longAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("refTransactionId",
                                "refTransactionId", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                // orderId never clears a bit, so bit 0x4 stays set and the value stays null when
                // the name is absent.
                2 -> orderId = nullableStringAdapter.fromJson(reader)
                3 -> {
                    // type is nullable, so a JSON null is kept, and clearing the bit makes that
                    // null win over any declared default.
                    type = nullableTransactionTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    rewardType = nullableRewardTypesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    status = transactionStatusAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    balanceChanged = doubleAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("balanceChanged", "balanceChanged",
                                reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    tax = doubleAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("tax", "tax", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    prize = doubleAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("prize", "prize", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                // currency clears no bit either; its absence is only caught after the loop, where
                // both constructor paths throw missingProperty.
                9 -> currency = currencyAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("currency", "currency", reader)
                10 -> {
                    date = longAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("date", "date", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were present: use the primary constructor directly.
        if (mask0 == -1532) {
            // The status cast cannot fail here, because bit 0x20 is cleared only after a non-null
            // status was read.
            return TransactionInfo(
                    id = id,
                    refTransactionId = refTransactionId,
                    orderId = orderId,
                    type = type,
                    rewardType = rewardType,
                    status = status as TransactionStatus,
                    balanceChanged = balanceChanged,
                    tax = tax,
                    prize = prize,
                    currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                    date = date
            )
        }
        // Otherwise go through the synthetic defaults constructor so missing values get their defaults.
        val localConstructor: Constructor<TransactionInfo> = this.constructorRef
                ?: TransactionInfo::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        String::class.java, TransactionType::class.java, RewardTypes::class.java,
                        TransactionStatus::class.java, Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                        Currency::class.java, Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The int after date tells the synthetic constructor which arguments to replace with
        // defaults, one set bit per parameter position, and the trailing null fills the marker
        // slot. If the JSON lacks only tax, bit 0x80 stays set, so mask0 is -1532 + 128 = -1404,
        // and tax arrives as the 0.0 placeholder to be swapped for its default.
        return localConstructor.newInstance(
                id,
                refTransactionId,
                orderId,
                type,
                rewardType,
                status,
                balanceChanged,
                tax,
                prize,
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                date,
                mask0,
                null
        )
    }

    /**
     * Writes every property on every call, with no omission based on defaults, in the same order
     * as the option table.
     */
    override fun toJson(writer: JsonWriter, value_: TransactionInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                            "values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("refTransactionId")
        longAdapter.toJson(writer, value_.refTransactionId)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("type")
        nullableTransactionTypeAdapter.toJson(writer, value_.type)
        writer.name("rewardType")
        nullableRewardTypesAdapter.toJson(writer, value_.rewardType)
        writer.name("status")
        transactionStatusAdapter.toJson(writer, value_.status)
        writer.name("balanceChanged")
        doubleAdapter.toJson(writer, value_.balanceChanged)
        writer.name("tax")
        doubleAdapter.toJson(writer, value_.tax)
        writer.name("prize")
        doubleAdapter.toJson(writer, value_.prize)
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
