/*
 * Converts LeagueBasicResponse to and from JSON with Moshi, using one sub-adapter per field type.
 * fromJson reads the keys in any order, skips unknown ones, and clears one mask bit per field it
 * reads. If all five fields were read, it calls the constructor directly. Otherwise it passes the
 * mask to a reflective default-argument constructor, cached after the first lookup, so that
 * missing fields take their declared defaults. toJson writes all five keys in declaration order.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeagueBasicResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LeagueBasicResponse>() {
    /**
     * Positions here are the indexes selectName returns: competitionId 0, name 1, leagueLogo 2,
     * leagueCountry 3, teams 4; each index's mask bit is 1 shifted left by that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "competitionId",
        "name",
        "leagueLogo",
        "leagueCountry",
        "teams",
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "competitionId")
    /**
     * Shared by name and leagueCountry, which both reject JSON null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "leagueLogo")
    private val listOfTeamResponseAdapter: JsonAdapter<List<TeamResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TeamResponse::class.java),
            emptySet(),
            "teams",
        )

    @Volatile
    private var constructorRef: Constructor<LeagueBasicResponse>? = null

    override fun fromJson(reader: JsonReader): LeagueBasicResponse {
        // Starts at 0 instead of null; when the key is absent, the set mask bit still makes the
        // constructor apply its own default.
        var competitionId: Int? = 0
        var name: String? = null
        var leagueLogo: String? = null
        var leagueCountry: String? = null
        var teams: List<TeamResponse>? = null
        // A cleared bit marks a parameter read from JSON; any bit still set uses the default-argument constructor.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    competitionId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("competitionId", "competitionId", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    // Uses the nullable adapter, so a JSON null is accepted and still clears bit
                    // 2, giving the same null as an absent key.
                    leagueLogo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    leagueCountry = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("leagueCountry", "leagueCountry", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    teams = listOfTeamResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("teams", "teams", reader)
                    mask = mask and 0x00000010.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFE0 has the low five bits cleared, meaning every key was present. Example: JSON
        // holding only "name" and "teams" gives -1 & ~0x2 & ~0x10 = 0xFFFFFFED. Bits 0, 2 and 3
        // are still set, so the reflective path defaults competitionId to 0, leagueLogo to null
        // and leagueCountry to "".
        if (mask == 0xFFFFFFE0.toInt()) {
            return LeagueBasicResponse(
                competitionId = competitionId!!,
                name = name!!,
                leagueLogo = leagueLogo,
                leagueCountry = leagueCountry!!,
                teams = teams!!,
            )
        }

        var ctor = constructorRef
        if (ctor == null) {
            ctor = LeagueBasicResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        // Argument order must match the parameter types listed above: the five fields, then the
        // mask, then null for the marker parameter.
        return ctor.newInstance(
            competitionId,
            name,
            leagueLogo,
            leagueCountry,
            teams,
            mask,
            null,
        )
    }

    /**
     * Throws on a null value; callers writing nullable values must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LeagueBasicResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competitionId")
        intAdapter.toJson(writer, value_.competitionId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("leagueLogo")
        nullableStringAdapter.toJson(writer, value_.leagueLogo)
        writer.name("leagueCountry")
        stringAdapter.toJson(writer, value_.leagueCountry)
        writer.name("teams")
        listOfTeamResponseAdapter.toJson(writer, value_.teams)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LeagueBasicResponse)"
}
