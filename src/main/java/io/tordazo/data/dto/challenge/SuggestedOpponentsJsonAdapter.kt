/*
 * Converts SuggestedOpponents to and from a JSON object holding seven lists of Opponents, using
 * Moshi. Reading matches each name against a prebuilt options table, decodes every list with one
 * shared adapter and records in a bitmask which fields appeared. When all seven appeared, the
 * primary constructor is called directly. Otherwise a constructor that takes the mask is looked up
 * by reflection, cached and used. Writing emits all seven fields in a fixed order.
 */
package io.tordazo.data.dto.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SuggestedOpponentsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SuggestedOpponents>() {
    /**
     * The order of names here sets the indexes that selectName returns, so 0 is newUsers and 6 is
     * sameStateTeams. The when branches and the mask bits below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newUsers",
        "sameCountryUsers",
        "topUsers",
        "activeTeams",
        "equalTeams",
        "newTeams",
        "sameStateTeams")

    /**
     * All seven fields share this one adapter because they all have the same List<Opponents> type.
     */
    private val listOfOpponentsAdapter: JsonAdapter<List<Opponents>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Opponents::class.java), emptySet(),
        "newUsers")

    @Volatile
    private var constructorRef: Constructor<SuggestedOpponents>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SuggestedOpponents").append(')')
    }

    override fun fromJson(reader: JsonReader): SuggestedOpponents {
        var newUsers: List<Opponents>? = null
        var sameCountryUsers: List<Opponents>? = null
        var topUsers: List<Opponents>? = null
        var activeTeams: List<Opponents>? = null
        var equalTeams: List<Opponents>? = null
        var newTeams: List<Opponents>? = null
        var sameStateTeams: List<Opponents>? = null
        // Starts with every bit set, and reading field i clears bit i. With all seven present, the
        // low seven bits are cleared, giving 0xffffff80; if only topUsers is missing, bit 2 stays
        // set, giving 0xffffff84.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra JSON fields
                    // don't make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of being stored; a repeated key
                    // overwrites the earlier list and clears the same bit again.
                    newUsers = this.listOfOpponentsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("newUsers", "newUsers", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    sameCountryUsers = this.listOfOpponentsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sameCountryUsers", "sameCountryUsers", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    topUsers = this.listOfOpponentsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("topUsers", "topUsers", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    activeTeams = this.listOfOpponentsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("activeTeams", "activeTeams", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    equalTeams = this.listOfOpponentsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("equalTeams", "equalTeams", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    newTeams = this.listOfOpponentsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("newTeams", "newTeams", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    sameStateTeams = this.listOfOpponentsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sameStateTeams", "sameStateTeams", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // The non-null assertions below are guaranteed to hold only when every field was read.
        if (mask0 == 0xffffff80.toInt()) {
            return SuggestedOpponents(
                newUsers = newUsers!!,
                sameCountryUsers = sameCountryUsers!!,
                topUsers = topUsers!!,
                activeTeams = activeTeams!!,
                equalTeams = equalTeams!!,
                newTeams = newTeams!!,
                sameStateTeams = sameStateTeams!!
            )
        } else {
            // Kotlin's synthetic constructor takes the seven values, the mask and a marker. For
            // each parameter whose mask bit is still set, it substitutes the declared default, so
            // the null passed for a missing field is not used.
            val localConstructor: Constructor<SuggestedOpponents> = this.constructorRef ?:
                    SuggestedOpponents::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, List::class.java, List::class.java, List::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                newUsers,
                sameCountryUsers,
                topUsers,
                activeTeams,
                equalTeams,
                newTeams,
                sameStateTeams,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every field, including empty lists, in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value_: SuggestedOpponents?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newUsers")
        this.listOfOpponentsAdapter.toJson(writer, value_.newUsers)
        writer.name("sameCountryUsers")
        this.listOfOpponentsAdapter.toJson(writer, value_.sameCountryUsers)
        writer.name("topUsers")
        this.listOfOpponentsAdapter.toJson(writer, value_.topUsers)
        writer.name("activeTeams")
        this.listOfOpponentsAdapter.toJson(writer, value_.activeTeams)
        writer.name("equalTeams")
        this.listOfOpponentsAdapter.toJson(writer, value_.equalTeams)
        writer.name("newTeams")
        this.listOfOpponentsAdapter.toJson(writer, value_.newTeams)
        writer.name("sameStateTeams")
        this.listOfOpponentsAdapter.toJson(writer, value_.sameStateTeams)
        writer.endObject()
    }
}
