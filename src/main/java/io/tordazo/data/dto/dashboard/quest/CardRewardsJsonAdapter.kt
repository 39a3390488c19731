/*
 * Reads and writes CardRewards as a JSON object with keys rewardType and cards, handing each value
 * to an adapter from the supplied Moshi. Parsing records which keys appeared in a bitmask. When
 * both keys appear, the primary constructor is called directly; otherwise a reflective
 * default-aware constructor fills the missing fields with their declared defaults, and that
 * constructor is cached after first use.
 */
package io.tordazo.data.dto.dashboard.quest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import io.tordazo.network.model.booster.cards.BoosterCardResponse

import java.lang.reflect.Constructor

class CardRewardsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardRewards>() {
    /**
     * Key order here fixes the indices matched in fromJson: 0 is rewardType, 1 is cards.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rewardType", "cards")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rewardType")

    private val listOfBoosterCardResponseAdapter: JsonAdapter<List<BoosterCardResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BoosterCardResponse::class.java),
            emptySet(),
            "cards",
        )

    /**
     * Cached on the first partial object; volatile so other threads see it, and concurrent first
     * calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CardRewards>? = null

    override fun fromJson(reader: JsonReader): CardRewards {
        var rewardType: String? = null
        var cards: List<BoosterCardResponse>? = null
        // Each set bit marks a parameter whose default should be used: bit 0 is rewardType, bit 1
        // is cards. Starting at -1 sets every bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rewardType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "rewardType",
                                "rewardType",
                                reader,
                            )
                    // Clearing bit 0 turns -1 into -2; once cards also clears bit 1 the mask is
                    // -4, the value tested below. An explicit JSON null throws rather than falling
                    // back to the default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    cards =
                        listOfBoosterCardResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cards", "cards", reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Both fields present: call the primary constructor directly
        if (mask0 == -4) {
            return CardRewards(
                rewardType = rewardType!!,
                cards = cards!!,
            )
        } else {
            // Example: JSON with only rewardType leaves mask0 at -2, so cards is passed as null
            // with bit 1 set and the constructor substitutes the empty list.
            val localConstructor: Constructor<CardRewards> =
                this.constructorRef ?: CardRewards::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                rewardType,
                cards,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes both keys in fixed order; a null value throws, so nullable use needs the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: CardRewards?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rewardType")
        stringAdapter.toJson(writer, value_.rewardType)
        writer.name("cards")
        listOfBoosterCardResponseAdapter.toJson(writer, value_.cards)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CardRewards").append(')')
    }
}
