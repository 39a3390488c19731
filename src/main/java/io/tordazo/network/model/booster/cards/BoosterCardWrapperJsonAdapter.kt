/*
 * Converts BoosterCardWrapper to and from JSON through Moshi. It reads the JSON name boosterCards
 * into the cards property and hands the list to a List<BoosterCardResponse> adapter taken from the
 * Moshi instance. fromJson makes one pass over the object and records in a bit mask which
 * properties arrived. It then builds the result through the plain constructor when all of them
 * did, or otherwise through the Kotlin default-arguments constructor, which it looks up by
 * reflection and caches. toJson always writes the single boosterCards name back.
 */
package io.tordazo.network.model.booster.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BoosterCardWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BoosterCardWrapper>() {
    @Volatile
    private var constructorRef: Constructor<BoosterCardWrapper>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("boosterCards")

    private val listOfBoosterCardResponseAdapter: JsonAdapter<List<BoosterCardResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BoosterCardResponse::class.java,
            ),
            emptySet(),
            "cards",
        )

    override fun toString(): String = "GeneratedJsonAdapter(BoosterCardWrapper)"

    override fun fromJson(reader: JsonReader): BoosterCardWrapper {
        reader.beginObject()
        var cards: List<BoosterCardResponse>? = null
        // All bits set means every property is missing, and bit 0 stands for cards. If
        // boosterCards is repeated, it is read again and the last value wins.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cards =
                        listOfBoosterCardResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "cards",
                                "boosterCards",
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
        // -2 is -1 with only bit 0 cleared, so cards holds a non-null list and the cast holds.
        if (mask0 == -2) {
            return BoosterCardWrapper(cards as List<BoosterCardResponse>)
        }
        // Missing fields: use the synthetic constructor that applies the defaults.
        val localConstructor: Constructor<BoosterCardWrapper> =
            this.constructorRef
                ?: BoosterCardWrapper::class.java
                    .getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // For {} this call is newInstance(null, -1, null), and the set bit 0 tells the constructor
        // to ignore the null and use the cards default.
        return localConstructor.newInstance(cards, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BoosterCardWrapper?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("boosterCards")
        listOfBoosterCardResponseAdapter.toJson(writer, value_.cards)
        writer.endObject()
    }
}
