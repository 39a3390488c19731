/*
 * Converts Supporter to and from JSON objects with Moshi. fromJson matches each key against
 * options and decodes its value through the shared String or Jersey adapter. It records in mask0
 * which fields were present. When all four are present it calls the plain constructor; otherwise
 * it calls Kotlin's synthetic defaults constructor, which is cached in constructorRef. toJson
 * always writes all four keys.
 */
package io.tordazo.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.data.dto.register.Jersey
import java.lang.reflect.Constructor

/**
 * Generated Moshi JsonAdapter for the [Supporter].
 */
public class SupporterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Supporter>() {
    /**
     * The index order here (0 id, 1 teamName, 2 country, 3 jersey) is what selectName returns and
     * what the when branches below match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "teamName", "country",
            "jersey")

    /**
     * One adapter is shared by id, teamName and country.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val jerseyAdapter: JsonAdapter<Jersey> = moshi.adapter(Jersey::class.java,
            emptySet(), "jersey")

    /**
     * Volatile, so a constructor looked up on one thread is visible to others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Supporter>? = null

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("Supporter").append(')') }

    public override fun fromJson(reader: JsonReader): Supporter {
        var id: String? = null
        var teamName: String? = null
        var country: String? = null
        var jersey: Jersey? = null
        // Starts with all bits set, and each key read clears its own bit (bit 0 id, bit 1
        // teamName, bit 2 country, bit 3 jersey). A bit still set marks a field that should take
        // its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than defaulted; only a missing key
                    // falls back to the default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    teamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamName",
                            "teamName", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                            "country", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    jersey = jerseyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jersey",
                            "jersey", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all four keys read, bits 0-3 are cleared and the mask equals this value, so the
        // direct path runs. If country is missing, bit 2 stays set, mask0 is 0xfffffff4, and the
        // reflective path runs instead.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters are present
            @Suppress("UNCHECKED_CAST")
            return Supporter(
                id = id as String,
                teamName = teamName as String,
                country = country as String,
                jersey = jersey as Jersey
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Supporter> =
                this.constructorRef ?:
                    Supporter::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Jersey::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The synthetic constructor takes the mask plus a trailing marker argument, passed as
            // null. For each set bit it ignores the null passed and uses the declared default
            // value.
            return localConstructor.newInstance(
                id,
                teamName,
                country,
                jersey,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws here rather than writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: Supporter?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order and all four are always present, so output read back
        // by fromJson takes the direct constructor path.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("teamName")
        stringAdapter.toJson(writer, value_.teamName)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("jersey")
        jerseyAdapter.toJson(writer, value_.jersey)
        writer.endObject()
    }
}
