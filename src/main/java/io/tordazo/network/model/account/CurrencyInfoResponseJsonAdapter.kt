/*
 * Reads and writes CurrencyInfoResponse as a JSON object through Moshi. fromJson matches each key
 * to an index in a name table and decodes it with an Int, String or Currency adapter. It then
 * clears that index's bit in a mask. A mask with all low six bits cleared goes to the primary
 * constructor; anything else goes to a cached reflective constructor that applies the class's
 * declared defaults. toJson writes all six properties in table order.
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

class CurrencyInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrencyInfoResponse>() {

    /**
     * The order here fixes the indexes 0 to 5 used by the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("betted", "won",
        "playedChallenges", "currency", "currencySymbol", "wonChallenges")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "betted")

    /**
     * Shared by won and currencySymbol, just as intAdapter serves betted, playedChallenges and
     * wonChallenges.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "won")

    private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
        emptySet(), "currency")

    /**
     * Holds the result of the first lookup on the defaults path. It is volatile so that a stored
     * value is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<CurrencyInfoResponse>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CurrencyInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CurrencyInfoResponse {
        var bettedValue: Int = 0
        // Bit n stays set while the key at index n is unseen. The mask covers all six keys, not
        // just betted.
        var bettedValueSet = -1
        var wonValue: String? = null
        var playedChallengesValue: Int = 0
        var currencyValue: Currency? = null
        var currencySymbolValue: String? = null
        var wonChallengesValue: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is refused with a JsonDataException from unexpectedNull, since
                    // none of these properties is nullable.
                    bettedValue = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("betted", "betted", reader)
                    bettedValueSet = bettedValueSet and 1.inv()
                }
                1 -> {
                    wonValue = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("won", "won", reader)
                    bettedValueSet = bettedValueSet and 2.inv()
                }
                2 -> {
                    playedChallengesValue = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("playedChallenges", "playedChallenges", reader)
                    bettedValueSet = bettedValueSet and 4.inv()
                }
                3 -> {
                    currencyValue = currencyAdapter.fromJson(reader) ?:
                        throw unexpectedNull("currency", "currency", reader)
                    bettedValueSet = bettedValueSet and 8.inv()
                }
                4 -> {
                    currencySymbolValue = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("currencySymbol", "currencySymbol", reader)
                    bettedValueSet = bettedValueSet and 16.inv()
                }
                5 -> {
                    wonChallengesValue = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("wonChallenges", "wonChallenges", reader)
                    bettedValueSet = bettedValueSet and 32.inv()
                }
            }
        }
        reader.endObject()
        // All six keys are present here. The casts are sound because each String and Currency
        // branch either stored a non-null value or threw.
        if (bettedValueSet == -64) {
            return CurrencyInfoResponse(
                bettedValue,
                wonValue as String,
                playedChallengesValue,
                currencyValue as Currency,
                currencySymbolValue as String,
                wonChallengesValue
            )
        } else {
            // With a partial body, the defaults declared on CurrencyInfoResponse apply. A body
            // with only betted, won and currency clears bits 1, 2 and 8 from -1, leaving -12. Then
            // playedChallenges and wonChallenges become 0, and currencySymbol becomes the symbol
            // of the currency passed in. If currency is also absent, it falls back to
            // Currency.COINS and the symbol follows it.
            val localConstructor: Constructor<CurrencyInfoResponse> =
                this.constructorRef ?:
                    CurrencyInfoResponse::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Currency::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The null or zero starting values of unread keys are placeholders that the set mask
            // bits replace with defaults.
            return localConstructor.newInstance(
                bettedValue,
                wonValue,
                playedChallengesValue,
                currencyValue,
                currencySymbolValue,
                wonChallengesValue,
                bettedValueSet,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CurrencyInfoResponse?) {
        if (value == null) {
            // Null must be handled by a nullSafe() wrapper, not here.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // currencySymbol is written as stored, so a round trip keeps it even when it differs from
        // currency.symbol.
        writer.beginObject()
        writer.name("betted")
        intAdapter.toJson(writer, value.betted)
        writer.name("won")
        stringAdapter.toJson(writer, value.won)
        writer.name("playedChallenges")
        intAdapter.toJson(writer, value.playedChallenges)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("currencySymbol")
        stringAdapter.toJson(writer, value.currencySymbol)
        writer.name("wonChallenges")
        intAdapter.toJson(writer, value.wonChallenges)
        writer.endObject()
    }
}
