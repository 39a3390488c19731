/*
 * Converts between JSON objects and CurrencyInfo values through Moshi. Reading walks the object's
 * keys and matches each against a fixed name table. Each value is decoded with a shared per-type
 * adapter, and one bit of a mask is cleared for that key. The mask then decides between the plain
 * constructor and a reflective defaults constructor, which is looked up once and cached and fills
 * in absent keys. Writing emits all six keys in a fixed order.
 */
package io.tordazo.network.model.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import io.tordazo.utils.model.Currency
import java.lang.reflect.Constructor

class CurrencyInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrencyInfo>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wonChallenges",
        "lossChallenges", "tieChallenges", "currency", "fundsWon", "fundsLost")

    /**
     * One Int adapter serves wonChallenges, lossChallenges and tieChallenges alike, and
     * longAdapter likewise serves both fund keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "wonChallenges")

    private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
        emptySet(), "currency")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "fundsWon")

    @Volatile
    private var constructorRef: Constructor<CurrencyInfo>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CurrencyInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): CurrencyInfo {
        var wonChallengesValue: Int = 0
        // Starts as -1, with every bit set. Bit n is cleared when the key at options index n is
        // read, so despite its name the mask tracks all six keys.
        var wonChallengesValueSet = -1
        var lossChallengesValue: Int = 0
        var tieChallengesValue: Int = 0
        var currencyValue: Currency? = null
        var fundsWonValue: Long = 0L
        var fundsLostValue: Long = 0L
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are dropped together with their value, nested content
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here makes unexpectedNull build a JsonDataException, so no field
                    // can end up null. A repeated key just overwrites the earlier value and clears
                    // the same bit again.
                    wonChallengesValue = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("wonChallenges", "wonChallenges", reader)
                    wonChallengesValueSet = wonChallengesValueSet and 1.inv()
                }
                1 -> {
                    lossChallengesValue = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("lossChallenges", "lossChallenges", reader)
                    wonChallengesValueSet = wonChallengesValueSet and 2.inv()
                }
                2 -> {
                    tieChallengesValue = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("tieChallenges", "tieChallenges", reader)
                    wonChallengesValueSet = wonChallengesValueSet and 4.inv()
                }
                3 -> {
                    currencyValue = currencyAdapter.fromJson(reader) ?:
                        throw unexpectedNull("currency", "currency", reader)
                    wonChallengesValueSet = wonChallengesValueSet and 8.inv()
                }
                4 -> {
                    fundsWonValue = longAdapter.fromJson(reader) ?:
                        throw unexpectedNull("fundsWon", "fundsWon", reader)
                    wonChallengesValueSet = wonChallengesValueSet and 16.inv()
                }
                5 -> {
                    fundsLostValue = longAdapter.fromJson(reader) ?:
                        throw unexpectedNull("fundsLost", "fundsLost", reader)
                    wonChallengesValueSet = wonChallengesValueSet and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with its low six bits cleared, meaning every key was read, so currencyValue is
        // known to be non-null and the cast holds.
        if (wonChallengesValueSet == -64) {
            return CurrencyInfo(
                wonChallengesValue,
                lossChallengesValue,
                tieChallengesValue,
                currencyValue as Currency,
                fundsWonValue,
                fundsLostValue
            )
        } else {
            // This is the Kotlin default-argument constructor, which takes the six values plus an
            // Int mask and a marker, and set bits mark parameters that take their declared
            // defaults. For example, a body with only currency and fundsWon clears bits 8 and 16
            // from -1, giving -25, so the other four parameters take defaults.
            val localConstructor: Constructor<CurrencyInfo> =
                this.constructorRef ?:
                    CurrencyInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Currency::class.java, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Unread fields are passed as their zero or null starting values, and the mask tells
            // the constructor to ignore them.
            return localConstructor.newInstance(
                wonChallengesValue,
                lossChallengesValue,
                tieChallengesValue,
                currencyValue,
                fundsWonValue,
                fundsLostValue,
                wonChallengesValueSet,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CurrencyInfo?) {
        if (value == null) {
            // Null is rejected rather than written as JSON null. Callers who want null written
            // must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, even when its value equals a default.
        writer.beginObject()
        writer.name("wonChallenges")
        intAdapter.toJson(writer, value.wonChallenges)
        writer.name("lossChallenges")
        intAdapter.toJson(writer, value.lossChallenges)
        writer.name("tieChallenges")
        intAdapter.toJson(writer, value.tieChallenges)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("fundsWon")
        longAdapter.toJson(writer, value.fundsWon)
        writer.name("fundsLost")
        longAdapter.toJson(writer, value.fundsLost)
        writer.endObject()
    }
}
