/*
 * Reads and writes TimelineEventMatchPlayerResponse as JSON, decoding four string-list keys
 * through one shared list adapter. A bit mask tracks which keys appeared. With all four present it
 * calls the constructor directly; otherwise it calls the cached synthetic defaults constructor, so
 * absent keys become empty lists.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimelineEventMatchPlayerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimelineEventMatchPlayerResponse>() {
    /**
     * Index order fw, def, mid, gk matches the constructor order and the mask bits 1, 2, 4 and 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fw", "def", "mid", "gk")

    /**
     * This one List<String> adapter decodes and encodes all four fields.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "fw")

    @Volatile
    private var constructorRef: Constructor<TimelineEventMatchPlayerResponse>? = null

    /**
     * Capacity 54 equals 21 prefix characters, 32 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(
            capacity = 54) {
        append("GeneratedJsonAdapter(").append("TimelineEventMatchPlayerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TimelineEventMatchPlayerResponse {
        var fw: List<String>? = null
        var def: List<String>? = null
        var mid: List<String>? = null
        var gk: List<String>? = null
        // Starts with every bit set; a present key clears its bit, so bits still set mark
        // parameters left to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null list is rejected with an error naming the field rather than
                    // stored.
                    fw = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fw", "fw",
                            reader)
                    mask0 = mask0 and (1.inv());
                }
                1 -> {
                    def = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("def",
                            "def", reader)
                    mask0 = mask0 and (2.inv());
                }
                2 -> {
                    mid = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mid",
                            "mid", reader)
                    mask0 = mask0 and (4.inv());
                }
                3 -> {
                    gk = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gk", "gk",
                            reader)
                    mask0 = mask0 and (8.inv());
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means all four low bits were cleared, so no parameter needs its default.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TimelineEventMatchPlayerResponse(
                fw as List<String>,
                def as List<String>,
                mid as List<String>,
                gk as List<String>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
            TimelineEventMatchPlayerResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java, List::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // For JSON with only fw and gk, mask0 is 0xFFFFFFF6: bits 2 and 4 stay set, so def and
            // mid become empty lists and the null locals passed for them are ignored.
            return localConstructor.newInstance(fw, def, mid, gk, mask0, null)
        }
    }

    /**
     * Writes all four keys in the order fw, def, mid, gk.
     */
    override fun toJson(writer: JsonWriter, value_: TimelineEventMatchPlayerResponse?) {
        if (value_ == null) {
            throw
            NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fw")
        listOfStringAdapter.toJson(writer, value_.fw)
        writer.name("def")
        listOfStringAdapter.toJson(writer, value_.def)
        writer.name("mid")
        listOfStringAdapter.toJson(writer, value_.mid)
        writer.name("gk")
        listOfStringAdapter.toJson(writer, value_.gk)
        writer.endObject()
    }
}
