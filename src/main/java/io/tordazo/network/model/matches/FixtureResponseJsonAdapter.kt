/*
 * Converts FixtureResponse to and from a JSON object with matches, count, page and pageSize. It
 * uses a Moshi list-of-Match adapter and one int adapter shared by the three numbers. fromJson
 * clears one mask bit per key read, skips unknown names and turns a JSON null into an error. If
 * any key is missing, it reflectively calls the Kotlin defaults constructor, so the class defaults
 * (an empty list and zeros) apply. toJson writes all four keys in a fixed order.
 */
package io.tordazo.network.model.matches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FixtureResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FixtureResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("matches", "count", "page",
        "pageSize")

    private val listOfMatchAdapter: JsonAdapter<List<Match>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Match::class.java), emptySet(),
            "matches")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "count")

    @Volatile
    private var constructorRef: Constructor<FixtureResponse>? = null

    /**
     * 37 is the exact result length: a 21-character prefix, a 15-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FixtureResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FixtureResponse {
        var matches: List<Match>? = null
        var count: Int? = 0
        var page: Int? = 0
        var pageSize: Int? = 0
        // Bits 0 to 3 stand for matches, count, page and pageSize; a bit left set means that
        // property takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    matches = listOfMatchAdapter.fromJson(reader)
                    // A JSON null for matches throws rather than falling back to the empty-list
                    // default.
                    if (matches == null) {
                        throw Util.unexpectedNull("matches", "matches", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    page = intAdapter.fromJson(reader)
                    if (page == null) {
                        throw Util.unexpectedNull("page", "page", reader)
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    pageSize = intAdapter.fromJson(reader)
                    if (pageSize == null) {
                        throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared. For {"matches":[],"page":2} only bits 0
        // and 2 clear, giving 0xfffffffa, so the defaults constructor builds the object with count
        // and pageSize of 0.
        return if (mask0 == 0xfffffff0.toInt()) {
            FixtureResponse(
                matches = matches!!,
                count = count!!,
                page = page!!,
                pageSize = pageSize!!
            )
        } else {
            // The signature lists the four property types, the int mask and the marker type; a
            // mismatch here fails at runtime with NoSuchMethodException.
            val localConstructor = this.constructorRef ?:
            FixtureResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Values passed for missing keys, such as a null matches list, are ignored by the
            // constructor because their mask bits are set.
            localConstructor.newInstance(
                matches,
                count,
                page,
                pageSize,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FixtureResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matches")
        listOfMatchAdapter.toJson(writer, value.matches)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.endObject()
    }
}
