/*
 * Reads and writes LastEventResponse as a JSON object with Moshi, handing each value to an adapter
 * obtained once from the Moshi instance; the string adapter serves six fields. fromJson clears one
 * mask bit per key it finds and throws on null for the seven non-null properties. It then uses the
 * mask to choose between calling the constructor directly and invoking the cached defaults
 * constructor by reflection. toJson emits all nine keys in declaration order.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.data.dto.dashboard.TimelineEventType
import io.tordazo.data.dto.register.Jersey
import java.lang.reflect.Constructor

class LastEventResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LastEventResponse>() {
    @Volatile
    private var constructorRef: Constructor<LastEventResponse>? = null
    /**
     * A name's position in this list is the index selectName returns, so the when branches and the
     * mask bits follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jersey",
            "eventType", "eventName", "eventScore", "teamName", "playerId", "playerFirstName",
            "playerSecondName", "playerKnownName")
    private val jerseyAdapter: JsonAdapter<Jersey> = moshi.adapter<Jersey>(Jersey::class.java,
            emptySet(), "jersey")
    /**
     * Accepts null, so a JSON null for eventType is stored rather than rejected.
     */
    private val nullableTimelineEventTypeAdapter:
            JsonAdapter<TimelineEventType?> = moshi.adapter<TimelineEventType?>(TimelineEventType::class.java,
            emptySet(), "eventType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "eventName")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "eventScore")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "playerKnownName")

    override fun fromJson(reader: JsonReader): LastEventResponse {
        var jersey: Jersey? = null
        var eventType: TimelineEventType? = null
        var eventName: String? = null
        // Starts at 0, not null, because the reflective path passes it to a primitive int
        // parameter even when the key is missing; a null there would make newInstance fail.
        var eventScore: Int? = 0
        var teamName: String? = null
        var playerId: String? = null
        var playerFirstName: String? = null
        var playerSecondName: String? = null
        var playerKnownName: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The jersey object is parsed by whatever adapter Moshi supplies for Jersey; a
                    // JSON null throws instead of using the default Jersey().
                    jersey = jerseyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jersey",
                            "jersey", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A null value still clears bit 1, just as a present value does; the outcome
                    // matches the default, which is also null.
                    eventType = nullableTimelineEventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
                            "eventName", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    eventScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventScore",
                            "eventScore", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    teamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamName",
                            "teamName", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    playerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerId",
                            "playerId", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    playerFirstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerFirstName",
                            "playerFirstName", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    playerSecondName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerSecondName",
                            "playerSecondName", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    playerKnownName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has bits 0 through 8 cleared, one per property, so this branch runs only when
        // all nine keys appeared. Example: omitting eventType and playerKnownName leaves bits 1
        // and 8 set, giving mask 0xffffff02, and the else branch lets the constructor default both
        // to null.
        if (mask0 == 0xfffffe00.toInt()) {
            return LastEventResponse(
                    jersey = jersey!!,
                    eventType = eventType,
                    eventName = eventName!!,
                    eventScore = eventScore!!,
                    teamName = teamName!!,
                    playerId = playerId!!,
                    playerFirstName = playerFirstName!!,
                    playerSecondName = playerSecondName!!,
                    playerKnownName = playerKnownName
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Parameter types must match the constructor exactly: the nine properties in
                // order, with a primitive int for eventScore, then the int mask and the default
                // marker.
                localConstructor = LastEventResponse::class.java.getDeclaredConstructor(Jersey::class.java,
                        TimelineEventType::class.java, String::class.java,
                        Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Values whose mask bit is still set are ignored in favour of the declared defaults;
            // for example, a missing jersey becomes Jersey() and a missing eventName becomes an
            // empty string.
            return localConstructor.newInstance(jersey, eventType, eventName, eventScore, teamName,
                    playerId, playerFirstName, playerSecondName, playerKnownName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LastEventResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jersey")
        jerseyAdapter.toJson(writer, value_.jersey)
        writer.name("eventType")
        nullableTimelineEventTypeAdapter.toJson(writer, value_.eventType)
        writer.name("eventName")
        stringAdapter.toJson(writer, value_.eventName)
        writer.name("eventScore")
        intAdapter.toJson(writer, value_.eventScore)
        writer.name("teamName")
        stringAdapter.toJson(writer, value_.teamName)
        writer.name("playerId")
        stringAdapter.toJson(writer, value_.playerId)
        writer.name("playerFirstName")
        stringAdapter.toJson(writer, value_.playerFirstName)
        writer.name("playerSecondName")
        stringAdapter.toJson(writer, value_.playerSecondName)
        writer.name("playerKnownName")
        nullableStringAdapter.toJson(writer, value_.playerKnownName)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(39) {
                append("GeneratedJsonAdapter(").append("LastEventResponse").append(')')
            }
}
