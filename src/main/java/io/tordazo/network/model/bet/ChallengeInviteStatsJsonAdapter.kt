/*
 * Maps ChallengeInviteStats to and from JSON with Moshi. fromJson reads the two known keys through
 * one shared int adapter and clears a mask bit for each key it sees. When both keys were present
 * it calls the constructor directly. Otherwise it calls a cached reflective constructor that
 * supplies the default for each missing one. toJson always writes both keys.
 */
package io.tordazo.network.model.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChallengeInviteStatsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeInviteStats>() {
    /**
     * Indexes 0 and 1 from selectName map to bits 0 and 1 of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalInternalInvites",
            "totalExternalInvites")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "totalInternalInvites")

    @Volatile
    private var constructorRef: Constructor<ChallengeInviteStats>? = null

    /**
     * Capacity 42 is the length of GeneratedJsonAdapter(ChallengeInviteStats).
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ChallengeInviteStats").append(')')
    }

    override fun fromJson(reader: JsonReader): ChallengeInviteStats {
        var totalInternalInvites: Int? = 0
        var totalExternalInvites: Int? = 0
        // Starts with all bits set; clearing bits 0 and 1 leaves -4 when both keys arrive.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for either count throws instead of becoming zero.
                    totalInternalInvites = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("totalInternalInvites", "totalInternalInvites",
                                    reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    totalExternalInvites = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("totalExternalInvites", "totalExternalInvites",
                                    reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -4) {
            ChallengeInviteStats(
                totalInternalInvites = totalInternalInvites!!,
                totalExternalInvites = totalExternalInvites!!
            )
        } else {
            // The three Integer.TYPE parameters are the two counts and the mask. Example: JSON
            // with only totalExternalInvites leaves the mask at -3 with bit 0 still set, so
            // totalInternalInvites takes its default of 0.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChallengeInviteStats> = this.constructorRef
                    ?: ChallengeInviteStats::class.java.getDeclaredConstructor(Integer.TYPE,
                    Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            val instance = localConstructor.newInstance(
                totalInternalInvites,
                totalExternalInvites,
                mask0,
                null
            )
            instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChallengeInviteStats?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("totalInternalInvites")
        intAdapter.toJson(writer, value_.totalInternalInvites)
        writer.name("totalExternalInvites")
        intAdapter.toJson(writer, value_.totalExternalInvites)
        writer.endObject()
    }
}
