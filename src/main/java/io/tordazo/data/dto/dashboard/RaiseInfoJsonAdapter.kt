/*
 * Reads and writes RaiseInfo as a JSON object for Moshi. fromJson walks the object's names through
 * options and records in a bit mask which of the three fields appeared, while toJson always writes
 * all three. With every field present it calls the primary constructor. Otherwise it looks up the
 * Kotlin defaults constructor by reflection once, caches it in constructorRef, and passes the mask
 * so absent fields take their declared defaults.
 */
package io.tordazo.data.dto.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RaiseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RaiseInfo>() {

    /**
     * The index of each name here is the value selectName returns, so the order must match the 0,
     * 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("raiseFee", "raiseStake",
            "createdBy")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "raiseFee")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "createdBy")

    /**
     * Volatile so a constructor cached by one thread is visible to others; two threads racing here
     * only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RaiseInfo>? = null

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("RaiseInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RaiseInfo {
        var raiseFee0: Double? = 0.0
        var raiseStake1: Double? = 0.0
        var createdBy2: String? = null
        // All bits start set; each field found clears its own bit (raiseFee 0x01, raiseStake 0x02,
        // createdBy 0x04).
        var `mask$0` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default, because
                    // the property type is non-null.
                    raiseFee0 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "raiseFee", "raiseFee", reader)
                    `mask$0` = `mask$0` and 0x01.inv()
                }
                1 -> {
                    raiseStake1 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "raiseStake", "raiseStake", reader)
                    `mask$0` = `mask$0` and 0x02.inv()
                }
                2 -> {
                    createdBy2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdBy", "createdBy", reader)
                    `mask$0` = `mask$0` and 0x04.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when all three low bits are cleared, meaning every field was present.
        // Example: JSON with only raiseFee leaves mask 0xfffffffe, so it takes the else branch.
        return if (`mask$0` == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            RaiseInfo(
                raiseFee = raiseFee0 as Double,
                raiseStake = raiseStake1 as Double,
                createdBy = createdBy2 as String
            )
        } else {
            // The synthetic constructor takes the three values, the mask and a marker. For every
            // bit still set it ignores the passed value and uses the declared default, so the 0.0
            // and "" fallbacks are only placeholders.
            val localConstructorRef = this.constructorRef ?:
            RaiseInfo::class.java.getDeclaredConstructor(Double::class.java, Double::class.java,
                    String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructorRef.newInstance(
                raiseFee0 ?: 0.0,
                raiseStake1 ?: 0.0,
                createdBy2 ?: "",
                `mask$0`,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RaiseInfo?) {
        // A null value is rejected here; writing null requires wrapping the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("raiseFee")
        doubleAdapter.toJson(writer, value_.raiseFee)
        writer.name("raiseStake")
        doubleAdapter.toJson(writer, value_.raiseStake)
        writer.name("createdBy")
        stringAdapter.toJson(writer, value_.createdBy)
        writer.endObject()
    }
}
