/*
 * Converts LeaderBoardResponse to and from a JSON object with four keys. fromJson matches each key
 * through options, decodes rankLimit with the int adapter and the three lists with one shared list
 * adapter, and clears that key's bit in a mask. The mask then picks between two constructors: the
 * primary one when all four keys appeared, and otherwise a cached constructor found by reflection
 * that fills absent keys with their declared defaults. toJson writes all four keys in a fixed
 * order.
 */
package io.tordazo.network.model.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeaderBoardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaderBoardResponse>() {

    /**
     * The index order here must match the when branches: 0 is rankLimit, 1 is allTime, 2 is
     * lastWeek and 3 is thisWeek.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rankLimit", "allTime", "lastWeek",
            "thisWeek")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "rankLimit")

    /**
     * One adapter instance decodes and encodes all three Rank lists.
     */
    private val listOfRankAdapter: JsonAdapter<List<Rank>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Rank::class.java), emptySet(),
            "allTime")

    @Volatile
    private var constructorRef: Constructor<LeaderBoardResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LeaderBoardResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LeaderBoardResponse {
        var rankLimit: Int? = 0
        var allTime: List<Rank>? = null
        var lastWeek: List<Rank>? = null
        var thisWeek: List<Rank>? = null

        reader.beginObject()
        // Bits 0 to 3 start set and are cleared as their keys are read, so any bit that is still
        // set names an absent key.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rankLimit = intAdapter.fromJson(reader)
                    if (rankLimit == null) {
                        throw Util.unexpectedNull("rankLimit", "rankLimit", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    allTime = listOfRankAdapter.fromJson(reader)
                    // A JSON null for a list throws rather than giving an empty list.
                    if (allTime == null) {
                        throw Util.unexpectedNull("allTime", "allTime", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    lastWeek = listOfRankAdapter.fromJson(reader)
                    if (lastWeek == null) {
                        throw Util.unexpectedNull("lastWeek", "lastWeek", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    thisWeek = listOfRankAdapter.fromJson(reader)
                    if (thisWeek == null) {
                        throw Util.unexpectedNull("thisWeek", "thisWeek", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has the four low bits cleared, which means every key was present.
        if (mask == 0xfffffff0.toInt()) {
            return LeaderBoardResponse(
                rankLimit = rankLimit!!,
                allTime = allTime!!,
                lastWeek = lastWeek!!,
                thisWeek = thisWeek!!
            )
        }
        // The constructor is looked up once and kept in constructorRef; its parameters are the
        // four values, the mask and a default-constructor marker passed as null.
        val localConstructor = constructorRef ?: LeaderBoardResponse::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            List::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Example: with only rankLimit and thisWeek present, the mask is 0xfffffff6 and bits 1 and
        // 2 stay set, so allTime and lastWeek become empty lists and the nulls passed for them are
        // ignored.
        return localConstructor.newInstance(
            rankLimit,
            allTime,
            lastWeek,
            thisWeek,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeaderBoardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rankLimit")
        intAdapter.toJson(writer, value_.rankLimit)
        writer.name("allTime")
        listOfRankAdapter.toJson(writer, value_.allTime)
        writer.name("lastWeek")
        listOfRankAdapter.toJson(writer, value_.lastWeek)
        writer.name("thisWeek")
        listOfRankAdapter.toJson(writer, value_.thisWeek)
        writer.endObject()
    }
}
