/*
 * Converts Author objects to and from JSON objects with the keys userId, teamName and jersey. Each
 * value is handed to a String or Jersey adapter, obtained from the Moshi instance when the adapter
 * is built. fromJson accepts the keys in any order and skips unknown ones. It also tracks in a bit
 * mask which string fields were absent, so those fields can keep their Kotlin defaults. If both
 * strings are present, it calls the primary constructor directly; otherwise it calls Kotlin's
 * default-argument constructor through reflection and caches that constructor in constructorRef.
 */
package io.tordazo.network.model.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.tordazo.data.dto.register.Jersey

import java.lang.reflect.Constructor

class AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<Author>() {
    /**
     * The index of each name here is the value selectName returns in fromJson, so the order must
     * match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "teamName", "jersey")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(
                    String::class.java, emptySet(),
                    "userId")
    private val jerseyAdapter: JsonAdapter<Jersey> =
            moshi.adapter<Jersey>(
                    Jersey::class.java, emptySet(),
                    "jersey")

    override fun toString(): String {
        return StringBuilder(28)
                .append("GeneratedJsonAdapter(").append("Author").append(')')
                .toString()
    }


    @Volatile
    private var constructorRef: Constructor<Author>? = null

    override fun fromJson(reader: JsonReader): Author {
        var userId: String? = null
        var teamName: String? = null
        var jersey: Jersey? = null
        // Set bits mark parameters that keep their default value
        var bitCount = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull(
                                "userId",
                                "userId",
                                reader)
                    }
                    // Clears bit 0 so userId no longer takes its default; starting from -1 (all
                    // bits set), this gives -2.
                    bitCount = bitCount and -2
                }
                1 -> {
                    teamName = stringAdapter.fromJson(reader)
                    if (teamName == null) {
                        throw Util.unexpectedNull(
                                "teamName",
                                "teamName",
                                reader)
                    }
                    // Clears bit 1 for teamName; when both fields are read, -1 and -2 and -3 gives
                    // -4.
                    bitCount = bitCount and -3
                }
                2 -> {
                    jersey = jerseyAdapter.fromJson(reader)
                    // Jersey has no default, so it has no bit; a missing jersey is caught after
                    // the loop instead.
                    if (jersey == null) {
                        throw Util.unexpectedNull(
                                "jersey",
                                "jersey",
                                reader)
                    }
                }

            }
        }
        reader.endObject()

        // A value of -4 means both strings were read, so the plain constructor is used and the !!
        // checks cannot fail.
        if (bitCount == -4) {
            if (jersey == null) {
                throw Util.missingProperty(
                        "jersey",
                        "jersey",
                        reader)
            }

            return Author(
                    userId!!,
                    teamName!!,
                    jersey)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = Author::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Jersey::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            if (jersey == null) {
                throw Util.missingProperty(
                        "jersey",
                        "jersey",
                        reader)
            }
            // Example: if only teamName is present, bitCount stays at -3, so bit 0 is still set
            // and userId gets its default empty string; the trailing null fills the marker
            // parameter.
            return constructorRef.newInstance(userId, teamName, jersey, bitCount, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Author?) {
        // Null input is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("teamName")
        stringAdapter.toJson(writer, value_.teamName)
        writer.name("jersey")
        jerseyAdapter.toJson(writer, value_.jersey)
        writer.endObject()
    }
}
