/*
 * Converts FilterMatchRequest to and from a JSON object with startDate, endDate and
 * competitionIds. One Moshi long adapter serves both dates and a list-of-string adapter handles
 * the ids. fromJson clears one mask bit per key read, skips unknown keys and rejects JSON nulls.
 * When any key is missing, it calls the Kotlin defaults constructor so the class defaults of 0 and
 * an empty list fill the gaps. toJson writes all three keys in declaration order.
 */
package io.tordazo.network.model.matches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterMatchRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterMatchRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate",
        "competitionIds")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "startDate")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "competitionIds")

    @Volatile
    private var constructorRef: Constructor<FilterMatchRequest>? = null

    /**
     * 40 is the exact length of the resulting string, so the builder never grows.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FilterMatchRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): FilterMatchRequest {
        var startDate: Long? = 0L
        var endDate: Long? = 0L
        var competitionIds: List<String>? = null
        // Bits 0, 1 and 2 track startDate, endDate and competitionIds, and each stays set until
        // its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startDate = longAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull("startDate", "startDate", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    endDate = longAdapter.fromJson(reader)
                    if (endDate == null) {
                        throw Util.unexpectedNull("endDate", "endDate", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    competitionIds = listOfStringAdapter.fromJson(reader)
                    if (competitionIds == null) {
                        throw Util.unexpectedNull("competitionIds", "competitionIds", reader)
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has the low three bits cleared, so every key was present. For input with only
        // startDate the mask is 0xfffffffe, and the else branch runs with endDate and
        // competitionIds defaulted.
        return if (mask0 == 0xfffffff8.toInt()) {
            FilterMatchRequest(
                startDate = startDate!!,
                endDate = endDate!!,
                competitionIds = competitionIds!!
            )
        } else {
            // The parameter types mirror the defaults constructor: the three properties, the int
            // mask, then the marker type. The lookup result is cached for later calls.
            val localConstructor = this.constructorRef ?:
            FilterMatchRequest::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The null competitionIds and placeholder zeros passed for missing keys are ignored,
            // because their set mask bits tell the constructor to use the defaults.
            localConstructor.newInstance(
                startDate,
                endDate,
                competitionIds,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FilterMatchRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        longAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        longAdapter.toJson(writer, value.endDate)
        writer.name("competitionIds")
        listOfStringAdapter.toJson(writer, value.competitionIds)
        writer.endObject()
    }
}
