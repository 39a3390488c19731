/*
 * Converts DepositDetails to and from JSON with Moshi. While reading, it parses values through
 * shared String adapters and clears a mask bit for each defaulted field it finds. If all four
 * defaulted fields were found, it calls the primary constructor; otherwise it calls Kotlin's
 * synthetic defaults constructor, which is reflected once and then cached. Writing emits all seven
 * keys in a fixed order.
 */
package io.tordazo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DepositDetailsJsonAdapter internal constructor(moshi: Moshi) : JsonAdapter<DepositDetails>() {
    /**
     * selectName returns each name's index in this list, so reordering these names means
     * reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gateway", "paymentCurrency",
            "finalCurrency", "method", "bank", "wallet", "cardType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "gateway")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "bank")

    /**
     * Filled lazily by the fallback path in fromJson; volatile so another thread sees the stored
     * constructor, though concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DepositDetails>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("DepositDetails").append(')') }

    override fun fromJson(reader: JsonReader): DepositDetails {
        var gateway: String? = null
        var paymentCurrency: String? = null
        var finalCurrency: String? = null
        var method: String? = null
        var bank: String? = null
        var wallet: String? = null
        var cardType: String? = null
        // All bits start set; bits 0 to 3 are cleared as gateway, paymentCurrency, finalCurrency
        // and method are read, and a bit still set tells the defaults constructor to use that
        // field's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
                0 -> {
          // An explicit JSON null for a non-null field throws instead of falling back to the
          // empty-string default.
          gateway = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gateway",
              "gateway", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
                1 -> {
          paymentCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "paymentCurrency", "paymentCurrency", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
                2 -> {
          finalCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "finalCurrency", "finalCurrency", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
                3 -> {
          method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
                4 -> {
          // The nullable fields have no default and no mask bit, so an absent key simply leaves
          // null.
          bank = nullableStringAdapter.fromJson(reader)
        }
                5 -> {
          wallet = nullableStringAdapter.fromJson(reader)
        }
                6 -> {
          cardType = nullableStringAdapter.fromJson(reader)
        }
      }
        }
        reader.endObject()
        // 0xfffffff0 means exactly the four low bits were cleared, so every defaulted field was
        // present and the !! assertions cannot fail.
        return if (mask0 == 0xfffffff0.toInt()) {
            DepositDetails(
                    gateway = gateway!!,
                    paymentCurrency = paymentCurrency!!,
                    finalCurrency = finalCurrency!!,
                    method = method!!,
                    bank = bank,
                    wallet = wallet,
                    cardType = cardType
            )
        } else {
            // Example: if only gateway and method appear, mask0 is 0xfffffff6, and set bits 1 and
            // 2 make paymentCurrency and finalCurrency the empty default; the signature is the
            // seven values, the int mask and a marker.
            val localConstructorRef = this.constructorRef
                    ?: DepositDetails::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            localConstructorRef.newInstance(
                gateway,
                paymentCurrency,
                finalCurrency,
                method,
                bank,
                wallet,
                cardType,
                mask0,
        /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * The nullable fields go through nullableStringAdapter, so whether a null is written depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DepositDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("gateway")
        stringAdapter.toJson(writer, value_.gateway)
        writer.name("paymentCurrency")
        stringAdapter.toJson(writer, value_.paymentCurrency)
        writer.name("finalCurrency")
        stringAdapter.toJson(writer, value_.finalCurrency)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("bank")
        nullableStringAdapter.toJson(writer, value_.bank)
        writer.name("wallet")
        nullableStringAdapter.toJson(writer, value_.wallet)
        writer.name("cardType")
        nullableStringAdapter.toJson(writer, value_.cardType)
        writer.endObject()
    }
}
