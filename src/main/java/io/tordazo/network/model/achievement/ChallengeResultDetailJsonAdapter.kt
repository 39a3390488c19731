/*
 * Reads and writes ChallengeResultDetail as a JSON object with the keys stake, prize, entryFee,
 * net and totalChallenge. fromJson records in a bitmask which keys appeared. When some keys are
 * missing, it builds the object through a reflective constructor that applies the class's own
 * defaults for them. toJson always writes all five keys.
 */
package io.tordazo.network.model.achievement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChallengeResultDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChallengeResultDetail>() {
    /**
     * This order fixes the index that selectName returns: 0 for stake through 4 for
     * totalChallenge, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stake", "prize", "entryFee",
            "net", "totalChallenge")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "stake")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalChallenge")

    @Volatile
    private var constructorRef: Constructor<ChallengeResultDetail>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChallengeResultDetail)"

    override fun fromJson(reader: JsonReader): ChallengeResultDetail {
        var stake: Double? = 0.0
        var prize: Double? = 0.0
        var entryFee: Double? = 0.0
        var net: Double? = 0.0
        var totalChallenge: Int? = 0
        // Each bit starts set and is cleared when its key is read: bit 0 stake, bit 1 prize, bit 2
        // entryFee, bit 3 net, bit 4 totalChallenge.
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
                    // A JSON null for a non-null field aborts parsing with the exception from
                    // Util.unexpectedNull rather than falling back to the default.
                    stake = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stake",
                            "stake", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    prize = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize",
                            "prize", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    entryFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryFee",
                            "entryFee", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    net = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("net", "net",
                            reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    totalChallenge = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("totalChallenge", "totalChallenge", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing all five low bits leaves exactly 0xffffffe0, so the plain constructor can take
        // the parsed values. Any missing key keeps its bit set and sends parsing to the reflective
        // path.
        return if (mask0 == 0xffffffe0.toInt()) {
            ChallengeResultDetail(
                stake = stake!!,
                prize = prize!!,
                entryFee = entryFee!!,
                net = net!!,
                totalChallenge = totalChallenge!!
            )
        } else {
            val localConstructor: Constructor<ChallengeResultDetail> = this.constructorRef ?:
                    ChallengeResultDetail::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask tells the constructor which arguments to replace with defaults, so the
            // placeholder zeros for missing keys are ignored. For example, with only stake and net
            // present the mask is 0xfffffff6, so prize, entryFee and totalChallenge take their
            // defaults. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                stake,
                prize,
                entryFee,
                net,
                totalChallenge,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChallengeResultDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stake")
        doubleAdapter.toJson(writer, value_.stake)
        writer.name("prize")
        doubleAdapter.toJson(writer, value_.prize)
        writer.name("entryFee")
        doubleAdapter.toJson(writer, value_.entryFee)
        writer.name("net")
        doubleAdapter.toJson(writer, value_.net)
        writer.name("totalChallenge")
        intAdapter.toJson(writer, value_.totalChallenge)
        writer.endObject()
    }
}
