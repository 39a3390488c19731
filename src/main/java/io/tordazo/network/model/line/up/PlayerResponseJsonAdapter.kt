/*
 * Converts PlayerResponse objects to and from JSON objects with Moshi, mapping 38 JSON keys to
 * constructor arguments. The adapter asks the given Moshi instance for one delegate adapter per
 * value type, and both fromJson and toJson pass every field through those delegates. Reading
 * records which keys were seen in two 32-bit masks. When all 38 keys appear, the public
 * constructor is called directly; otherwise a default-argument constructor is found by reflection
 * and cached in constructorRef. Writing uses the same key names as options, so fromJson can read
 * what toJson writes.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.tordazo.utils.model.SubstitutionReason
import java.lang.reflect.Constructor

/**
 * Each delegate is obtained once, when the adapter is built. The only state that changes between
 * reads is the cached constructor, so one instance can serve repeated reads.
 */
@Suppress("COMPATIBILITY_WARNING")
class PlayerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerResponse>() {
    /**
     * Index order here is the contract for fromJson: selectName returns a key's position in this
     * list, so 'id' is 0 and 'cards' is 37. Each when-branch and each mask bit is tied to that
     * position, so inserting or reordering a key shifts every later branch and bit. Several keys
     * differ from the property they fill, such as 'saved' for isSaved and 'personStatistics' for
     * statisticInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "firstName", "lastName", "knownName", "country", "jerseyUri", "clubJerseyUri", "nationJerseyUri",
        "teamLogo", "clubTeamLogo", "nationTeamCode", "weight", "height", "age", "teamId", "clubTeamId",
        "nationTeamId", "teamName", "clubTeamName", "nationTeamName", "point", "score", "saved", "boosted",
        "availableForMatchDay", "timeOnField", "playedMinuteOnMatch", "realPosition", "personStatistics",
        "matches", "substituted", "hasRedCard", "hasSecondYellowCard", "substituteNotStarted", "notStarted",
        "hasYellowCard", "substitutionReason", "cards")

    /**
     * Shared by every String property. The third argument is only the field name Moshi puts in its
     * error message if no adapter can be found, so 'id' does not limit this adapter to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Int, Long and Boolean values come back boxed, so the elvis throws in fromJson reject a null
     * result instead of falling back to 0 or false.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "weight")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "teamId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSaved")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "realPosition")

    /**
     * This is the only delegate whose null result is accepted without error: personStatistics may
     * be JSON null.
     */
    private val nullableStatisticInfoResponseAdapter: JsonAdapter<StatisticInfoResponse?> =
        moshi.adapter(StatisticInfoResponse::class.java, emptySet(), "statisticInfo")

