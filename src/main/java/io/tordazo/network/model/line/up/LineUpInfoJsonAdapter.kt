/*
 * Reads and writes a LineUpInfo as a JSON object with two long fields, uniqueHash and uniqueOrder,
 * both parsed by one long adapter from Moshi. fromJson clears one mask bit for each key it reads.
 * If both keys were read, it calls the two-argument constructor directly. Otherwise it looks up
 * and caches a reflective constructor that also takes the mask, which leaves the unread fields to
 * that constructor.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineUpInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LineUpInfo>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uniqueHash", "uniqueOrder")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.java,
            emptySet(),
            "uniqueHash",
        )

    /**
     * The constructor is looked up lazily on first need; Volatile lets a constructor cached by one
     * thread be seen by others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LineUpInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LineUpInfo)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LineUpInfo {
        var uniqueHash = 0L
        var uniqueOrder = 0L

        reader.beginObject()
        // Starts with all bits set; bit 0 is cleared once uniqueHash is read and bit 1 once
        // uniqueOrder is read. For example, if only uniqueHash is present the mask ends as
        // 0xFFFFFFFE, not 0xFFFFFFFC, so the reflective path runs.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here instead of falling back to a default, and a repeated
                    // key overwrites the earlier value.
                    uniqueHash = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueHash", "uniqueHash", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    uniqueOrder = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uniqueOrder", "uniqueOrder", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return if (mask == 0xFFFFFFFC.toInt()) {
            LineUpInfo(uniqueHash, uniqueOrder)
        } else {
            val constructor = this.constructorRef ?: LineUpInfo::class.java
                .getDeclaredConstructor(Long::class.java, Long::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            val localConstructor = constructor
            localConstructor.newInstance(uniqueHash, uniqueOrder, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LineUpInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uniqueHash")
        longAdapter.toJson(writer, value.uniqueHash)
        writer.name("uniqueOrder")
        longAdapter.toJson(writer, value.uniqueOrder)
        writer.endObject()
    }
}
