/*
 * Reads and writes UserTeam as a two-key object, with "jersey" and "name", where "name" fills
 * teamName. fromJson records the keys it sees in a bit mask. It builds through the primary
 * constructor when both keys appeared, otherwise through the cached Kotlin defaults constructor so
 * the class's defaults fill the gaps.
 */
package io.tordazo.network.model.account

import io.tordazo.data.dto.register.Jersey
import java.lang.reflect.Constructor

class UserTeamJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<UserTeam>() {
    @Volatile
    private var constructorRef: Constructor<UserTeam>? = null

    /**
     * Index 0 is "jersey" and index 1 is "name", matching the when branches in fromJson.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options
            .of("jersey", "name")

    private val nullableJerseyAdapter: com.squareup.moshi.JsonAdapter<Jersey?> =
        moshi.adapter(
            Jersey::class.java,
            kotlin.collections.emptySet(),
            "jersey"
        )

    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
        moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "teamName"
        )

    /**
     * Capacity 30 is the exact length: 21 characters for "GeneratedJsonAdapter(", 8 for "UserTeam"
     * and 1 for ")".
     */
    override fun toString(): kotlin.String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("UserTeam").append(')')
        }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): UserTeam {
        var jersey: io.tordazo.data.dto.register.Jersey? = null
        var teamName: kotlin.String? = null
        // Bit 0 tracks "jersey" and bit 1 tracks "name"; a bit still set at the end means that key
        // was absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null jersey is kept and counts as read, so the default Jersey()
                    // is not applied.
                    jersey = nullableJerseyAdapter.fromJson(reader)
                    mask = mask and 0x0000_0001.inv()
                }

                // A JSON null for "name" throws, naming teamName and the key.
                1 -> {
                    teamName =
                        stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "teamName",
                                "name",
                                reader
                            )
                    mask = mask and 0x0000_0002.inv()
                }
            }
        }
        reader.endObject()

        // Both fields were read: call the primary constructor directly
        if (mask == 0xfffffffc.toInt()) {
            // 0xfffffffc has only bits 0 and 1 cleared. With {"name":"Reds"} the mask ends as
            // 0xfffffffe, so the else branch runs and the default Jersey() replaces the null
            // local.
            @Suppress("UNCHECKED_CAST")
            return UserTeam(jersey, teamName as kotlin.String)
        } else {
            // The defaults constructor signature is the two parameters, an Int mask and a
            // DefaultConstructorMarker. An empty object leaves both bits set and yields Jersey()
            // and an empty team name.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserTeam> =
                this.constructorRef
                    ?: UserTeam::class.java.getDeclaredConstructor(
                        io.tordazo.data.dto.register.Jersey::class.java, kotlin.String::class.java,
                        kotlin.Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                jersey,
                teamName,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value_: UserTeam?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("jersey")
        nullableJerseyAdapter.toJson(writer, value_.jersey)
        writer.name("name")
        stringAdapter.toJson(writer, value_.teamName)
        writer.endObject()
    }
}
