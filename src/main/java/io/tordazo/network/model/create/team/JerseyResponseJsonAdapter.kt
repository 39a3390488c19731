/*
 * Reads and writes JerseyResponse JSON through Moshi, with one "colors" key holding a list of
 * strings. fromJson skips unknown keys and tracks in a mask whether "colors" was seen. When it was
 * seen, the object is built directly; otherwise a cached reflective default-argument constructor
 * fills in the empty list. toJson writes "colors" unconditionally.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JerseyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JerseyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("colors")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "colors",
        )

    /**
     * Stays null until the first object that lacks "colors" needs it; volatile for cross-thread
     * visibility.
     */
    @Volatile
    private var constructorRef: Constructor<JerseyResponse>? = null

    override fun fromJson(reader: JsonReader): JerseyResponse {
        var colors: List<String>? = null
        // A cleared bit marks a parameter read from JSON; any bit still set uses the default-argument constructor.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "colors" is rejected with an exception rather than
                    // defaulted.
                    colors = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("colors", "colors", reader)
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only bit 0 cleared means "colors" was read, so colors!! cannot fail here.
        if (mask == 0xFFFFFFFE.toInt()) {
            return JerseyResponse(colors = colors!!)
        }

        var ctor = constructorRef
        if (ctor == null) {
            ctor = JerseyResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        return ctor.newInstance(
            colors,
            mask,
            null,
        )
    }

    /**
     * Rejects null values; wrapping the adapter with nullSafe() is needed to write them.
     */
    override fun toJson(writer: JsonWriter, value_: JerseyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("colors")
        listOfStringAdapter.toJson(writer, value_.colors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JerseyResponse)"
}
