/*
 * Converts ColorWrapper to and from JSON through Moshi, mapping the "content" key to the colors
 * list. fromJson walks the object and records in a bit mask whether "content" appeared. It then
 * builds the result either directly or through a default-argument constructor that it finds by
 * reflection and caches. toJson always writes the single "content" key.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ColorWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<ColorWrapper>() {
    /**
     * selectName below returns index 0 for "content" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val listOfTeamColorResponseAdapter: JsonAdapter<List<TeamColorResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TeamColorResponse::class.java),
            emptySet(),
            "colors",
        )

    /**
     * Looked up only when a read lacks "content", then reused; volatile so a value stored by one
     * thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ColorWrapper>? = null

    override fun fromJson(reader: JsonReader): ColorWrapper {
        var colors: List<TeamColorResponse>? = null
        // A cleared bit marks a parameter read from JSON; any bit still set uses the default-argument constructor.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "content" throws here instead of falling back to the empty
                    // default.
                    colors = listOfTeamColorResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("colors", "content", reader)
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object with no "content" key leaves mask at -1, so bit 0 stays set. The
        // reflective call below then passes colors as null, and that set bit makes the constructor
        // use emptyList().
        if (mask == 0xFFFFFFFE.toInt()) {
            return ColorWrapper(colors = colors!!)
        }

        var ctor = constructorRef
        if (ctor == null) {
            ctor = ColorWrapper::class.java.getDeclaredConstructor(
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

    override fun toJson(writer: JsonWriter, value_: ColorWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        listOfTeamColorResponseAdapter.toJson(writer, value_.colors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ColorWrapper)"
}
