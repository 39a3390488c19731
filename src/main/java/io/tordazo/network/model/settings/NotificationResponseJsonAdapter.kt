/*
 * Converts between JSON objects and NotificationResponse instances for Moshi, using one delegate
 * adapter per field type, all built once in the constructor. fromJson reads keys in any order
 * through selectName and keeps each value in a local. It records in mask0 which of five
 * defaultable properties appeared: id, challengeId, createdTime, amount and maxSeat. When all five
 * appear it calls the primary constructor; otherwise it looks up the Kotlin synthetic defaults
 * constructor, caches it in constructorRef, and passes it the mask so missing values take their
 * declared defaults. toJson writes all twelve keys back under the same names.
 */
package io.tordazo.network.model.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.utils.model.Currency
import java.lang.reflect.Constructor

@Suppress("unused")
class NotificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationResponse>() {
    /**
     * The key order here fixes the indices selectName returns, so the when branches 0 to 11 in
     * fromJson must follow this same order; the "id" key feeds the userId property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "challengeId",
            "createdTime", "type", "status", "displayState", "amount", "maxSeat", "currency",
            "challengeCreator", "author", "official")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userId")

    /**
     * Shared by challengeId and createdTime; intAdapter below likewise serves both amount and
     * maxSeat.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "challengeId")

    private val notificationTypeNewAdapter: JsonAdapter<NotificationTypeNew> =
            moshi.adapter(NotificationTypeNew::class.java, emptySet(), "type")

    private val notificationStatusAdapter: JsonAdapter<NotificationStatus> =
            moshi.adapter(NotificationStatus::class.java, emptySet(), "status")

    private val notificationStateAdapter: JsonAdapter<NotificationState> =
            moshi.adapter(NotificationState::class.java, emptySet(), "displayState")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "amount")

    private val currencyAdapter: JsonAdapter<Currency> =
            moshi.adapter(Currency::class.java, emptySet(), "currency")

    /**
     * Nullable type: fromJson keeps whatever this adapter returns for challengeCreator, null
     * included, with no unexpectedNull check and no mask bit.
     */
    private val nullableChallengeCreatorAdapter: JsonAdapter<ChallengeCreator?> =
            moshi.adapter(ChallengeCreator::class.java, emptySet(), "challengeCreator")

