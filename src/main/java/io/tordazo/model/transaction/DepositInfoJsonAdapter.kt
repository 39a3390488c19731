/*
 * Converts DepositInfo to and from a JSON object with Moshi, using one adapter per value type
 * fetched once when this adapter is built. Reading matches each key against a fixed option table
 * and records in a bit mask which defaultable fields arrived. It then builds the object with the
 * plain constructor if all of them arrived, or else through Kotlin's synthetic defaults
 * constructor, which it finds by reflection and caches. Writing emits all seven fields in a fixed
 * order, and currency is required on every read path.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.utils.model.Currency
import java.lang.reflect.Constructor

class DepositInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DepositInfo>() {
    /**
     * Order matters because selectName returns the index in this list, so 0 is "id" and 6 is
     * "status", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "orderId",
            "date",
            "amount",
            "currency",
            "type",
            "status")

    /**
     * The same instance decodes and encodes both Long fields, "id" and "date"; the name argument
     * only labels this lookup.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "orderId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "amount")

    private val currencyAdapter: JsonAdapter<Currency> =
            moshi.adapter(Currency::class.java, emptySet(), "currency")

    private val transactionTypeAdapter: JsonAdapter<TransactionType> =
            moshi.adapter(TransactionType::class.java, emptySet(), "type")

    private val transactionStatusAdapter: JsonAdapter<TransactionStatus> =
            moshi.adapter(TransactionStatus::class.java, emptySet(), "status")

    /**
     * Volatile so a constructor cached by one thread is seen by others, which means the reflective
     * lookup is normally done once per adapter.
     */
    @Volatile
    private var constructorRef: Constructor<DepositInfo>? = null

    /**
     * Capacity 33 is the exact length of "GeneratedJsonAdapter(DepositInfo)", which is 21 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DepositInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): DepositInfo {
        var id: Long? = 0L
        var orderId: String? = null
        var date: Long? = 0L
        var amount: Int? = 0
        var currency: Currency? = null
        var type: TransactionType? = null
        var status: TransactionStatus? = null
        // Starts with all bits set, and each defaultable field that is read clears its own bit. A
        // bit still set tells the defaults constructor to use that parameter's default. Bit 0x10
        // (currency) is never cleared.
        var `mask0`: Int = -1
        @Suppress("UNCHECKED_CAST")
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value, so extra fields do
            // not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws unexpectedNull, while an absent key just leaves
                    // its bit set.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    `mask0` = `mask0` and 0x1.inv()
                }

                1 -> {
                    orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
                            "orderId", reader)
                    `mask0` = `mask0` and 0x2.inv()
                }

                2 -> {
                    date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                            reader)
                    `mask0` = `mask0` and 0x4.inv()
                }

                3 -> {
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                            "amount", reader)
                    `mask0` = `mask0` and 0x8.inv()
                }

                // No bit is cleared here; currency is checked for presence after the loop instead.
                4 -> currency = currencyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("currency", "currency", reader)

                5 -> {
                    type = transactionTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("type", "type", reader)
                    `mask0` = `mask0` and 0x20.inv()
                }

                6 -> {
                    status = transactionStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                    `mask0` = `mask0` and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -112 is -1 with 0x1, 0x2, 0x4, 0x8, 0x20 and 0x40 cleared (0x6F = 111, and -1 - 111 =
        // -112), so all six were read and the casts from nullable locals cannot fail.
        if (`mask0` == -112) {
            // All parameters are present.
            return DepositInfo(
                    id = id as Long,
                    orderId = orderId as String,
                    date = date as Long,
                    amount = amount as Int,
                    currency = currency ?: throw Util.missingProperty("currency", "currency",
                            reader),
                    type = type as TransactionType,
                    status = status as TransactionStatus
            )
        } else {
            @Suppress("DEPRECATION")
            var localConstructor = constructorRef
            // The lookup takes the seven field types, then the Int mask and the marker class.
            if (localConstructor == null) {
                @Suppress("DEPRECATION")
                localConstructor = DepositInfo::class.java.getDeclaredConstructor(
                        Long::class.java, String::class.java, Long::class.java, Int::class.java,
                        Currency::class.java, TransactionType::class.java, TransactionStatus::class.java,
                        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Unread locals go in as their placeholders, 0 or null. For example, a missing amount
            // passes 0 with bit 0x8 still set, so the default applies instead.
            val localConstructorArguments = arrayOf<Any?>(
                    id,
                    orderId,
                    date,
                    amount,
                    currency ?: throw Util.missingProperty("currency", "currency", reader),
                    type,
                    status,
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
     * A null value throws instead of writing a JSON null, so callers that need nulls must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DepositInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("type")
        transactionTypeAdapter.toJson(writer, value_.type)
        writer.name("status")
        transactionStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
