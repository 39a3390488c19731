/*
 * Converts a ChallengeResults to and from a JSON object with the optional keys "coin" and "inr".
 * Both keys use one ChallengeResult adapter taken from the Moshi instance, so that adapter decides
 * how each nested result is encoded. fromJson fills two locals in a single pass and builds the
 * object only after endObject. A key that never appears leaves its value null.
 */
package io.tordazo.network.model.achievement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ChallengeResultsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChallengeResults>() {
    private val options = JsonReader.Options.of("coin", "inr")

    private val nullableChallengeResultAdapter: JsonAdapter<ChallengeResult?> =
        moshi.adapter(ChallengeResult::class.java, emptySet(), "coin")

    override fun toString(): String = "GeneratedJsonAdapter(ChallengeResults)"

    override fun fromJson(reader: JsonReader): ChallengeResults {
        var coin: ChallengeResult? = null
        var inr: ChallengeResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 and 1 follow the order given to
            // Options.of; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    coin = nullableChallengeResultAdapter.fromJson(reader)
                }
                1 -> {
                    inr = nullableChallengeResultAdapter.fromJson(reader)
                }
                -1 -> {
                    // -1 means the name is not in options; the name and its whole value, even a
                    // nested one, are skipped, so unknown keys don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChallengeResults(
            coin = coin,
            inr = inr,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ChallengeResults?,
    ) {
        // A null request is refused here; wrap this adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coin")
        nullableChallengeResultAdapter.toJson(writer, value.coin)
        writer.name("inr")
        nullableChallengeResultAdapter.toJson(writer, value.inr)
        writer.endObject()
    }
}