    private val listOfMatchResponseAdapter: JsonAdapter<List<MatchResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MatchResponse::class.java),
        emptySet(), "matches")

    /**
     * Whatever adapter Moshi supplies for SubstitutionReason is used; fromJson rejects a null
     * result.
     */
    private val substitutionReasonAdapter: JsonAdapter<SubstitutionReason> =
        moshi.adapter(SubstitutionReason::class.java, emptySet(), "substitutionReason")

    private val listOfCardAdapter: JsonAdapter<List<Card>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(), "cards")

    @Volatile
    private var constructorRef: Constructor<PlayerResponse>? = null

    /**
     * Returns the fixed text 'GeneratedJsonAdapter(PlayerResponse)'; 36 is only the builder's
     * starting capacity.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PlayerResponse").append(')')
    }

    /**
     * Reads one JSON object and returns a PlayerResponse. It throws JsonDataException through
     * Util.unexpectedNull when any key other than personStatistics holds null. Keys may arrive in
     * any order, unknown keys are skipped, and a repeated key overwrites the earlier value.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): PlayerResponse {
        // Every bit starts set and is cleared when its key is read. Bit i of mask0 tracks options
        // index i for 0..31, and bit i of mask1 tracks index 32+i. Example: reading 'lastName'
        // (index 2) ANDs mask0 with 0xfffffffb, which clears bit 2.
        var mask0 = -1
        var mask1 = -1
        // These stay null until their key is read. The !! calls in the direct-constructor path run
        // only when every mask bit is cleared, so each of these has been assigned by then.
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var knownName: String? = null
        var country: String? = null
        var jerseyUri: String? = null
        var clubJerseyUri: String? = null
        var nationJerseyUri: String? = null
        var teamLogo: String? = null
        var clubTeamLogo: String? = null
        var nationTeamCode: String? = null
        // Placeholders for absent numeric and boolean keys. When a key is missing, its bit stays
        // set and the default-argument constructor replaces this 0 or false with the property's
        // declared default.
        var weight = 0
        var height = 0
        var age = 0
        var teamId = 0L
        var clubTeamId = 0L
        var nationTeamId = 0L
        var teamName: String? = null
        var clubTeamName: String? = null
        var nationTeamName: String? = null
        var point = 0
        var score = 0
        var isSaved = false
        var isBoosted = false
        var isAvailable = false
        var timeOnField = 0
        var playedMinuteOnMatch = 0
        var realPosition: List<String>? = null
        var statisticInfo: StatisticInfoResponse? = null
        var matches: List<MatchResponse>? = null
        var isSubstituted = false
        var hasRedCard = false
        var hasSecondYellowCard = false
        var substituteNotStarted = false
        var notStarted = false
        var hasYellowCard = false
        var substitutionReason: SubstitutionReason? = null
        var cards: List<Card>? = null
        // Throws if the next token does not begin an object, so an array or scalar here fails
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name with options and returns its index, or -1 when the
            // name is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, including nested objects or arrays, must
                    // be consumed so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The first argument is the property name and the second the JSON key; both
                    // appear in the error message. A JSON null here aborts the whole read.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // 0xfffffffe has every bit set except bit 0, so the AND clears only bit 0 and
                    // marks 'id' as present. Each later branch moves the cleared bit one place
                    // left.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                        "firstName", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "lastName", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    knownName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("knownName",
                        "knownName", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                        "country", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    jerseyUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jerseyUri",
                        "jerseyUri", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    clubJerseyUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clubJerseyUri",
                        "clubJerseyUri", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    nationJerseyUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationJerseyUri",
                        "nationJerseyUri", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    teamLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamLogo",
                        "teamLogo", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    clubTeamLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clubTeamLogo",
                        "clubTeamLogo", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    nationTeamCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationTeamCode",
                        "nationTeamCode", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight",
                        "weight", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                        "height", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age",
                        "age", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    teamId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId",
                        "teamId", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    clubTeamId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clubTeamId",
                        "clubTeamId", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    nationTeamId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationTeamId",
                        "nationTeamId", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    teamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamName",
                        "teamName", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    clubTeamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clubTeamName",
                        "clubTeamName", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    nationTeamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationTeamName",
                        "nationTeamName", reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point",
                        "point", reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score",
                        "score", reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    // Property and key differ here: the error names the property isSaved but
                    // reports the key 'saved'. The same split applies to boosted/isBoosted,
                    // availableForMatchDay/isAvailable and substituted/isSubstituted.
                    isSaved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSaved",
                        "saved", reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    isBoosted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBoosted",
                        "boosted", reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable",
                        "availableForMatchDay", reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    timeOnField = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeOnField",
                        "timeOnField", reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    playedMinuteOnMatch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "playedMinuteOnMatch", "playedMinuteOnMatch", reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    realPosition = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "realPosition", "realPosition", reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    // No null check: an explicit JSON null is stored as null and still clears bit
                    // 28, so the constructor receives null instead of the property's default.
                    statisticInfo = nullableStatisticInfoResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    matches = listOfMatchResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "matches", "matches", reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    isSubstituted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSubstituted", "substituted", reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    hasRedCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasRedCard", "hasRedCard", reader)
                    // 0x7fffffff clears bit 31, the sign bit, which is the last bit of mask0; once
                    // all 32 of these keys are read, mask0 is exactly 0.
                    mask0 = mask0 and 0x7fffffff.toInt()
                }
                32 -> {
                    hasSecondYellowCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasSecondYellowCard", "hasSecondYellowCard", reader)
                    // Indices past 31 no longer fit in mask0, so hasSecondYellowCard starts mask1
                    // at bit 0.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    substituteNotStarted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "substituteNotStarted", "substituteNotStarted", reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    notStarted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "notStarted", "notStarted", reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    hasYellowCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasYellowCard", "hasYellowCard", reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    substitutionReason = substitutionReasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "substitutionReason", "substitutionReason", reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    cards = listOfCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards",
                        "cards", reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject()
        // When every key is present, mask0 is 0 and mask1 has its low six bits (indices 32..37)
        // cleared. Its upper 26 bits are never touched, so it equals 0xffffffc0. Example: if only
        // 'cards' is missing, bit 5 of mask1 stays set, mask1 is 0xffffffe0, and the reflective
        // path runs.
        if (mask0 == 0 && mask1 == 0xffffffc0.toInt()) {
            // All values are known, so the public constructor is called without reflection.
            return PlayerResponse(id!!, firstName!!, lastName!!, knownName!!, country!!,
                jerseyUri!!, clubJerseyUri!!, nationJerseyUri!!, teamLogo!!, clubTeamLogo!!, nationTeamCode!!, weight,
                height, age, teamId, clubTeamId, nationTeamId, teamName!!, clubTeamName!!, nationTeamName!!, point,
                score, isSaved, isBoosted, isAvailable, timeOnField, playedMinuteOnMatch, realPosition!!,
                statisticInfo, matches!!, isSubstituted, hasRedCard, hasSecondYellowCard, substituteNotStarted,
                notStarted, hasYellowCard, substitutionReason!!, cards!!)
        } else {
            // The parameter list mirrors the 38 primary-constructor types in order, followed by
            // two Int masks and the marker type. This is the signature Kotlin gives the synthetic
            // constructor that fills in default arguments. Any change to PlayerResponse's
            // constructor must be matched here, or getDeclaredConstructor throws
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PlayerResponse> = this.constructorRef
                ?: PlayerResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    List::class.java, StatisticInfoResponse::class.java, List::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    SubstitutionReason::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored after the first lookup so that later reads with missing keys skip the
                // reflective search.
                this.constructorRef = it
            }
            // The masks tell the constructor to use the declared default for each parameter whose
            // bit is still set, and the supplied value for each cleared bit. The trailing null
            // fills the marker slot.
            return localConstructor.newInstance(id, firstName, lastName, knownName, country, jerseyUri, clubJerseyUri,
                nationJerseyUri, teamLogo, clubTeamLogo, nationTeamCode, weight, height, age, teamId, clubTeamId,
                nationTeamId, teamName, clubTeamName, nationTeamName, point, score, isSaved, isBoosted, isAvailable,
                timeOnField, playedMinuteOnMatch, realPosition, statisticInfo, matches, isSubstituted, hasRedCard,
                hasSecondYellowCard, substituteNotStarted, notStarted, hasYellowCard, substitutionReason, cards, mask0,
                mask1, null
            )
        }
    }

    /**
     * Writes every property under its JSON key, in options order. A null value throws
     * NullPointerException, so callers that need to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PlayerResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("knownName")
        stringAdapter.toJson(writer, value.knownName)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("jerseyUri")
        stringAdapter.toJson(writer, value.jerseyUri)
        writer.name("clubJerseyUri")
        stringAdapter.toJson(writer, value.clubJerseyUri)
        writer.name("nationJerseyUri")
        stringAdapter.toJson(writer, value.nationJerseyUri)
        writer.name("teamLogo")
        stringAdapter.toJson(writer, value.teamLogo)
        writer.name("clubTeamLogo")
        stringAdapter.toJson(writer, value.clubTeamLogo)
        writer.name("nationTeamCode")
        stringAdapter.toJson(writer, value.nationTeamCode)
        writer.name("weight")
        intAdapter.toJson(writer, value.weight)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("age")
        intAdapter.toJson(writer, value.age)
        writer.name("teamId")
        longAdapter.toJson(writer, value.teamId)
        writer.name("clubTeamId")
        longAdapter.toJson(writer, value.clubTeamId)
        writer.name("nationTeamId")
        longAdapter.toJson(writer, value.nationTeamId)
        writer.name("teamName")
        stringAdapter.toJson(writer, value.teamName)
        writer.name("clubTeamName")
        stringAdapter.toJson(writer, value.clubTeamName)
        writer.name("nationTeamName")
        stringAdapter.toJson(writer, value.nationTeamName)
        writer.name("point")
        intAdapter.toJson(writer, value.point)
        writer.name("score")
        intAdapter.toJson(writer, value.score)
        writer.name("saved")
        booleanAdapter.toJson(writer, value.isSaved)
        writer.name("boosted")
        booleanAdapter.toJson(writer, value.isBoosted)
        writer.name("availableForMatchDay")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("timeOnField")
        intAdapter.toJson(writer, value.timeOnField)
        writer.name("playedMinuteOnMatch")
        intAdapter.toJson(writer, value.playedMinuteOnMatch)
        writer.name("realPosition")
        listOfStringAdapter.toJson(writer, value.realPosition)
        // statisticInfo is written under 'personStatistics', the key fromJson expects, so a
        // written object reads back into the same property.
        writer.name("personStatistics")
        // When statisticInfo is null, Moshi's JsonWriter keeps this pair only if serializeNulls is
        // enabled. Otherwise the key is omitted, and fromJson treats it as missing.
        nullableStatisticInfoResponseAdapter.toJson(writer, value.statisticInfo)
        writer.name("matches")
        listOfMatchResponseAdapter.toJson(writer, value.matches)
        writer.name("substituted")
        booleanAdapter.toJson(writer, value.isSubstituted)
        writer.name("hasRedCard")
        booleanAdapter.toJson(writer, value.hasRedCard)
        writer.name("hasSecondYellowCard")
        booleanAdapter.toJson(writer, value.hasSecondYellowCard)
        writer.name("substituteNotStarted")
        booleanAdapter.toJson(writer, value.substituteNotStarted)
        writer.name("notStarted")
        booleanAdapter.toJson(writer, value.notStarted)
        writer.name("hasYellowCard")
        booleanAdapter.toJson(writer, value.hasYellowCard)
        writer.name("substitutionReason")
        substitutionReasonAdapter.toJson(writer, value.substitutionReason)
        writer.name("cards")
        listOfCardAdapter.toJson(writer, value.cards)
        // Closes the object opened by beginObject. Every name call above is followed by exactly
        // one value, which the writer requires before it can end the object.
        writer.endObject()
    }
}
