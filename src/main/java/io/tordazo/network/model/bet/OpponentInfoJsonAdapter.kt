/*
 * Converts OpponentInfo to and from a JSON object with ten keys, using Moshi adapters created once
 * per adapter instance. fromJson reads the keys in any order and clears one bit of a mask for each
 * key it sees. It then calls the primary constructor if all ten keys appeared; otherwise it calls
 * the Kotlin defaults constructor, found by reflection and cached, so absent keys get their
 * declared defaults. Non-null properties reject an explicit JSON null and nullable ones accept it,
 * while toJson writes all ten keys in one fixed order.
 */
package io.tordazo.network.model.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.data.dto.register.Jersey
import java.lang.reflect.Constructor

class OpponentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpponentInfo>() {
    /**
     * Each key's position is both the index selectName returns and the bit cleared in mask0:
     * userId is bit 0 (value 1), countryCode is bit 9 (value 512).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "name", "teamName",
            "jersey", "social", "point", "score", "place", "accepted", "countryCode")

    /**
     * Shared by userId, name and teamName; likewise nullableStringAdapter serves social and
     * countryCode, and nullableIntAdapter serves point and score.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    private val jerseyAdapter: JsonAdapter<Jersey> = moshi.adapter(Jersey::class.java, emptySet(),
            "jersey")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "social")

    /**
     * javaObjectType requests the boxed Integer type so the adapter can yield null, whereas
     * intAdapter below uses the primitive type and is used only for place.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "point")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "place")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isAccepted")

    @Volatile
    private var constructorRef: Constructor<OpponentInfo>? = null

    override fun toString(): String {
        // Capacity 34 equals the result's length: 21 prefix characters, 12 for the class name and
        // the closing parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("OpponentInfo").append(')') }
    }

    override fun fromJson(reader: JsonReader): OpponentInfo {
        var userId: String? = null
        var name: String? = null
        var teamName: String? = null
        var jersey: Jersey? = null
        var social: String? = null
        var point: Int? = null
        var score: Int? = null
        // place and isAccepted start at 0 and false because the defaults constructor takes
        // primitives there; when their bits stay set, these placeholders are ignored.
        var place: Int? = 0
        var isAccepted: Boolean? = false
        var countryCode: String? = null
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
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    teamName = stringAdapter.fromJson(reader)
                    if (teamName == null) {
                        throw Util.unexpectedNull("teamName", "teamName", reader)
                    }
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    jersey = jerseyAdapter.fromJson(reader)
                    if (jersey == null) {
                        throw Util.unexpectedNull("jersey", "jersey", reader)
                    }
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    // Nullable properties get no null check: an explicit JSON null is stored and
                    // still clears the bit, marking the key as present.
                    social = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    point = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    score = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    place = intAdapter.fromJson(reader)
                    if (place == null) {
                        throw Util.unexpectedNull("place", "place", reader)
                    }
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    isAccepted = booleanAdapter.fromJson(reader)
                    if (isAccepted == null) {
                        // The error names both the property isAccepted and the JSON key accepted,
                        // which differ only for this field.
                        throw Util.unexpectedNull("isAccepted", "accepted", reader)
                    }
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared; e.g. an object holding only userId and
        // place clears bits 0 and 7, giving 0xffffff7e, so the reflective branch fills the other
        // eight from defaults.
        if (mask0 == 0xfffffc00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OpponentInfo(
                userId = userId!!,
                name = name!!,
                teamName = teamName!!,
                jersey = jersey!!,
                social = social,
                point = point,
                score = score,
                place = place!!,
                isAccepted = isAccepted!!,
                countryCode = countryCode
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            if (constructor == null) {
                // Parameter types must match the synthetic constructor exactly: boxed Integer for
                // point and score, primitive int and boolean for place and isAccepted, then the
                // int mask and the marker type.
                constructor = OpponentInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Jersey::class.java, String::class.java,
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // Unset arguments here are null or placeholders that the mask tells the constructor to
            // replace with defaults; the trailing null fills the marker slot.
            return constructor.newInstance(userId, name, teamName, jersey, social, point, score,
                    place, isAccepted, countryCode, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OpponentInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("teamName")
        stringAdapter.toJson(writer, value_.teamName)
        writer.name("jersey")
        jerseyAdapter.toJson(writer, value_.jersey)
        // Nullable properties go through nullable adapters, so a null value becomes JSON null
        // instead of an error; whether the key then appears depends on the writer's serializeNulls
        // setting.
        writer.name("social")
        nullableStringAdapter.toJson(writer, value_.social)
        writer.name("point")
        nullableIntAdapter.toJson(writer, value_.point)
        writer.name("score")
        nullableIntAdapter.toJson(writer, value_.score)
        writer.name("place")
        intAdapter.toJson(writer, value_.place)
        writer.name("accepted")
        booleanAdapter.toJson(writer, value_.isAccepted)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.endObject()
    }
}
