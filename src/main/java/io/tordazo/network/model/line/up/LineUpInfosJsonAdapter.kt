/*
 * Converts LineUpInfos to and from a JSON object holding a lineUpInfos array, parsed by a list
 * adapter from Moshi, and a hasLineUp boolean. fromJson clears one mask bit for each key it reads.
 * If both keys were read, it calls the constructor directly. Otherwise it passes the mask to a
 * cached reflective constructor, so the declared defaults, an empty list and false, fill in the
 * missing values.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineUpInfosJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LineUpInfos>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lineUpInfos", "hasLineUp")

    private val listOfLineUpResponseAdapter: JsonAdapter<List<LineUpResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LineUpResponse::class.java),
            emptySet(),
            "lineUpInfos",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java,
            emptySet(),
            "hasLineUp",
        )

    @Volatile
    private var constructorRef: Constructor<LineUpInfos>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LineUpInfos)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LineUpInfos {
        // Stays null when the key is absent; that null reaches only the reflective constructor,
        // where bit 0 still being set marks the value as missing.
        var lineUpInfos: List<LineUpResponse>? = null
        var hasLineUp = false

        reader.beginObject()
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lineUpInfos = listOfLineUpResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lineUpInfos", "lineUpInfos", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    hasLineUp = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasLineUp", "hasLineUp", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both bits cleared means both keys were read, so lineUpInfos is non-null here. For
        // example, {"hasLineUp":true} leaves the mask at 0xFFFFFFFE and takes the else branch,
        // which yields an empty list.
        return if (mask == 0xFFFFFFFC.toInt()) {
            LineUpInfos(lineUpInfos as List<LineUpResponse>, hasLineUp)
        } else {
            // The signature must match the constructor Kotlin emits for defaulted parameters: the
            // two property types, then one int mask, then the marker.
            val constructor = this.constructorRef ?: LineUpInfos::class.java
                .getDeclaredConstructor(List::class.java, Boolean::class.javaPrimitiveType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            val localConstructor = constructor
            localConstructor.newInstance(lineUpInfos, hasLineUp, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LineUpInfos?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lineUpInfos")
        listOfLineUpResponseAdapter.toJson(writer, value.lineUpInfos)
        writer.name("hasLineUp")
        booleanAdapter.toJson(writer, value.hasLineUp)
        writer.endObject()
    }
}
