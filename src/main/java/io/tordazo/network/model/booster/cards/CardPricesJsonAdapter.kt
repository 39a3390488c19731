/*
 * Converts CardPrices to and from JSON through Moshi, passing the prices array to a List<Prices>
 * adapter from the Moshi instance. fromJson reads the object once and clears a mask bit when
 * prices appears. If it did, fromJson uses the plain constructor; if not, it uses the cached
 * Kotlin default-arguments constructor, so a missing prices becomes an empty list. toJson writes
 * the prices name and its list inside one object.
 */
package io.tordazo.network.model.booster.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CardPricesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardPrices>() {
    @Volatile
    private var constructorRef: Constructor<CardPrices>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("prices")

    private val listOfPricesAdapter: JsonAdapter<List<Prices>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Prices::class.java,
            ),
            emptySet(),
            "prices",
        )

    override fun toString(): String = "GeneratedJsonAdapter(CardPrices)"

    override fun fromJson(reader: JsonReader): CardPrices {
        reader.beginObject()
        var prices: List<Prices>? = null
        // Bit 0 stands for prices, and -1 means it has not been seen yet.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws a JsonDataException naming prices rather than
                    // falling back to the empty default.
                    prices =
                        listOfPricesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "prices",
                                "prices",
                                reader,
                            )
                    // The field was present, so its default must not be applied.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return CardPrices(prices as List<Prices>)
        }
        // Missing fields: use the synthetic constructor that applies the defaults.
        val localConstructor: Constructor<CardPrices> =
            this.constructorRef
                ?: CardPrices::class.java
                    .getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // For an object without prices, such as {"other":1}, this is newInstance(null, -1, null),
        // and the constructor puts emptyList() in place of the null.
        return localConstructor.newInstance(prices, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CardPrices?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prices")
        listOfPricesAdapter.toJson(writer, value_.prices)
        writer.endObject()
    }
}
