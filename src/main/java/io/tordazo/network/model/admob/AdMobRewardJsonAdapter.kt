/*
 * Reads and writes an AdMobReward as a JSON object with the keys "adUnit", "coinsAmount" and
 * "adTransactionId", using String, Int and Long adapters from the Moshi instance. fromJson records
 * in a bitmask which keys appeared. If all three appeared, it calls the plain constructor.
 * Otherwise it calls Kotlin's synthetic defaults constructor by reflection, so absent keys keep
 * the class's defaults. toJson always writes all three keys.
 */
package io.tordazo.network.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class AdMobRewardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdMobReward>() {
    private val options = JsonReader.Options.of("adUnit", "coinsAmount", "adTransactionId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "adUnit")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "coinsAmount")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "adTransactionId")

    @Volatile
    private var constructorRef: Constructor<AdMobReward>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AdMobReward)"

    override fun fromJson(reader: JsonReader): AdMobReward {
        var adUnit: String? = null
        var coinsAmount = 0
        var adTransactionId = 0L
        // Every bit starts set, meaning "use the default"; each key read clears its own bit
        // (adUnit 1, coinsAmount 2, adTransactionId 4).
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws via Util.unexpectedNull instead of falling back
                    // to the default.
                    adUnit =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("adUnit", "adUnit", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    coinsAmount =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("coinsAmount", "coinsAmount", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    adTransactionId =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("adTransactionId", "adTransactionId", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 1, 2 and 4 cleared is -8, so all three keys were read; e.g. only
        // coinsAmount gives -1 and not 2 = -3, which takes the reflective path.
        if (mask == -8) {
            return AdMobReward(
                adUnit = adUnit!!,
                coinsAmount = coinsAmount,
                adTransactionId = adTransactionId,
            )
        }

        val constructor = constructorRef ?: AdMobReward::class.java
            .getDeclaredConstructor(
                String::class.java,
                Int::class.java,
                Long::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // Set bits make the constructor ignore the passed value; with mask -3, adUnit (null here)
        // and adTransactionId get their defaults while coinsAmount is used. The trailing null
        // fills the marker parameter.
        return constructor.newInstance(adUnit, coinsAmount, adTransactionId, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: AdMobReward?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adUnit")
        stringAdapter.toJson(writer, value.adUnit)
        writer.name("coinsAmount")
        intAdapter.toJson(writer, value.coinsAmount)
        writer.name("adTransactionId")
        longAdapter.toJson(writer, value.adTransactionId)
        writer.endObject()
    }
}
