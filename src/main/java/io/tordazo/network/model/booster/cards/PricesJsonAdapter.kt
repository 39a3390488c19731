/*
 * Converts Prices to and from JSON through Moshi, reading amount with the Int adapter and price
 * with the Double adapter from the Moshi instance. fromJson clears one mask bit for each property
 * it sees. It then calls the plain constructor when both properties arrived, or the Kotlin
 * default-arguments constructor, found by reflection and cached in constructorRef, when either is
 * missing. toJson always writes both names in the order amount, price.
 */
package io.tordazo.network.model.booster.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PricesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Prices>() {
    @Volatile
    private var constructorRef: Constructor<Prices>? = null

    /**
     * selectName returns 0 for amount, 1 for price and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "price")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "amount",
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "price",
        )

    override fun toString(): String = "GeneratedJsonAdapter(Prices)"

    override fun fromJson(reader: JsonReader): Prices {
        // Primitives cannot start as null, so they start at zero. When a property is missing, its
        // mask bit stays set and the constructor uses the declared default instead of this value.
        var amount: Int = 0
        var price: Double = 0.0
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "amount",
                                "amount",
                                reader,
                            )
                    // The field was present, so its default must not be applied.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    price =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "price",
                                "price",
                                reader,
                            )
                    // Bit 1 stands for price and is cleared the same way bit 0 is for amount.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both amount and price were read.
        if (mask0 == -4) {
            return Prices(
                amount = amount,
                price = price,
            )
        }
        // Missing fields: use the synthetic constructor that applies the defaults.
        val localConstructor: Constructor<Prices> =
            this.constructorRef
                ?: Prices::class.java
                    .getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // For {"amount":3} the mask is -1 and ~1 = -2, so this is newInstance(3, 0.0, -2, null).
        // Amount 3 is kept, and the set bit 1 makes price take its default of 0.0.
        return localConstructor.newInstance(amount, price, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Prices?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(
            writer,
            value_.amount,
        )
        writer.name("price")
        doubleAdapter.toJson(
            writer,
            value_.price,
        )
        writer.endObject()
    }
}
