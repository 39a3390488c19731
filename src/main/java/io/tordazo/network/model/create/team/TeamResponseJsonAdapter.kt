/*
 * Maps TeamResponse to and from a JSON object with "id", "name" and "jerseyUri" keys. fromJson
 * reads the keys in any order and clears bit 0, 1 or 2 of mask0 as each one arrives. If all three
 * appeared, it calls the constructor directly. Otherwise it passes the mask to the cached
 * default-arguments constructor, so absent fields take their defaults. toJson writes all three
 * keys in a fixed order.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class TeamResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TeamResponse>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, which matches the mask bits used
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "jerseyUri")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "id")
    
    /**
     * One nullable adapter serves both name and jerseyUri.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "name")
    
    @Volatile
    private var constructorRef: Constructor<TeamResponse>? = null
    
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TeamResponse").append(')')
    }
    
    override fun fromJson(reader: JsonReader): TeamResponse? {
        var id: Int = 0
        var name: String? = null
        var jerseyUri: String? = null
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
                    // id is a primitive Int, so a JSON null for it is an error, unlike the two
                    // string fields.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null is accepted and still clears the bit, which yields the same null
                    // as the default.
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    jerseyUri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its three low bits cleared, so every key was present. Example:
        // {"id":3,"name":"A"} clears bits 0 and 1 and leaves -4, so bit 2 tells the constructor to
        // default jerseyUri to null.
        if (mask0 == -8) {
            return TeamResponse(
                id = id,
                name = name,
                jerseyUri = jerseyUri
            )
        }
        // The parameter types must match the constructor exactly: Int, String, String, then the
        // Int mask and the marker class.
        val localConstructor = constructorRef ?:
            TeamResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { 
            constructorRef = it 
            }
        return localConstructor.newInstance(
            id,
            name,
            jerseyUri,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: TeamResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("jerseyUri")
        nullableStringAdapter.toJson(writer, value_.jerseyUri)
        writer.endObject()
    }
}
