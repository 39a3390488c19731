/*
 * Converts Match to and from JSON objects through Moshi, reusing one child adapter per value type.
 * fromJson reads keys in any order and records in the bitmask mask0 which of the fifteen
 * properties were present. It then builds the Match directly when all were present, or through the
 * Kotlin defaults constructor so that absent ones keep their declared defaults. toJson writes
 * every property back under the same key names. The key list in options, the when branches, the
 * mask bits and the constructor parameter order all share one index order and must change
 * together.
 */
package io.tordazo.network.model.matches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Match>() {

    /**
     * selectName returns a name's index in this list, so index i is branch i in fromJson, bit 2^i
     * in mask0 and the i-th constructor parameter; inserting a name in the middle shifts every
     * later one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("away", "awayTeamId",
            "awayTeamLogo", "date", "home", "homeTeamId", "homeTeamLogo", "leagueId", "matchStatus",
            "homeGoals", "awayGoals", "matchId", "friendly", "playable", "currentMinute")

    /**
     * One adapter serves all five non-null String properties, since only their keys differ.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "away")

    /**
     * Primitive long, shared by the five Long properties.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "awayTeamId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "homeGoals")

    /**
     * The boxed Boolean type lets a JSON null come through as null for friendly and playable
     * instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "friendly")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currentMinute")

    @Volatile
    private var constructorRef: Constructor<Match>? = null

    /**
     * Expects the reader to be positioned at a JSON object and consumes that object whole.
     */
    override fun fromJson(reader: JsonReader): Match {
        var home_: String? = null
        var awayTeamId_: Long = 0L
        var awayTeamLogo_: String? = null
        var date_: Long = 0L

        reader.beginObject()
        // Every bit starts set and each property read clears its own bit; reading only away, for
        // example, leaves -1 and 1.inv() = -2.
        var mask0 = -1
        var away_: String? = null
        var homeTeamId_: Long = 0L
        var homeTeamLogo_: String? = null
        var leagueId_: Long = 0L
        var matchStatus_: String? = null
        var homeGoals_: Int = 0
        var awayGoals_: Int = 0
        var matchId_: Long = 0L
        // These stay null when their keys are absent; the mask, not the null, decides whether the
        // default applies.
        var friendly_: Boolean? = null
        var playable_: Boolean? = null
        var currentMinute_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property throws rather than falling
                    // back to the default; only an absent key gets the default.
                    away_ = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("away", "away", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    awayTeamId_ = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeamId", "awayTeamId", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    awayTeamLogo_ = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeamLogo", "awayTeamLogo", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    date_ = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    home_ = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home", "home", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    homeTeamId_ = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeamId", "homeTeamId", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    homeTeamLogo_ = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeamLogo", "homeTeamLogo", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    leagueId_ = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagueId", "leagueId", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    matchStatus_ = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchStatus", "matchStatus", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    homeGoals_ = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeGoals", "homeGoals", reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    awayGoals_ = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayGoals", "awayGoals", reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    matchId_ = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId", "matchId", reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    // An explicit JSON null is kept here: the bit is still cleared, so friendly
                    // becomes null rather than its default false.
                    friendly_ = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    playable_ = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    currentMinute_ = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
            }
        }
        reader.endObject()
        // -32768 is -1 with the low 15 bits cleared, meaning all fifteen keys were seen, and each
        // String cast then holds because a bit is cleared only after a non-null read. If only date
        // were missing, bit 3 would stay set, mask0 would be -32760, and the reflective path would
        // run.
        if (mask0 == -32768) {
            // All parameters with defaults are set, invoke the constructor directly
            return Match(
                 away_ as String,
                 awayTeamId_,
                 awayTeamLogo_ as String,
                 date_,
                 home_ as String,
                 homeTeamId_,
                 homeTeamLogo_ as String,
                 leagueId_,
                 matchStatus_ as String,
                 homeGoals_,
                 awayGoals_,
                 matchId_,
                 friendly_,
                 playable_,
                 currentMinute_
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Match> = this.constructorRef ?:
                Match::class.java.getDeclaredConstructor(String::class.java,
                Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                String::class.java, Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stored only after a successful lookup; if getDeclaredConstructor throws,
                    // nothing is cached and the next call tries again.
                    this.constructorRef = it
                }
            // mask0 fills the extra int parameter: each set bit makes the constructor use that
            // parameter's default, so the 0 or null left in absent locals is ignored. The trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                away_,
                awayTeamId_,
                awayTeamLogo_,
                date_,
                home_,
                homeTeamId_,
                homeTeamLogo_,
                leagueId_,
                matchStatus_,
                homeGoals_,
                awayGoals_,
                matchId_,
                friendly_,
                playable_,
                currentMinute_,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all fifteen keys in the same order as options, whatever their values.
     */
    override fun toJson(writer: JsonWriter, value_: Match?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("away")
        this.stringAdapter.toJson(writer, value_.away)
        writer.name("awayTeamId")
        this.longAdapter.toJson(writer, value_.awayTeamId)
        writer.name("awayTeamLogo")
        this.stringAdapter.toJson(writer, value_.awayTeamLogo)
        writer.name("date")
        this.longAdapter.toJson(writer, value_.date)
        writer.name("home")
        this.stringAdapter.toJson(writer, value_.home)
        writer.name("homeTeamId")
        this.longAdapter.toJson(writer, value_.homeTeamId)
        writer.name("homeTeamLogo")
        this.stringAdapter.toJson(writer, value_.homeTeamLogo)
        writer.name("leagueId")
        this.longAdapter.toJson(writer, value_.leagueId)
        writer.name("matchStatus")
        this.stringAdapter.toJson(writer, value_.matchStatus)
        writer.name("homeGoals")
        this.intAdapter.toJson(writer, value_.homeGoals)
        writer.name("awayGoals")
        this.intAdapter.toJson(writer, value_.awayGoals)
        writer.name("matchId")
        this.longAdapter.toJson(writer, value_.matchId)
        writer.name("friendly")
        // friendly, playable and currentMinute may be null and go through the nullable adapters.
        this.nullableBooleanAdapter.toJson(writer, value_.friendly)
        writer.name("playable")
        this.nullableBooleanAdapter.toJson(writer, value_.playable)
        writer.name("currentMinute")
        this.nullableStringAdapter.toJson(writer, value_.currentMinute)
        writer.endObject()
    }

    /**
     * 27 is the exact length of "GeneratedJsonAdapter(Match)": 20 + 1 + 5 + 1 characters.
     */
    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Match").append(')') }
}
