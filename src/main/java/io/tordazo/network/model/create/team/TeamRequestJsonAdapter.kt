/*
 * Reads and writes TeamRequest as a JSON object with one "teamName" key. While reading, unknown
 * keys are skipped, and mask0 tracks whether "teamName" was seen so the matching constructor can
 * be chosen. toJson emits the key even when its value is empty.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class TeamRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TeamRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("teamName")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, 
        emptySet(), "teamName")
    
    @Volatile
    private var constructorRef: Constructor<TeamRequest>? = null
    
    /**
     * 33 is the exact length of the built text.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TeamRequest").append(')')
    }
    
    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): TeamRequest? {
        var teamName: String? = null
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
                    // An explicit JSON null is rejected here instead of being replaced by the ""
                    // default.
                    teamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamName", "teamName", reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means only bit 0 was cleared, so teamName came from the JSON and the plain
        // constructor is enough.
        if (mask0 == -2) {
            return TeamRequest(teamName as String)
        }
        // Kotlin's default-arguments constructor takes the values, the mask and a marker. It is
        // found by reflection once and kept in constructorRef.
        val localConstructor = constructorRef ?: TeamRequest::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }
        // Example: input {} leaves mask0 at -1, so bit 0 tells the constructor to use "" for
        // teamName.
        return localConstructor.newInstance(teamName, mask0, /* DefaultConstructorMarker */ null)
    }
    
    /**
     * A null value throws, so a caller that needs null output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TeamRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamName")
        stringAdapter.toJson(writer, value_.teamName)
        writer.endObject()
    }
}
