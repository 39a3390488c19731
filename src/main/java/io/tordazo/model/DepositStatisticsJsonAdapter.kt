/*
 * Converts DepositStatistics to and from JSON with Moshi. While reading, it clears a mask bit for
 * each of the two fields it finds. If both were found, it calls the primary constructor; otherwise
 * the reflected defaults constructor, cached in constructorRef, fills in whichever field is
 * missing. Writing always emits both keys.
 */
package io.tordazo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DepositStatisticsJsonAdapter internal constructor(moshi: Moshi) :
        JsonAdapter<DepositStatistics>() {
    private val options: JsonReader.Options = JsonReader.Options.of("totalDepositAmount",
            "totalDepositCount")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "totalDepositAmount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "totalDepositCount")

    @Volatile
    private var constructorRef: Constructor<DepositStatistics>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("DepositStatistics").append(')') }

    override fun fromJson(reader: JsonReader): DepositStatistics {
        // These start values only keep the primitive constructor arguments non-null; a missing
        // field gets the class default through its still-set mask bit.
        var totalDepositAmount: Double? = 0.0
        var totalDepositCount: Int? = 0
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
          // A JSON null is rejected rather than mapped to 0.0.
          totalDepositAmount = doubleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("totalDepositAmount", "totalDepositAmount", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
                1 -> {
          totalDepositCount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalDepositCount", "totalDepositCount", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared, so both fields were read.
        return if (mask0 == 0xfffffffc.toInt()) {
            DepositStatistics(
                    totalDepositAmount = totalDepositAmount!!,
                    totalDepositCount = totalDepositCount!!
            )
        } else {
            // Example: input with only totalDepositCount leaves mask0 at 0xfffffffd, and set bit 0
            // makes totalDepositAmount its default 0.0; the signature is double, int, the int
            // mask, then the marker.
            val localConstructorRef = this.constructorRef
                    ?: DepositStatistics::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructorRef.newInstance(
                totalDepositAmount,
                totalDepositCount,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DepositStatistics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are written even when their values equal the defaults.
        writer.beginObject()
        writer.name("totalDepositAmount")
        doubleAdapter.toJson(writer, value_.totalDepositAmount)
        writer.name("totalDepositCount")
        intAdapter.toJson(writer, value_.totalDepositCount)
        writer.endObject()
    }
}
