/*
 * Converts LineUpBoostRequest to and from JSON. Every field is either nullable or defaults to a
 * value the adapter can supply itself, so fromJson seeds its locals with those defaults and always
 * calls the primary constructor, with no mask or reflective constructor. Unknown keys are skipped,
 * and toJson writes all four keys in a fixed order.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * class LineUpBoostRequest(
 *   @Json(name = "boosterCardId") var boosterCardId: Long = 0,
 *   @Json(name = "lineUpUniqueHash") var lineUpUniqueHash: Long? = null,
 *   @Json(name = "lineUpUniqueOrder") var lineUpUniqueOrder: Long? = null,
 *   @Json(name = "boostedPlayers") var boostedPlayers: List<String>? = null
 * )
 * ```
 */
public class LineUpBoostRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LineUpBoostRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("boosterCardId", "lineUpUniqueHash",
            "lineUpUniqueOrder", "boostedPlayers")

    /**
     * This primitive long adapter serves boosterCardId, unlike the boxed one below that accepts
     * JSON null for the two optional Long fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
            "boosterCardId")

    /**
     * One boxed Long adapter is shared by lineUpUniqueHash and lineUpUniqueOrder, though it is
     * requested under the first name only.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "lineUpUniqueHash")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "boostedPlayers")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LineUpBoostRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): LineUpBoostRequest? {
        // Seeded with the class's own 0L default, so an absent boosterCardId yields 0 without
        // reflection.
        var boosterCardId = 0L
        var lineUpUniqueHash: Long? = null
        var lineUpUniqueOrder: Long? = null
        var boostedPlayers: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null boosterCardId throws instead of falling back to 0, which is
                // what happens when the key is absent.
                0 -> boosterCardId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boosterCardId",
                        "boosterCardId", reader)

                // Both JSON null and an absent key leave these three fields null, and a repeated
                // key keeps the last value.
                1 -> lineUpUniqueHash = nullableLongAdapter.fromJson(reader)
                2 -> lineUpUniqueOrder = nullableLongAdapter.fromJson(reader)
                3 -> boostedPlayers = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LineUpBoostRequest(
            boosterCardId = boosterCardId,
            lineUpUniqueHash = lineUpUniqueHash,
            lineUpUniqueOrder = lineUpUniqueOrder,
            boostedPlayers = boostedPlayers
        )
    }

    override fun toJson(writer: JsonWriter, value_: LineUpBoostRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("boosterCardId")
        longAdapter.toJson(writer, value_.boosterCardId)
        writer.name("lineUpUniqueHash")
        nullableLongAdapter.toJson(writer, value_.lineUpUniqueHash)
        writer.name("lineUpUniqueOrder")
        nullableLongAdapter.toJson(writer, value_.lineUpUniqueOrder)
        writer.name("boostedPlayers")
        nullableListOfStringAdapter.toJson(writer, value_.boostedPlayers)
        writer.endObject()
    }
}
