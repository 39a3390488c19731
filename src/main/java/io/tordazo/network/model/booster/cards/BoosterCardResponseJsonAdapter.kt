/*
 * Converts BoosterCardResponse to and from JSON by streaming over the object's keys. fromJson
 * matches each key against options by index, reads its value with one of the per-type adapters,
 * and records which keys appeared in a bit mask. When every key is present, the public constructor
 * is called directly. Otherwise the mask goes to BoosterCardResponse's default-arguments
 * constructor, which is found once by reflection and cached, so absent fields take the class's
 * declared defaults. toJson writes all thirteen keys back. The key list, the when indices, the bit
 * values, the mask constant and the reflective parameter list must all keep the same property
 * order.
 */
package io.tordazo.network.model.booster.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BoosterCardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoosterCardResponse>() {
    /**
     * The position of each name is the value selectName returns, so index 0 is id and index 12 is
     * rarityType. The keys durationTime and count are read into duration and cardsAmount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "positiveEffect", "negativeEffect", "durationTime", "imageUrl", "count", "expiredTime",
        "positivePositions", "negativePositions", "priceCoin", "priceInr", "rarityType")

    /**
     * Each delegate adapter is fetched from moshi once and reused for every property of its type.
     * The string argument is the property name Moshi reports if the lookup fails.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "duration")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "positivePositions")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "priceInr")

    private val cardRarityTypeAdapter: JsonAdapter<CardRarityType> =
        moshi.adapter(CardRarityType::class.java, emptySet(), "rarityType")

    @Volatile
    private var constructorRef: Constructor<BoosterCardResponse>? = null

    /**
     * Fixed label naming the target type, shown when the adapter is printed.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BoosterCardResponse").append(')')
    }

    /**
     * Primitive locals start at zero and object locals at null. These are placeholders that stand
     * only until the matching key is read.
     */
    override fun fromJson(reader: JsonReader): BoosterCardResponse {
        var id = 0L
        var name: String? = null
        var positiveEffect: String? = null
        var negativeEffect: String? = null
        var duration = 0
        var imageUrl: String? = null
        var cardsAmount = 0
        var expiredTime = 0L
        var positivePositions: List<String>? = null
        var negativePositions: List<String>? = null
        var priceCoin = 0
        var priceInr = 0.0
        var rarityType: CardRarityType? = null
        // Starts as -1 with all bits set. Each key read clears its own bit, id bit 0 through
        // rarityType bit 12, so a bit still set among the low thirteen marks a key absent from the
        // JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws through unexpectedNull instead of falling back
                    // to the default, because defaults cover only an absent key. A repeated key
                    // overwrites the earlier value, and its bit is already clear.
                    id = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    positiveEffect = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("positiveEffect",
                                    "positiveEffect", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    negativeEffect = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("negativeEffect",
                                    "negativeEffect", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    duration = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("duration", "durationTime",
                                    reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    cardsAmount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cardsAmount", "count", reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    expiredTime = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("expiredTime", "expiredTime", reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    positivePositions = listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("positivePositions", "positivePositions", reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    negativePositions = listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("negativePositions", "negativePositions", reader)
                    mask = mask and 0x00000200.inv()
                }
                10 -> {
                    priceCoin = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("priceCoin", "priceCoin", reader)
                    mask = mask and 0x00000400.inv()
                }
                11 -> {
                    priceInr = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("priceInr", "priceInr", reader)
                    mask = mask and 0x00000800.inv()
                }
                12 -> {
                    rarityType = cardRarityTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rarityType", "rarityType", reader)
                    mask = mask and 0x00001000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 is -1 with bits 0 to 12 cleared, meaning all thirteen keys were seen. Each
        // object local was assigned non-null before its bit was cleared, so the !! calls below
        // hold.
        if (mask == 0xffffe000.toInt()) {
            // All parameters were present
            return BoosterCardResponse(
                id = id,
                name = name!!,
                positiveEffect = positiveEffect!!,
                negativeEffect = negativeEffect!!,
                duration = duration,
                imageUrl = imageUrl!!,
                cardsAmount = cardsAmount,
                expiredTime = expiredTime,
                positivePositions = positivePositions!!,
                negativePositions = negativePositions!!,
                priceCoin = priceCoin,
                priceInr = priceInr,
                rarityType = rarityType!!
            )
        }

        // Missing values are filled in by the synthetic default-arguments constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef
            ?: BoosterCardResponse::class.java.getDeclaredConstructor(
                *arrayOf(
                    Long::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    CardRarityType::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            ).also { this.constructorRef = it }
        // Arguments follow property order, then the mask telling the constructor which parameters
        // to replace with defaults, then null for the marker parameter. Values in masked positions
        // are ignored. Example: JSON with only id and name leaves the mask at 0xfffffffc, so bits
        // 2 to 12 are set and those eleven properties take their declared defaults.
        return localConstructor.newInstance(
            id, // 0
            name, // 1
            positiveEffect, // 2
            negativeEffect, // 3
            duration, // 4
            imageUrl, // 5
            cardsAmount, // 6
            expiredTime, // 7
            positivePositions, // 8
            negativePositions, // 9
            priceCoin, // 10
            priceInr, // 11
            rarityType, // 12
            mask, // 13
            null // 14
        )
    }

    /**
     * Writes all thirteen keys in options order under their JSON names, defaults included. A null
     * value throws instead of writing JSON null, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BoosterCardResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("positiveEffect")
        stringAdapter.toJson(writer, value_.positiveEffect)
        writer.name("negativeEffect")
        stringAdapter.toJson(writer, value_.negativeEffect)
        writer.name("durationTime")
        intAdapter.toJson(writer, value_.duration)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("count")
        intAdapter.toJson(writer, value_.cardsAmount)
        writer.name("expiredTime")
        longAdapter.toJson(writer, value_.expiredTime)
        writer.name("positivePositions")
        listOfStringAdapter.toJson(writer, value_.positivePositions)
        writer.name("negativePositions")
        listOfStringAdapter.toJson(writer, value_.negativePositions)
        writer.name("priceCoin")
        intAdapter.toJson(writer, value_.priceCoin)
        writer.name("priceInr")
        doubleAdapter.toJson(writer, value_.priceInr)
        writer.name("rarityType")
        cardRarityTypeAdapter.toJson(writer, value_.rarityType)
        writer.endObject()
    }
}
