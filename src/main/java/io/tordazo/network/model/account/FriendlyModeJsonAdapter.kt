/*
 * Converts FriendlyMode to and from a JSON object. fromJson reads the keys in any order, decodes
 * each one with the shared boolean or int adapter and clears that key's bit in a mask. If every
 * key was seen, it calls the primary constructor. Otherwise it calls a default-argument
 * constructor, found by reflection and cached in constructorRef, so missing keys take the class
 * defaults. toJson writes all three keys every time.
 */
package io.tordazo.network.model.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FriendlyModeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FriendlyMode>() {

    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson must
     * keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("friendly",
            "maxFriendlyChallenges", "totalFriendlyChallenges")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "friendly")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "maxFriendlyChallenges")

    @Volatile
    private var constructorRef: Constructor<FriendlyMode>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FriendlyMode").append(')')
    }

    override fun fromJson(reader: JsonReader): FriendlyMode {
        var friendly: Boolean? = false
        var maxFriendlyChallenges: Int? = 0
        var totalFriendlyChallenges: Int? = 0

        reader.beginObject()
        // Every bit starts set, and bits 0, 1 and 2 are cleared when the first, second and third
        // key is read, so a bit that is still set marks an absent key; a repeated key just
        // overwrites the earlier value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    friendly = booleanAdapter.fromJson(reader)
                    // An explicit JSON null throws instead of taking the default; only an absent
                    // key is defaulted.
                    if (friendly == null) {
                        throw Util.unexpectedNull("friendly", "friendly", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    maxFriendlyChallenges = intAdapter.fromJson(reader)
                    if (maxFriendlyChallenges == null) {
                        throw Util.unexpectedNull("maxFriendlyChallenges",
                            "maxFriendlyChallenges", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    totalFriendlyChallenges = intAdapter.fromJson(reader)
                    if (totalFriendlyChallenges == null) {
                        throw Util.unexpectedNull("totalFriendlyChallenges",
                            "totalFriendlyChallenges", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has the three low bits cleared, which means all keys were present.
        if (mask == 0xfffffff8.toInt()) {
            return FriendlyMode(
                friendly = friendly!!,
                maxFriendlyChallenges = maxFriendlyChallenges!!,
                totalFriendlyChallenges = totalFriendlyChallenges!!
            )
        }
        // The synthetic constructor takes the three values, the mask and a marker, and uses the
        // declared default for each parameter whose mask bit is set.
        val localConstructor = constructorRef ?: FriendlyMode::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Example: with only friendly and totalFriendlyChallenges present, the mask is 0xfffffffa,
        // bit 1 stays set, and maxFriendlyChallenges becomes 0.
        return localConstructor.newInstance(
            friendly,
            maxFriendlyChallenges,
            totalFriendlyChallenges,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FriendlyMode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("friendly")
        booleanAdapter.toJson(writer, value_.friendly)
        writer.name("maxFriendlyChallenges")
        intAdapter.toJson(writer, value_.maxFriendlyChallenges)
        writer.name("totalFriendlyChallenges")
        intAdapter.toJson(writer, value_.totalFriendlyChallenges)
        writer.endObject()
    }
}
