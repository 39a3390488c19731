/*
 * Converts LineUpRequest to and from JSON, and all seven of its properties are required. fromJson
 * fills nullable locals while scanning keys in any order and skips unknown keys. Only after the
 * closing brace does it check that each property was set, so a missing key and an explicit null
 * fail with different errors. Each of the three typed adapters from Moshi is shared by every
 * property of its type. toJson writes the keys in declaration order and uses the JSON name
 * goalkeeper for the goalKeeper property.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LineUpRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LineUpRequest>() {
    /**
     * This order fixes the branch numbers in fromJson; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "captain",
        "viceCaptain",
        "goalkeeper",
        "defenders",
        "midfielders",
        "forwards",
        "bench",
    )

    /**
     * Shared by captain, viceCaptain and goalkeeper.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "captain",
        )

    /**
     * Shared by defenders, midfielders and forwards.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "defenders",
        )

    /**
     * The bench is read as a JSON object keyed and valued by strings.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "bench",
        )

    override fun toString(): String = "GeneratedJsonAdapter(LineUpRequest)"

    override fun fromJson(reader: JsonReader): LineUpRequest {
        var captain: String? = null
        var viceCaptain: String? = null
        var goalkeeper: String? = null
        var defenders: List<String>? = null
        var midfielders: List<String>? = null
        var forwards: List<String>? = null
        var bench: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    captain = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("captain", "captain", reader)
                }
                1 -> {
                    viceCaptain = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("viceCaptain", "viceCaptain", reader)
                }
                2 -> {
                    // The error names both the Kotlin property goalKeeper and the JSON key
                    // goalkeeper, which differ only in case.
                    goalkeeper = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goalKeeper", "goalkeeper", reader)
                }
                3 -> {
                    defenders = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("defenders", "defenders", reader)
                }
                4 -> {
                    midfielders = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("midfielders", "midfielders", reader)
                }
                5 -> {
                    forwards = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("forwards", "forwards", reader)
                }
                6 -> {
                    bench = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bench", "bench", reader)
                }
                -1 -> {
                    // An unknown key is dropped along with its value, including any nested object
                    // or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A local that is still null means its key never appeared, which missingProperty reports;
        // a JSON null was already rejected inside the loop by unexpectedNull. If captain and bench
        // are both missing, the error names captain, because the arguments are checked in order.
        return LineUpRequest(
            captain = captain ?: throw Util.missingProperty("captain", "captain", reader),
            viceCaptain = viceCaptain ?: throw Util.missingProperty("viceCaptain", "viceCaptain", reader),
            goalKeeper = goalkeeper ?: throw Util.missingProperty("goalKeeper", "goalkeeper", reader),
            defenders = defenders ?: throw Util.missingProperty("defenders", "defenders", reader),
            midfielders = midfielders ?: throw Util.missingProperty("midfielders", "midfielders", reader),
            forwards = forwards ?: throw Util.missingProperty("forwards", "forwards", reader),
            bench = bench ?: throw Util.missingProperty("bench", "bench", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: LineUpRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("captain")
        stringAdapter.toJson(writer, value.captain)
        writer.name("viceCaptain")
        stringAdapter.toJson(writer, value.viceCaptain)
        writer.name("goalkeeper")
        stringAdapter.toJson(writer, value.goalKeeper)
        writer.name("defenders")
        listOfStringAdapter.toJson(writer, value.defenders)
        writer.name("midfielders")
        listOfStringAdapter.toJson(writer, value.midfielders)
        writer.name("forwards")
        listOfStringAdapter.toJson(writer, value.forwards)
        writer.name("bench")
        mapOfStringStringAdapter.toJson(writer, value.bench)
        writer.endObject()
    }
}
