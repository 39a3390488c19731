/*
 * Converts ChallengeTaskResponse to and from JSON for Moshi. Child adapters are fetched once in
 * the constructor, and each one is shared by every field of its type. fromJson matches names
 * through options and clears one bit of mask0 for each field it sees. When every field is present,
 * it calls the primary constructor; otherwise it calls the Kotlin default-argument constructor by
 * reflection, and the mask makes missing fields take the class defaults. toJson writes all 13
 * fields in the same fixed order, and an explicit JSON null for any field is rejected rather than
 * defaulted.
 */
package io.tordazo.network.model.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.utils.model.Currency
import java.lang.reflect.Constructor

public class ChallengeTaskResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChallengeTaskResponse>() {
    /**
     * selectName returns the position of the matched name in this list, and the when branches in
     * fromJson rely on those positions. Reordering the list without renumbering the branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("taskStatus", "id",
            "creatorId", "cardAllowed", "entryFee", "topPrize", "maxPrize", "currency",
            "challengeTime", "payMethod", "maxSeat", "currentSeat", "participantIds")

    private val taskStatusAdapter: JsonAdapter<TaskStatus> =
            moshi.adapter(TaskStatus::class.java, emptySet(), "taskStatus")

    /**
     * This one adapter serves both id and challengeTime. The third argument labels the field only
     * in Moshi error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "creatorId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "cardAllowed")

    /**
     * This adapter is shared by entryFee, topPrize and maxPrize.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "entryFee")

    private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
        emptySet(), "currency")

    private val payoutMethodAdapter: JsonAdapter<PayoutMethod> =
            moshi.adapter(PayoutMethod::class.java, emptySet(), "payMethod")

    /**
     * This adapter is shared by maxSeat and currentSeat.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "maxSeat")

    /**
     * A parameterized type is needed so that Moshi resolves a List whose elements are String
     * rather than a raw List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "participantIds")

    @Volatile
    private var constructorRef: Constructor<ChallengeTaskResponse>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ChallengeTaskResponse").append(')') }

    override fun fromJson(reader: JsonReader): ChallengeTaskResponse {
        // These starting values only fill the slots. For any field that never appears, its mask
        // bit stays set and the constructor replaces the value with the class default. For
        // example, cardAllowed starts here as false, but the class default of true is used.
        var taskStatus: TaskStatus? = null
        var id: Long? = 0L
        var creatorId: String? = null
        var cardAllowed: Boolean? = false
        var entryFee: Double? = 0.0
        var topPrize: Double? = 0.0
        var maxPrize: Double? = 0.0
        var currency: Currency? = null
        var challengeTime: Long? = 0L
        var payMethod: PayoutMethod? = null
        var maxSeat: Int? = 0
        var currentSeat: Int? = 0
        var participantIds: List<String>? = null
        // -1 has all bits set. Field i clears bit (1 shl i), so a bit still set means that field
        // was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A name that is not in options is skipped together with its value, so extra
                    // server fields do not cause an error.
                    reader.skipValue()
                }
                0 -> {
                    // A present but null value is never turned into a default. It throws the
                    // exception built by Util.unexpectedNull with the field name and reader path.
                    taskStatus = taskStatusAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("taskStatus", "taskStatus", reader)
                    // Clearing a bit that is already clear has no effect, so a repeated name just
                    // overwrites the earlier value.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    creatorId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("creatorId", "creatorId", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    cardAllowed = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("cardAllowed", "cardAllowed", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    entryFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryFee",
                            "entryFee", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    topPrize = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("topPrize", "topPrize", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    maxPrize = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("maxPrize", "maxPrize", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    currency = currencyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("currency", "currency", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    challengeTime = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("challengeTime", "challengeTime", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    payMethod = payoutMethodAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("payMethod", "payMethod", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    maxSeat = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxSeat",
                            "maxSeat", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    currentSeat = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("currentSeat", "currentSeat", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    participantIds = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("participantIds", "participantIds", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // All 13 fields present: call the primary constructor directly
        return if (mask0 == 0xffffe000.toInt()) {
            // When bits 0 to 12 are all cleared and the upper 19 bits stay set, mask0 is
            // 0xffffe000. This means none of the placeholder values survives, so the !! checks
            // cannot fail here.
            ChallengeTaskResponse(
                taskStatus = taskStatus!!,
                id = id!!,
                creatorId = creatorId!!,
                cardAllowed = cardAllowed!!,
                entryFee = entryFee!!,
                topPrize = topPrize!!,
                maxPrize = maxPrize!!,
                currency = currency!!,
                challengeTime = challengeTime!!,
                payMethod = payMethod!!,
                maxSeat = maxSeat!!,
                currentSeat = currentSeat!!,
                participantIds = participantIds!!
            )
        } else {
            // Because the class has default values, Kotlin adds a constructor that takes the 13
            // parameters, an int bitmask and a DefaultConstructorMarker. The types here must match
            // the declaration order of the primary constructor exactly, or getDeclaredConstructor
            // throws NoSuchMethodException.
            val localConstructor: Constructor<ChallengeTaskResponse> =
                this.constructorRef ?:
                    ChallengeTaskResponse::class.java.getDeclaredConstructor(TaskStatus::class.java,
                    Long::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Currency::class.java,
                    Long::class.javaPrimitiveType, PayoutMethod::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The lookup is stored so that later partial payloads skip the reflection
                        // search.
                        this.constructorRef = it
                    }
            // Each set bit in mask0 tells the synthetic constructor to ignore the argument passed
            // for that field and use its default. For example, a payload missing only currency
            // gives 0xffffe000 or 0x80 = 0xffffe080, so bit 7 selects Utils.mainCurrency(). The
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                taskStatus,
                id,
                creatorId,
                cardAllowed,
                entryFee,
                topPrize,
                maxPrize,
                currency,
                challengeTime,
                payMethod,
                maxSeat,
                currentSeat,
                participantIds,
                mask0,
                null
            )
        }
    }

    /**
     * A null top-level value throws here, while a nullable slot must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ChallengeTaskResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including fields that still hold defaults. The output therefore
        // always has all 13 names, and the reader reads it back through the direct-constructor
        // path.
        writer.beginObject()
        writer.name("taskStatus")
        taskStatusAdapter.toJson(writer, value_.taskStatus)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("creatorId")
        stringAdapter.toJson(writer, value_.creatorId)
        writer.name("cardAllowed")
        booleanAdapter.toJson(writer, value_.cardAllowed)
        writer.name("entryFee")
        doubleAdapter.toJson(writer, value_.entryFee)
        writer.name("topPrize")
        doubleAdapter.toJson(writer, value_.topPrize)
        writer.name("maxPrize")
        doubleAdapter.toJson(writer, value_.maxPrize)
        writer.name("currency")
        // How a Currency is encoded is left to the Currency adapter obtained from Moshi.
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("challengeTime")
        longAdapter.toJson(writer, value_.challengeTime)
        writer.name("payMethod")
        payoutMethodAdapter.toJson(writer, value_.payMethod)
        writer.name("maxSeat")
        intAdapter.toJson(writer, value_.maxSeat)
        writer.name("currentSeat")
        intAdapter.toJson(writer, value_.currentSeat)
        writer.name("participantIds")
        listOfStringAdapter.toJson(writer, value_.participantIds)
        writer.endObject()
    }
}
