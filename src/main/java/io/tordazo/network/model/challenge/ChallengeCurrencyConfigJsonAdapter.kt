/*
 * Converts ChallengeCurrencyConfig to and from a JSON object with nine named fields, and hands
 * each value to an adapter taken from the Moshi instance at construction. Reading walks the object
 * once, storing each known field and clearing that field's bit in an int mask. When the object
 * closes, the mask decides whether the primary constructor is called directly or the Kotlin
 * defaults constructor is called by reflection, which is looked up once and cached. Writing emits
 * all nine fields in a fixed order.
 */
package io.tordazo.network.model.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.tordazo.utils.model.Currency
import java.lang.reflect.Constructor

class ChallengeCurrencyConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeCurrencyConfig>() {
    /**
     * Names are matched by position. selectName returns the index that the when branches in
     * fromJson switch on, so reordering this list without renumbering those branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "entryFees",
            "maxSeats", "platformFeePercent", "cardDisallowedFee", "featuredFee",
            "payMethod100Fee", "payMethod70Fee", "payMethod50Fee")

    private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
            emptySet(), "currency")

    private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, Int::class.javaObjectType), emptySet(), "entryFees")

    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "maxSeats")

    /**
     * One adapter serves all six Double fields; platformFeePercent is only the name it is
     * requested under.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "platformFeePercent")

    /**
     * Caches the reflective constructor. It is volatile so a lookup done on one thread is seen by
     * others; a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChallengeCurrencyConfig>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ChallengeCurrencyConfig").append(')') }

    override fun fromJson(reader: JsonReader): ChallengeCurrencyConfig {
        // The doubles start at 0.0 rather than null because the defaults constructor takes
        // primitive doubles, and newInstance cannot pass null into them. For fields left unset,
        // the mask makes the constructor ignore this placeholder.
        var platformFeePercent: Double? = 0.0
        var cardDisallowedFee: Double? = 0.0
        var featuredFee: Double? = 0.0
        var payMethod100Fee: Double? = 0.0
        var payMethod70Fee: Double? = 0.0
        var payMethod50Fee: Double? = 0.0
        reader.beginObject()
        // Every bit starts set, and each field read clears its own bit (entryFees 0x02 through
        // payMethod50Fee 0x100). A bit still set later means that parameter was absent and takes
        // its default. Currency has no bit and is required.
        var mask = -1
        var currency: Currency? = null
        var entryFees: Map<String, Int>? = null
        var maxSeats: List<Int>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here; an absent currency is rejected later
                    // as a missing property.
                    currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                }
                1 -> {
                    entryFees = mapOfStringIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryFees", "entryFees", reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    maxSeats = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxSeats", "maxSeats", reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    platformFeePercent = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("platformFeePercent",
                                    "platformFeePercent", reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    cardDisallowedFee = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cardDisallowedFee",
                                    "cardDisallowedFee", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    featuredFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featuredFee", "featuredFee", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    payMethod100Fee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payMethod100Fee", "payMethod100Fee", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    payMethod70Fee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payMethod70Fee", "payMethod70Fee", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    payMethod50Fee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payMethod50Fee", "payMethod50Fee", reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffe01 is -1 with bits 0x02 through 0x100 cleared, so it matches only when all eight
        // defaultable fields were present. Example: if featuredFee is absent, bit 0x20 stays set,
        // the mask is 0xfffffe21, and the reflective branch runs.
        if (mask == 0xfffffe01.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChallengeCurrencyConfig(
                    currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                    entryFees = entryFees!!,	// Non-null value is guaranteed
                    maxSeats = maxSeats!!,	// Non-null value is guaranteed
                    platformFeePercent = platformFeePercent!!,
                    cardDisallowedFee = cardDisallowedFee!!,
                    featuredFee = featuredFee!!,
                    payMethod100Fee = payMethod100Fee!!,
                    payMethod70Fee = payMethod70Fee!!,
                    payMethod50Fee = payMethod50Fee!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
             @Suppress("UNCHECKED_CAST")
             var localConstructor: Constructor<ChallengeCurrencyConfig>? = this.constructorRef
            // Parameter types must match the defaults constructor exactly: the nine properties,
            // then the int mask, then the DefaultConstructorMarker.
            if (localConstructor == null) {
                localConstructor = ChallengeCurrencyConfig::class.java.getDeclaredConstructor(Currency::class.java, Map::class.java, List::class.java,
                        java.lang.Double.TYPE, java.lang.Double.TYPE, java.lang.Double.TYPE,
                        java.lang.Double.TYPE, java.lang.Double.TYPE, java.lang.Double.TYPE, Int::class.java as Class<*>, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
             // The mask is passed through so absent parameters get their defaults. entryFees or
             // maxSeats can be null here only while their bit is still set. The trailing null
             // fills the marker slot.
             return localConstructor!!.newInstance(
                    currency ?: throw Util.missingProperty("currency", "currency", reader),
                    entryFees,
                    maxSeats,
                    platformFeePercent,
                    cardDisallowedFee,
                    featuredFee,
                    payMethod100Fee,
                    payMethod70Fee,
                    payMethod50Fee,
                    mask,
                     null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChallengeCurrencyConfig?) {
        if (value_ == null) {
            // Nulls are refused; callers that need them must wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine fields are written every time, including ones equal to their defaults, in the
        // same order as the options list.
        writer.beginObject()
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("entryFees")
        mapOfStringIntAdapter.toJson(writer, value_.entryFees)
        writer.name("maxSeats")
        listOfIntAdapter.toJson(writer, value_.maxSeats)
        writer.name("platformFeePercent")
        doubleAdapter.toJson(writer, value_.platformFeePercent)
        writer.name("cardDisallowedFee")
        doubleAdapter.toJson(writer, value_.cardDisallowedFee)
        writer.name("featuredFee")
        doubleAdapter.toJson(writer, value_.featuredFee)
        writer.name("payMethod100Fee")
        doubleAdapter.toJson(writer, value_.payMethod100Fee)
        writer.name("payMethod70Fee")
        doubleAdapter.toJson(writer, value_.payMethod70Fee)
        writer.name("payMethod50Fee")
        doubleAdapter.toJson(writer, value_.payMethod50Fee)
        writer.endObject()
    }
}
