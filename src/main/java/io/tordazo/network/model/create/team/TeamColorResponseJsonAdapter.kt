/*
 * Converts TeamColorResponse to and from a JSON object whose only known key is "hex". fromJson
 * skips unknown keys and uses a bit mask to record whether "hex" appeared, then picks the plain
 * constructor or the cached default-arguments constructor.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class TeamColorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TeamColorResponse>() {
    /**
     * selectName returns 0 for "hex" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hex")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "color")

    /**
     * Looked up by reflection on first need and then reused. It is volatile so other threads see
     * the stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TeamColorResponse>? = null

    /**
     * 39 is the exact length of the built text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TeamColorResponse").append(')')
    }

    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): TeamColorResponse? {
        var color: String? = null
        // A set bit means the parameter keeps its default value.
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
                    // A JSON null for "hex" raises an error that names both the property and the
                    // key, rather than falling back to the default.
                    color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "hex",
                        reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bit 0 turns -1 into -2, which means "hex" was read and no default is needed.
        if (mask0 == -2) {
            return TeamColorResponse(color as String)
        }
        val localConstructor = constructorRef ?: TeamColorResponse::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }
        // For input {} mask0 stays -1 and color is null, so the constructor applies the ""
        // default.
        return localConstructor.newInstance(color, mask0, /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value_: TeamColorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hex")
        stringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }
}
