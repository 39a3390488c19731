/*
 * Converts LineUpTeamResponse to and from JSON with Moshi. fromJson reads the object key by key
 * through one shared options table and hands each value to a per-type delegate adapter. It records
 * in a bit mask which keys were seen. The mask then decides between calling the primary
 * constructor directly or calling the Kotlin defaults constructor, which is found by reflection
 * and cached in constructorRef. toJson writes every property back under its JSON key, using the
 * same delegates built once from the Moshi instance passed in.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import io.tordazo.data.dto.register.Jersey
import io.tordazo.data.enums.FormationType

import java.lang.reflect.Constructor

class LineUpTeamResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LineUpTeamResponse>() {
    /**
     * Key order here fixes the index selectName returns, the when branch taken and the mask bit
     * cleared: index i clears bit 1 shl i, so "bench" at index 9 clears 0x200. Reordering or
     * inserting a key without changing both breaks that match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "formation", "jersey", "captain", "viceCaptain", "goalkeeper", "defenders",
        "midfielders", "forwards", "bench", "lastSubstitution")

    /**
     * One String adapter serves name, captain and viceCaptain. The last argument is the property
     * name Moshi can report in errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    private val formationTypeAdapter: JsonAdapter<FormationType> =
        moshi.adapter<FormationType>(FormationType::class.java, emptySet(), "formation")

    private val jerseyAdapter: JsonAdapter<Jersey> = moshi.adapter<Jersey>(Jersey::class.java,
        emptySet(), "jersey")

    /**
     * This delegate is nullable, so an explicit JSON null for the goalkeeper is accepted rather
     * than rejected.
     */
    private val nullablePlayerResponseAdapter: JsonAdapter<PlayerResponse?> =
        moshi.adapter<PlayerResponse?>(PlayerResponse::class.java, emptySet(), "goalKeeper")

    /**
     * Shared by defenders, midfielders and forwards, each a JSON array of PlayerResponse objects.
     */
    private val listOfPlayerResponseAdapter: JsonAdapter<List<PlayerResponse>> =
        moshi.adapter<List<PlayerResponse>>(Types.newParameterizedType(List::class.java,
            PlayerResponse::class.java), emptySet(), "defenders")

    /**
     * The bench is a JSON object whose keys become map keys, with each value read as a
     * PlayerResponse.
     */
    private val mutableMapOfStringPlayerResponseAdapter: JsonAdapter<MutableMap<String, PlayerResponse>> =
        moshi.adapter<MutableMap<String, PlayerResponse>>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, PlayerResponse::class.java), emptySet(), "bench")

    private val nullableSubstitutionEventResponseAdapter: JsonAdapter<SubstitutionEventResponse?> =
        moshi.adapter<SubstitutionEventResponse?>(SubstitutionEventResponse::class.java, emptySet(),
            "substitutionEvent")

    @Volatile
    private var constructorRef: Constructor<LineUpTeamResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LineUpTeamResponse").append(')') } 
    override fun fromJson(reader: JsonReader): LineUpTeamResponse {
        var name: String? = null
        var formation: FormationType? = null
        var jersey: Jersey? = null
        var captain: String? = null
        var viceCaptain: String? = null
        var goalKeeper: PlayerResponse? = null
        var defenders: List<PlayerResponse>? = null
        var midfielders: List<PlayerResponse>? = null
        var forwards: List<PlayerResponse>? = null
        var bench: MutableMap<String, PlayerResponse>? = null
        var substitutionEvent: SubstitutionEventResponse? = null
        // Starts with every bit set. Each key read clears its own bit, so any low bit still set
        // afterwards marks a key missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values, so extra fields
                    // in the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a non-nullable property throws through
                    // Util.unexpectedNull instead of falling back to the default, because the
                    // throw comes before the bit is cleared.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    formation = formationTypeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("formation", "formation", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    jersey = jerseyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jersey",
                            "jersey", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    captain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("captain",
                            "captain", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    viceCaptain = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("viceCaptain", "viceCaptain", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    // A null here still clears bit 0x20, so a JSON null and a missing key both end
                    // as a null goalKeeper.
                    goalKeeper = nullablePlayerResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    defenders = listOfPlayerResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("defenders", "defenders", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    midfielders = listOfPlayerResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("midfielders", "midfielders", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    forwards = listOfPlayerResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("forwards", "forwards", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    bench = mutableMapOfStringPlayerResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("bench", "bench", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    substitutionEvent =
                            nullableSubstitutionEventResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
            }
        }
        reader.endObject()
        // All eleven fields were present, so no defaults are needed
        if (mask0 == 0xfffff800.toInt()) {
            return LineUpTeamResponse(
                name = name as String,
                formation = formation as FormationType,
                jersey = jersey as Jersey,
                captain = captain as String,
                viceCaptain = viceCaptain as String,
                goalKeeper = goalKeeper,
                defenders = defenders as List<PlayerResponse>,
                midfielders = midfielders as List<PlayerResponse>,
                forwards = forwards as List<PlayerResponse>,
                bench = bench as MutableMap<String, PlayerResponse>,
                substitutionEvent = substitutionEvent,
            )
        } else {
            // Missing fields: use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<LineUpTeamResponse> = this.constructorRef ?:
                    LineUpTeamResponse::class.java.getDeclaredConstructor(String::class.java,
                    FormationType::class.java, Jersey::class.java, String::class.java, String::class.java,
                    PlayerResponse::class.java, List::class.java, List::class.java, List::class.java,
                    Map::class.java, SubstitutionEventResponse::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace. With only "name" and
            // "bench" present, mask0 is 0xfffffdfe, so every parameter except name and bench takes
            // its declared default, and the nulls passed for them are not used. The final null
            // fills the marker parameter.
            return localConstructor.newInstance(name, formation, jersey, captain, viceCaptain,
                    goalKeeper, defenders, midfielders, forwards, bench, substitutionEvent, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LineUpTeamResponse?) {
        // Fails fast instead of writing a JSON null, so this adapter only ever emits an object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, with goalKeeper under "goalkeeper" and
        // substitutionEvent under "lastSubstitution". Output read back by fromJson therefore
        // clears all eleven mask bits.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("formation")
        formationTypeAdapter.toJson(writer, value_.formation)
        writer.name("jersey")
        jerseyAdapter.toJson(writer, value_.jersey)
        writer.name("captain")
        stringAdapter.toJson(writer, value_.captain)
        writer.name("viceCaptain")
        stringAdapter.toJson(writer, value_.viceCaptain)
        writer.name("goalkeeper")
        nullablePlayerResponseAdapter.toJson(writer, value_.goalKeeper)
        writer.name("defenders")
        listOfPlayerResponseAdapter.toJson(writer, value_.defenders)
        writer.name("midfielders")
        listOfPlayerResponseAdapter.toJson(writer, value_.midfielders)
        writer.name("forwards")
        listOfPlayerResponseAdapter.toJson(writer, value_.forwards)
        writer.name("bench")
        mutableMapOfStringPlayerResponseAdapter.toJson(writer, value_.bench)
        writer.name("lastSubstitution")
        nullableSubstitutionEventResponseAdapter.toJson(writer, value_.substitutionEvent)
        writer.endObject()
    }
}
