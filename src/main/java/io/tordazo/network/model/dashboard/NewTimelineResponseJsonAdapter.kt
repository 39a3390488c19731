/*
 * Converts NewTimelineResponse to and from JSON. fromJson walks the object key by key and hands
 * each known name to a typed delegate adapter. It also records in a bit mask which of the eight
 * constructor parameters were seen. If every key arrived, the constructor is called directly;
 * otherwise the Kotlin synthetic defaults constructor, found once by reflection and cached, fills
 * the rest. toJson writes all eight fields in one fixed order.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.tordazo.data.dto.dashboard.ChallengeStatus
import io.tordazo.data.enums.ChallengeResultType
import java.lang.reflect.Constructor

class NewTimelineResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewTimelineResponse>() {
    /**
     * Key order fixes the index selectName returns, which is also the parameter position and mask
     * bit: challengeId is 0 and bit 1, while participants is 7 and bit 128.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("challengeId", "status",
        "currentSeat", "entryFee", "topPrize", "result", "finishedTime", "participants")

    /**
     * Shared by both Long fields, challengeId and finishedTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "challengeId")

    private val challengeStatusAdapter: JsonAdapter<ChallengeStatus> =
        moshi.adapter(ChallengeStatus::class.java, emptySet(), "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "currentSeat")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "entryFee")

    private val nullableChallengeResultTypeAdapter: JsonAdapter<ChallengeResultType> =
        moshi.adapter(ChallengeResultType::class.java, emptySet(), "result")

    private val listOfTimelineParticipantResponseAdapter:
            JsonAdapter<List<TimelineParticipantResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                TimelineParticipantResponse::class.java), emptySet(), "participants")

    /**
     * Caches the reflective defaults constructor after its first lookup; concurrent first calls
     * may each look it up and store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<NewTimelineResponse>? = null

    /**
     * Capacity 41 is the exact length of the text: 21 for the prefix, 19 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(
            capacity = 41) {
        append("GeneratedJsonAdapter(").append("NewTimelineResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NewTimelineResponse {
        // Absent values are never read as data, because their mask bits stay set and the
        // constructor then uses declared defaults instead.
        var challengeId: Long? = 0L
        var status: ChallengeStatus? = null
        var currentSeat: Int? = 0
        var entryFee: Double? = 0.0
        var topPrize: Double? = 0.0
        var result: ChallengeResultType? = null
        var finishedTime: Long? = 0L
        var participants: List<TimelineParticipantResponse>? = null
        // All bits start set; each key read clears its parameter's bit, so a bit still set later
        // means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected for every field except result; a repeated
                    // key simply overwrites the earlier value.
                    challengeId = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("challengeId", "challengeId", reader)
                    mask0 = mask0 and (1.inv());
                }
                1 -> {
                    status = challengeStatusAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and (2.inv());
                }
                2 -> {
                    currentSeat = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("currentSeat", "currentSeat", reader)
                    mask0 = mask0 and (4.inv());
                }
                3 -> {
                    entryFee = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("entryFee", "entryFee", reader)
                    mask0 = mask0 and (8.inv());
                }
                4 -> {
                    topPrize = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("topPrize", "topPrize", reader)
                    mask0 = mask0 and (16.inv());
                }
                5 -> {
                    // No null check here: a JSON null still clears bit 32 and stores null, so
                    // result ends null rather than the TIED used only when the key is absent.
                    result = nullableChallengeResultTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv());
                }
                6 -> {
                    finishedTime = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("finishedTime", "finishedTime", reader)
                    mask0 = mask0 and (64.inv());
                }
                7 -> {
                    participants = listOfTimelineParticipantResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("participants", "participants", reader)
                    mask0 = mask0 and (128.inv());
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF00 means the low eight bits were all cleared, so all eight keys were present and
        // every local holds a decoded value.
        if (mask0 == 0xFFFFFF00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NewTimelineResponse(
                challengeId!!,
                status as ChallengeStatus,
                currentSeat!!,
                entryFee!!,
                topPrize!!,
                result,
                finishedTime!!,
                participants as List<TimelineParticipantResponse>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
            NewTimelineResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        ChallengeStatus::class.java,
                        Int::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        ChallengeResultType::class.java,
                        Long::class.javaPrimitiveType,
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Set mask bits select defaults. For JSON with only challengeId and status, mask0 is
            // 0xFFFFFFFC, so currentSeat through participants take their declared defaults. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(challengeId, status, currentSeat, entryFee, topPrize,
                    result, finishedTime, participants, mask0, null)
        }
    }

    /**
     * Writes all eight keys in declaration order, including result when it is null; a null value_
     * throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NewTimelineResponse?) {
        if (value_ == null) {
            throw
            NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challengeId")
        longAdapter.toJson(writer, value_.challengeId)
        writer.name("status")
        challengeStatusAdapter.toJson(writer, value_.status)
        writer.name("currentSeat")
        intAdapter.toJson(writer, value_.currentSeat)
        writer.name("entryFee")
        doubleAdapter.toJson(writer, value_.entryFee)
        writer.name("topPrize")
        doubleAdapter.toJson(writer, value_.topPrize)
        writer.name("result")
        nullableChallengeResultTypeAdapter.toJson(writer, value_.result)
        writer.name("finishedTime")
        longAdapter.toJson(writer, value_.finishedTime)
        writer.name("participants")
        listOfTimelineParticipantResponseAdapter.toJson(writer, value_.participants)
        writer.endObject()
    }
}
