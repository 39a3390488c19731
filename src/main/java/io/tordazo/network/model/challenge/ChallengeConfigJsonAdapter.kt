/*
 * Converts ChallengeConfig to and from JSON through Moshi, handing the nested currency configs,
 * the timestamp and the flag to adapters obtained once in the constructor. fromJson collects
 * whatever keys appear and records in a bit mask which defaulted properties were present. It then
 * calls the constructor directly, or, when some are missing, calls the defaults-aware constructor
 * found by reflection. toJson writes all four properties in a fixed order.
 */
package io.tordazo.network.model.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChallengeConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeConfig>() {
    /**
     * The index order here drives the numbered branches in fromJson: 0 is inr, 1 is coin, 2 is
     * latestConfigTime and 3 is isFriendlyMode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inr", "coin", "latestConfigTime",
        "isFriendlyMode")

    private val nullableChallengeCurrencyConfigAdapter: JsonAdapter<ChallengeCurrencyConfig?> =
        moshi.adapter<ChallengeCurrencyConfig?>(ChallengeCurrencyConfig::class.java, emptySet(),
            "inr")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "latestConfigTime")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isFriendlyMode")

    /**
     * Caches the reflective constructor lookup so it repeats only until one call has stored the
     * result. Volatile makes the stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ChallengeConfig>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ChallengeConfig").append(')')
        }

    override fun fromJson(reader: JsonReader): ChallengeConfig {
        var inr: ChallengeCurrencyConfig? = null
        var coin: ChallengeCurrencyConfig? = null
        var configTime: Long = 0L
        // Starts with every bit set. Bit 2 (value 4) stands for latestConfigTime and bit 3 (value
        // 8) for isFriendlyMode, and each is cleared when its key is read. A bit left set tells
        // the defaults-aware constructor to use that default.
        var mask0 = -1
        var isFriendlyMode: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> inr = nullableChallengeCurrencyConfigAdapter.fromJson(reader)

                1 -> coin = nullableChallengeCurrencyConfigAdapter.fromJson(reader)

                2 -> {
                    // A JSON null for the timestamp is rejected with an exception rather than
                    // falling back to the default.
                    configTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "latestConfigTime","latestConfigTime", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    isFriendlyMode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isFriendlyMode","isFriendlyMode", reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 4 and 8 cleared is -13, so this branch runs only when both defaulted keys
        // appeared. For example, JSON holding only inr leaves mask0 at -1 and goes through
        // reflection, so both defaults apply.
        if (mask0 == -13) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChallengeConfig(
                inr = inr,
                coin = coin,
                latestConfigTime = configTime,
                isFriendlyMode = isFriendlyMode
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChallengeConfig> =
                constructorRef ?: ChallengeConfig::class.java.getDeclaredConstructor(
                        ChallengeCurrencyConfig::class.java,
                        ChallengeCurrencyConfig::class.java,
                        Long::class.javaPrimitiveType,
                        Boolean::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                inr,
                coin,
                configTime,
                isFriendlyMode,
                mask0,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChallengeConfig?) {
        if (value == null) {
            // A null top-level value is rejected here, and callers must wrap the adapter with
            // nullSafe to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inr")
        nullableChallengeCurrencyConfigAdapter.toJson(writer, value.inr)
        writer.name("coin")
        nullableChallengeCurrencyConfigAdapter.toJson(writer, value.coin)
        writer.name("latestConfigTime")
        longAdapter.toJson(writer, value.latestConfigTime)
        writer.name("isFriendlyMode")
        booleanAdapter.toJson(writer, value.isFriendlyMode)
        writer.endObject()
    }
}
