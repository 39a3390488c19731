/*
 * Converts QuestReward to and from a JSON object with Moshi, using per-type adapters fetched once
 * at construction. fromJson matches keys by index into options, tracks which keys were read in a
 * bitmask, then calls the primary constructor when all six are present, or else a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all six keys in a
 * fixed order.
 */
package io.tordazo.data.dto.dashboard.quest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class QuestRewardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestReward>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "count", "amount",
        "percent", "name", "currency")

    private val nullableRewardTypesAdapter: JsonAdapter<RewardTypes?> =
        moshi.adapter(RewardTypes::class.java, emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    /**
     * Shared by amount and percent, as stringAdapter is shared by name and currency.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    @Volatile
    private var constructorRef: Constructor<QuestReward>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("QuestReward").append(')')
    }

    override fun fromJson(reader: JsonReader): QuestReward {
        var type: RewardTypes?
        var count: Int
        var amount: Double
        var percent: Double
        var name: String?
        var currency: String?
        var mask: Int
        reader.beginObject()
        var type0: RewardTypes? = null
        var count0: Int = 0
        var amount0: Double = 0.0
        var percent0: Double = 0.0
        var name0: String? = null
        var currency0: String? = null
        // Starts with all bits set, and each recognised key clears its bit, type bit 0 through
        // currency bit 5. A repeated key just overwrites the value.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields don't fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type0 = nullableRewardTypesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null here throws a data exception naming the field and path; the
                    // other non-type fields do the same, while type accepts null.
                    count0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                            "count", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    amount0 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                            reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    percent0 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent", "percent",
                            reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    name0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    currency0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency",
                            reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when all six low bits were cleared, that is, when every key was present. An
        // object with just type and count leaves mask0 at 0xfffffffc and takes the reflective
        // path.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            type = type0
            count = count0
            amount = amount0
            percent = percent0
            // Cannot fail: reaching here means both string branches ran, and each throws on null.
            name = name0 as String
            currency = currency0 as String
            return QuestReward(type, count, amount, percent, name, currency)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<QuestReward> = this.constructorRef
                ?: QuestReward::class.java.getDeclaredConstructor(RewardTypes::class.java,
                        Int::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in mask0 make the constructor use the declared defaults for those
            // parameters, so the zero or null placeholders are ignored; the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                type0,
                count0,
                amount0,
                percent0,
                name0,
                currency0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuestReward?) {
        // Callers must wrap this adapter with nullSafe() to write a null reward.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // Every key is always written, including a null type.
        nullableRewardTypesAdapter.toJson(writer, value_.type)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("percent")
        doubleAdapter.toJson(writer, value_.percent)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