    private val authorAdapter: JsonAdapter<Author> = moshi.adapter(Author::class.java,
                    emptySet(), "author")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "official")

    /**
     * Filled on the first fromJson call that needs the defaults constructor and reused afterward;
     * if two threads race, each looks up and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationResponse>? = null

    /**
     * Capacity 42 is the exact length: 21 characters for "GeneratedJsonAdapter(", 20 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NotificationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationResponse {
        var userId: String? = null
        // Primitive-typed slots start at 0 rather than null because the reflective path hands them
        // to newInstance, which cannot unbox null into a long or int parameter; a set mask bit
        // makes the constructor ignore the placeholder.
        var challengeId: Long? = 0L
        var createdTime: Long? = 0L
        var type: NotificationTypeNew? = null
        var status: NotificationStatus? = null
        var displayState: NotificationState? = null
        var amount: Int? = 0
        var maxSeat: Int? = 0
        var currency: Currency? = null
        var challengeCreator: ChallengeCreator? = null
        var author: Author? = null
        var official: Boolean? = null
        // All 32 bits start set, and each bit stands for a constructor parameter by position;
        // clearing a bit records that its value came from JSON. Only bits 0, 1, 2, 6 and 7 are
        // ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped along with its whole value, nested objects
                    // included, so extra fields in the body do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here, naming both the Kotlin
                    // property and the JSON key; a missing key is handled after the loop instead.
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "id", reader)
                    }
                    // A repeated key just overwrites the local, and clearing a bit that is already
                    // clear changes nothing.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    challengeId = longAdapter.fromJson(reader)
                    if (challengeId == null) {
                        throw Util.unexpectedNull("challengeId", "challengeId", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    createdTime = longAdapter.fromJson(reader)
                    if (createdTime == null) {
                        throw Util.unexpectedNull("createdTime", "createdTime", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                // No mask bit is cleared for type, status, displayState, currency, author or
                // official; their presence is checked only by the missingProperty throws after the
                // loop.
                3 -> {
                    type = notificationTypeNewAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                4 -> {
                    status = notificationStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                5 -> {
                    displayState = notificationStateAdapter.fromJson(reader)
                    if (displayState == null) {
                        throw Util.unexpectedNull("displayState", "displayState", reader)
                    }
                }

                6 -> {
                    amount = intAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    maxSeat = intAdapter.fromJson(reader)
                    if (maxSeat == null) {
                        throw Util.unexpectedNull("maxSeat", "maxSeat", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    currency = currencyAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }

                9 -> {
                    challengeCreator = nullableChallengeCreatorAdapter.fromJson(reader)
                }

                10 -> {
                    author = authorAdapter.fromJson(reader)
                    if (author == null) {
                        throw Util.unexpectedNull("author", "author", reader)
                    }
                }

                11 -> {
                    official = booleanAdapter.fromJson(reader)
                    if (official == null) {
                        throw Util.unexpectedNull("official", "official", reader)
                    }
                }
            }
        }
        reader.endObject()
        // 0xffffff38 has bits 3, 4 and 5 set and bits 0, 1, 2, 6 and 7 clear, so it matches only
        // when all five defaultable keys were read. For example, a body missing maxSeat leaves bit
        // 7 set, giving 0xffffffb8, which takes the reflective branch.
        if (mask0 == 0xffffff38.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationResponse(
                    userId = userId!!,
                    challengeId = challengeId!!,
                    createdTime = createdTime!!,
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    displayState = displayState ?: throw Util.missingProperty("displayState",
                            "displayState", reader),
                    amount = amount!!,
                    maxSeat = maxSeat!!,
                    currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                    challengeCreator = challengeCreator,
                    author = author ?: throw Util.missingProperty("author", "author", reader),
                    official = official ?: throw Util.missingProperty("official", "official", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NotificationResponse> =
                    this.constructorRef ?: NotificationResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    NotificationTypeNew::class.java,
                    NotificationStatus::class.java,
                    NotificationState::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Currency::class.java,
                    ChallengeCreator::class.java,
                    Author::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this.constructorRef = it }
            // Arguments are evaluated in order, so a missing required key throws before any
            // instance is built. mask0 goes in as the trailing int and the marker as null; set
            // bits make the constructor use its defaults in place of the 0 or null placeholders
            // passed for absent keys.
            return localConstructor.newInstance(
                    userId,
                    challengeId,
                    createdTime,
                    type ?: throw Util.missingProperty("type", "type", reader),
                    status ?: throw Util.missingProperty("status", "status", reader),
                    displayState ?: throw Util.missingProperty("displayState", "displayState",
                            reader),
                    amount,
                    maxSeat,
                    currency ?: throw Util.missingProperty("currency", "currency", reader),
                    challengeCreator,
                    author ?: throw Util.missingProperty("author", "author", reader),
                    official ?: throw Util.missingProperty("official", "official", reader),
                    mask0,
                    /* DefaultConstructorMarker */ null
                        )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Every property is written under the same key names fromJson reads, so this output parses
        // back through fromJson; challengeCreator is handed to its adapter even when it is null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("challengeId")
        longAdapter.toJson(writer, value_.challengeId)
        writer.name("createdTime")
        longAdapter.toJson(writer, value_.createdTime)
        writer.name("type")
        notificationTypeNewAdapter.toJson(writer, value_.type)
        writer.name("status")
        notificationStatusAdapter.toJson(writer, value_.status)
        writer.name("displayState")
        notificationStateAdapter.toJson(writer, value_.displayState)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("maxSeat")
        intAdapter.toJson(writer, value_.maxSeat)
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("challengeCreator")
        nullableChallengeCreatorAdapter.toJson(writer, value_.challengeCreator)
        writer.name("author")
        authorAdapter.toJson(writer, value_.author)
        writer.name("official")
        booleanAdapter.toJson(writer, value_.official)
        writer.endObject()
    }
}
