/*
 * Converts Card to and from a JSON object with "id" and "type" keys, handing each value to an
 * adapter taken from the shared Moshi instance. fromJson matches names against the prepared
 * options, skips unknown keys, and builds a Card only after the closing brace once both values
 * were seen. toJson always writes both keys in a fixed order.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.utils.model.CardType

/**
 * ```
 * class Card(
 *   @Json(name = "id") val id: Int,
 *   @Json(name = "type") val type: CardType
 * ): Parcelable
 * ```
 */
public class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
    /**
     * The order of these names fixes the indices the when branches in fromJson switch on: 0 is
     * "id" and 1 is "type".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val cardTypeAdapter: JsonAdapter<CardType> = moshi.adapter(CardType::class.java,
        emptySet(), "type")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Card").append(')')
    }

    override fun fromJson(reader: JsonReader): Card? {
        var id: Int? = null
        var type: CardType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws instead of being stored, and a
                // repeated key overwrites the earlier value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> type = cardTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object fails here, after endObject, instead of taking any default.
        return Card(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Card?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("type")
        cardTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
