/*
 * Converts ChallengeCreator objects to and from JSON objects with the keys userId and teamName,
 * using one String adapter from Moshi for both. fromJson uses the same bit-mask scheme as the
 * Author adapter. Each field that is read clears its bit, and any bit left set makes that field
 * keep its Kotlin default through the reflected default-argument constructor.
 */
package io.tordazo.network.model.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChallengeCreatorJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeCreator>() {
    /**
     * Positions 0 and 1 are the values selectName returns, and they must match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "teamName")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(
                    String::class.java, emptySet(),
                    "userId")

    override fun toString(): String {
        return StringBuilder(38)
                .append("GeneratedJsonAdapter(")
                .append("ChallengeCreator").append(')')
                .toString()
    }

    /**
     * Cached after the first lookup, so reflection runs only on the first call that needs
     * defaults.
     */
    @Volatile
    private var constructorRef: Constructor<ChallengeCreator>? = null

    override fun fromJson(reader: JsonReader): ChallengeCreator {
        var userId: String? = null
        var teamName: String? = null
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
                    // An explicit JSON null is rejected; only a missing key falls back to the
                    // default.
                    if (userId == null) {
                        throw Util.unexpectedNull(
                                "userId",
                                "userId",
                                reader)
                    }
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
                    bitCount = bitCount and -3
                }

            }
        }
        reader.endObject()

        // Both bits cleared (-1 and -2 and -3 = -4) means every field was read.
        if (bitCount == -4) {
            return ChallengeCreator(
                    userId!!,
                    teamName!!)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = ChallengeCreator::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Example: an empty object leaves bitCount at -1, so both fields become empty strings;
            // unlike Author's jersey, no field here can cause a missing-property error.
            return constructorRef.newInstance(userId, teamName, bitCount, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChallengeCreator?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("teamName")
        stringAdapter.toJson(writer, value_.teamName)
        writer.endObject()
    }
}
