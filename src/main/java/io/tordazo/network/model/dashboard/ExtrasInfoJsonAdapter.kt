/*
 * Converts ExtrasInfo to and from a JSON object with Moshi. fromJson matches keys against a fixed
 * options table and reads every value through one shared Double adapter. It records which keys
 * appeared in a bitmask, and that mask picks either the plain constructor or a defaults
 * constructor found by reflection and cached across calls. toJson always writes all three keys in
 * the same order.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExtrasInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExtrasInfo>() {
    /**
     * Filled lazily the first time an object arrives with a key missing; concurrent first calls
     * may each look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<ExtrasInfo>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("payMethodFee",
            "cardDisabledFee", "featuredFee")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "payMethodFee")

    override fun fromJson(reader: JsonReader): ExtrasInfo {
        var payMethodFee: Double? = 0.0
        var cardDisabledFee: Double? = 0.0
        var featuredFee: Double? = 0.0
        // Every bit starts set, meaning "use the default"; bits 0, 1 and 2 stand for payMethodFee,
        // cardDisabledFee and featuredFee and are cleared when that key is read. A repeated key
        // overwrites the value and leaves its bit cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to 0.0.
                    payMethodFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payMethodFee", "payMethodFee", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cardDisabledFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardDisabledFee", "cardDisabledFee", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    featuredFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featuredFee", "featuredFee", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three low bits cleared means every key was present. Example: {"featuredFee":2.5}
        // leaves the mask at 0xfffffffb, so the else branch runs and the constructor fills
        // payMethodFee and cardDisabledFee with 0.0 because bits 0 and 1 are still set.
        if (mask0 == 0xfffffff8.toInt()) {
            return ExtrasInfo(
                    payMethodFee = payMethodFee!!,
                    cardDisabledFee = cardDisabledFee!!,
                    featuredFee = featuredFee!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = ExtrasInfo::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(payMethodFee, cardDisabledFee, featuredFee,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ExtrasInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payMethodFee")
        doubleAdapter.toJson(writer, value_.payMethodFee)
        writer.name("cardDisabledFee")
        doubleAdapter.toJson(writer, value_.cardDisabledFee)
        writer.name("featuredFee")
        doubleAdapter.toJson(writer, value_.featuredFee)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(32) {
                append("GeneratedJsonAdapter(").append("ExtrasInfo").append(')')
            }
}
