/*
 * Reads and writes ChallengeResult as a JSON object, handing the nested win, loss and tie objects
 * to the adapter Moshi supplies for ChallengeResultDetail. fromJson tracks the five numeric keys
 * in a bitmask. If any of them are missing, it builds the object through a reflective constructor
 * that fills those fields from the class defaults. toJson writes all eight keys in a fixed order.
 */
package io.tordazo.network.model.achievement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChallengeResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChallengeResult>() {
    /**
     * In selectName's index order, 0 to 4 are the numeric totals and 5 to 7 are the nested win,
     * loss and tie objects.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalChallenge", "topPrize",
            "totalNet", "totalWon", "totalEntryFee", "win", "loss", "tie")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalChallenge")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "topPrize")

    /**
     * One instance parses all three nested outcome objects.
     */
    private val nullableChallengeResultDetailAdapter: JsonAdapter<ChallengeResultDetail?> =
            moshi.adapter(ChallengeResultDetail::class.java, emptySet(), "win")

    @Volatile
    private var constructorRef: Constructor<ChallengeResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChallengeResult)"

    override fun fromJson(reader: JsonReader): ChallengeResult {
        var totalChallenge: Int? = 0
        var topPrize: Double? = 0.0
        var totalNet: Double? = 0.0
        var totalWon: Double? = 0.0
        var totalEntryFee: Double? = 0.0
        var win: ChallengeResultDetail? = null
        var loss: ChallengeResultDetail? = null
        var tie: ChallengeResultDetail? = null
        // Bits 0 to 4 track totalChallenge, topPrize, totalNet, totalWon and totalEntryFee. The
        // three nested objects get no bit because their parameters declare no default, and they
        // start as null here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for any numeric total throws via Util.unexpectedNull
                    // instead of keeping the default.
                    totalChallenge = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("totalChallenge", "totalChallenge", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    topPrize = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topPrize",
                            "topPrize", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    totalNet = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalNet",
                            "totalNet", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    totalWon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalWon",
                            "totalWon", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    totalEntryFee = doubleAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("totalEntryFee", "totalEntryFee", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                // Whatever the detail adapter returns is stored, so a missing key leaves the field
                // null.
                5 -> win = nullableChallengeResultDetailAdapter.fromJson(reader)
                6 -> loss = nullableChallengeResultDetailAdapter.fromJson(reader)
                7 -> tie = nullableChallengeResultDetailAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A mask of 0xffffffe0 means every numeric bit was cleared, so the direct constructor gets
        // the parsed values.
        return if (mask0 == 0xffffffe0.toInt()) {
            ChallengeResult(
                totalChallenge = totalChallenge!!,
                topPrize = topPrize!!,
                totalNet = totalNet!!,
                totalWon = totalWon!!,
                totalEntryFee = totalEntryFee!!,
                win = win,
                loss = loss,
                tie = tie
            )
        } else {
            // The parameter types mirror the declaration order of the class, followed by the Int
            // mask and the marker type. A change to the constructor must be matched here, or the
            // lookup fails.
            val localConstructor: Constructor<ChallengeResult> = this.constructorRef ?:
                    ChallengeResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    ChallengeResultDetail::class.java, ChallengeResultDetail::class.java,
                    ChallengeResultDetail::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Example: JSON with only totalWon and win gives mask 0xfffffff7. Bits 0, 1, 2 and 4
            // stay set, so totalChallenge, topPrize, totalNet and totalEntryFee take their
            // declared defaults, while totalWon and win come from the JSON.
            localConstructor.newInstance(
                totalChallenge,
                topPrize,
                totalNet,
                totalWon,
                totalEntryFee,
                win,
                loss,
                tie,
                mask0,
                null
            )
        }
    }

    /**
     * A null argument throws. Nested outcomes that are null are still passed to the detail adapter
     * under their key.
     */
    override fun toJson(writer: JsonWriter, value_: ChallengeResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalChallenge")
        intAdapter.toJson(writer, value_.totalChallenge)
        writer.name("topPrize")
        doubleAdapter.toJson(writer, value_.topPrize)
        writer.name("totalNet")
        doubleAdapter.toJson(writer, value_.totalNet)
        writer.name("totalWon")
        doubleAdapter.toJson(writer, value_.totalWon)
        writer.name("totalEntryFee")
        doubleAdapter.toJson(writer, value_.totalEntryFee)
        writer.name("win")
        nullableChallengeResultDetailAdapter.toJson(writer, value_.win)
        writer.name("loss")
        nullableChallengeResultDetailAdapter.toJson(writer, value_.loss)
        writer.name("tie")
        nullableChallengeResultDetailAdapter.toJson(writer, value_.tie)
        writer.endObject()
    }
}
