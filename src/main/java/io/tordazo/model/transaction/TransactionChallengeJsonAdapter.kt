/*
 * Converts TransactionChallenge objects to and from JSON objects using Moshi, passing each
 * property's value to a per-type adapter built once in the constructor. Reading walks the object's
 * names through a fixed option list and stores each value in a local. For every defaulted property
 * it sees, it clears a bit in a mask. The mask then picks either the plain Kotlin constructor or
 * the synthetic defaults constructor, which is looked up by reflection and cached. Writing emits
 * all eighteen properties in one fixed order, and the cached constructor is the only state that
 * changes after construction.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.data.dto.dashboard.ChallengeStatus
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.utils.model.Currency
import java.lang.reflect.Constructor

class TransactionChallengeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionChallenge>() {
    /**
     * The position of each name here is the index that selectName returns and that the branches of
     * fromJson match on. Adding, removing or reordering a name therefore needs the same change in
     * those branches and in the mask bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "prize", "stake", "fee", "bonusUsed", "extras",
        "tax", "netResult", "balanceChanged", "payoutPercent", "name", "takenSeat", "maxSeat",
        "place", "payMethod", "currency", "challengeStatus", "official")

    /**
     * There is one adapter per value type, shared by every property of that type. For example,
     * doubleAdapter reads and writes all nine Double properties, not only the prize named in its
     * lookup.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "prize")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "takenSeat")

    private val payoutMethodAdapter: JsonAdapter<PayoutMethod> =
        moshi.adapter(PayoutMethod::class.java, emptySet(), "payMethod")

    private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
        emptySet(), "currency")

    private val challengeStatusAdapter: JsonAdapter<ChallengeStatus> =
        moshi.adapter(ChallengeStatus::class.java, emptySet(), "challengeStatus")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "official")

    @Volatile
    private var constructorRef: Constructor<TransactionChallenge>? = null

    /**
     * The capacity of 42 only presizes the builder. The resulting text is
     * GeneratedJsonAdapter(TransactionChallenge).
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TransactionChallenge").append(')')
    }

    override fun fromJson(reader: JsonReader): TransactionChallenge {
        // These are placeholders for properties that have defaults. When a property is absent, its
        // mask bit stays set and the defaults constructor ignores the placeholder passed for it.
        var id: Long? = 0L
        var prize: Double? = 0.0
        var stake: Double? = 0.0
        var fee: Double? = 0.0
        var bonusUsed: Double? = 0.0
        var extras: Double? = 0.0
        var tax: Double? = 0.0
        var netResult: Double? = 0.0
        var balanceChanged: Double? = 0.0
        var payoutPercent: Double? = 0.0
        var name: String? = null
        var takenSeat: Int? = 0
        var maxSeat: Int? = 0
        var place: Int? = 0
        var payMethod: PayoutMethod? = null
        var currency: Currency? = null
        var challengeStatus: ChallengeStatus? = null
        var official: Boolean? = false
        // The mask starts with every bit set. Bit n stands for constructor parameter n and is
        // cleared when that property is read. Currency (bit 15) and challengeStatus (bit 16) have
        // no default, so their bits are never cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are skipped. A name that appears twice is read twice, the later value
            // wins, and its bit is simply cleared again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected for every property, even one with a
                    // default. Only a missing name falls back to the default.
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        // The thrown exception names the property and the JSON key and carries the
                        // reader's current path.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Each branch clears the bit at its constructor position. For example, id at
                    // position 0 clears 0x1 and place at position 13 clears 0x2000.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    prize = doubleAdapter.fromJson(reader)
                    if (prize == null) {
                        throw Util.unexpectedNull("prize", "prize", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    stake = doubleAdapter.fromJson(reader)
                    if (stake == null) {
                        throw Util.unexpectedNull("stake", "stake", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    fee = doubleAdapter.fromJson(reader)
                    if (fee == null) {
                        throw Util.unexpectedNull("fee", "fee", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    bonusUsed = doubleAdapter.fromJson(reader)
                    if (bonusUsed == null) {
                        throw Util.unexpectedNull("bonusUsed", "bonusUsed", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    extras = doubleAdapter.fromJson(reader)
                    if (extras == null) {
                        throw Util.unexpectedNull("extras", "extras", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    tax = doubleAdapter.fromJson(reader)
                    if (tax == null) {
                        throw Util.unexpectedNull("tax", "tax", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    netResult = doubleAdapter.fromJson(reader)
                    if (netResult == null) {
                        throw Util.unexpectedNull("netResult", "netResult", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    balanceChanged = doubleAdapter.fromJson(reader)
                    if (balanceChanged == null) {
                        throw Util.unexpectedNull("balanceChanged", "balanceChanged", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    payoutPercent = doubleAdapter.fromJson(reader)
                    if (payoutPercent == null) {
                        throw Util.unexpectedNull("payoutPercent", "payoutPercent", reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    takenSeat = intAdapter.fromJson(reader)
                    if (takenSeat == null) {
                        throw Util.unexpectedNull("takenSeat", "takenSeat", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    maxSeat = intAdapter.fromJson(reader)
                    if (maxSeat == null) {
                        throw Util.unexpectedNull("maxSeat", "maxSeat", reader)
                    }
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    place = intAdapter.fromJson(reader)
                    if (place == null) {
                        throw Util.unexpectedNull("place", "place", reader)
                    }
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    payMethod = payoutMethodAdapter.fromJson(reader)
                    if (payMethod == null) {
                        throw Util.unexpectedNull("payMethod", "payMethod", reader)
                    }
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    // No mask bit is cleared here. A missing currency is caught after the loop by
                    // missingProperty, while an explicit null fails at once with unexpectedNull.
                    currency = currencyAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                16 -> {
                    // Like currency, this is required with no default, so it has no mask bit and
                    // is checked for absence after the loop.
                    challengeStatus = challengeStatusAdapter.fromJson(reader)
                    if (challengeStatus == null) {
                        throw Util.unexpectedNull("challengeStatus", "challengeStatus", reader)
                    }
                }
                17 -> {
                    official = booleanAdapter.fromJson(reader)
                    if (official == null) {
                        throw Util.unexpectedNull("official", "official", reader)
                    }
                    // official is parameter 17, so its bit is 0x20000. The bits 0x8000 and 0x10000
                    // in between belong to the two required properties.
                    mask0 = mask0 and 0x20000.inv()
                }
            }
        }
        // endObject must follow the loop so the reader is positioned after this object before
        // either constructor runs.
        reader.endObject()
        // 0xFFFD8000 has bits 0 to 14 and bit 17 cleared, with bits 15 and 16 still set, so it
        // matches only when all sixteen defaulted properties appeared. If official is absent, bit
        // 17 stays set, mask0 becomes 0xFFFF8000 and the reflective branch runs instead. In the
        // direct branch, the non-null assertions cannot fail because every cleared bit means a
        // non-null value was stored.
        if (mask0 == 0xFFFD8000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TransactionChallenge(
                id = id!!,
                prize = prize!!,
                stake = stake!!,
                fee = fee!!,
                bonusUsed = bonusUsed!!,
                extras = extras!!,
                tax = tax!!,
                netResult = netResult!!,
                balanceChanged = balanceChanged!!,
                payoutPercent = payoutPercent!!,
                name = name!!,
                takenSeat = takenSeat!!,
                maxSeat = maxSeat!!,
                place = place!!,
                payMethod = payMethod!!,
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                challengeStatus = challengeStatus ?: throw Util.missingProperty("challengeStatus",
                    "challengeStatus", reader),
                official = official!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TransactionChallenge> =
                this.constructorRef ?: TransactionChallenge::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    PayoutMethod::class.java,
                    Currency::class.java,
                    ChallengeStatus::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The synthetic constructor takes the eighteen values, then the mask and a null
            // marker. For each set bit it uses the declared default instead of the placeholder. A
            // single Int mask suffices because eighteen parameters fit in 32 bits. The lookup
            // above must match the primary constructor's parameter types exactly, or it fails at
            // run time. Required properties are still checked before the call.
            return localConstructor.newInstance(
            id,
            prize,
            stake,
            fee,
            bonusUsed,
            extras,
            tax,
            netResult,
            balanceChanged,
            payoutPercent,
            name,
            takenSeat,
            maxSeat,
            place,
            payMethod,
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                challengeStatus ?: throw Util.missingProperty("challengeStatus", "challengeStatus", reader),
            official,
            mask0,
            /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * A null value throws instead of writing a JSON null; callers that need null output wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TransactionChallenge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every one of the eighteen names is written, in the same order as the options, even when
        // a value equals its default. Output read back through fromJson therefore supplies every
        // defaulted property.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("prize")
        doubleAdapter.toJson(writer, value_.prize)
        writer.name("stake")
        doubleAdapter.toJson(writer, value_.stake)
        writer.name("fee")
        doubleAdapter.toJson(writer, value_.fee)
        writer.name("bonusUsed")
        doubleAdapter.toJson(writer, value_.bonusUsed)
        writer.name("extras")
        doubleAdapter.toJson(writer, value_.extras)
        writer.name("tax")
        doubleAdapter.toJson(writer, value_.tax)
        writer.name("netResult")
        doubleAdapter.toJson(writer, value_.netResult)
        writer.name("balanceChanged")
        doubleAdapter.toJson(writer, value_.balanceChanged)
        writer.name("payoutPercent")
        doubleAdapter.toJson(writer, value_.payoutPercent)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("takenSeat")
        intAdapter.toJson(writer, value_.takenSeat)
        writer.name("maxSeat")
        intAdapter.toJson(writer, value_.maxSeat)
        writer.name("place")
        intAdapter.toJson(writer, value_.place)
        writer.name("payMethod")
        payoutMethodAdapter.toJson(writer, value_.payMethod)
        writer.name("currency")
        // Currency and challengeStatus are written like the others. On reading, these two are the
        // only properties whose absence raises missingProperty rather than taking a default.
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("challengeStatus")
        challengeStatusAdapter.toJson(writer, value_.challengeStatus)
        writer.name("official")
        booleanAdapter.toJson(writer, value_.official)
        writer.endObject()
    }
}
