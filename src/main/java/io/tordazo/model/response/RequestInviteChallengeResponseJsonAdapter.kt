/*
 * Converts RequestInviteChallengeResponse to and from a JSON object with the keys challengeId and
 * currency. fromJson records each key it reads by clearing a bit in mask0. With both keys present,
 * it calls the constructor directly. Otherwise it goes through the cached reflective defaults
 * constructor, so absent fields get their declared defaults. toJson always writes both keys.
 */
package io.tordazo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.utils.model.Currency
import java.lang.reflect.Constructor

class RequestInviteChallengeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestInviteChallengeResponse>() {
    @Volatile
    private var constructorRef: Constructor<RequestInviteChallengeResponse>? = null

    /**
     * Index 0 is challengeId and index 1 is currency, matching the when branches below.
     */
    private val options = JsonReader.Options.of(
        "challengeId",
        "currency",
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "challengeId")

    private val currencyAdapter: JsonAdapter<Currency> =
        moshi.adapter(Currency::class.java, emptySet(), "currency")

    override fun toString(): String = "GeneratedJsonAdapter(RequestInviteChallengeResponse)"

    override fun fromJson(reader: JsonReader): RequestInviteChallengeResponse {
        // This starting value is ignored when the key is absent, because bit 0 stays set and the
        // default 0L is applied.
        var challengeId: Long? = 0L
        var currency: Currency? = null
        // Each cleared bit marks a field that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    challengeId = longAdapter.fromJson(reader)
                    // A JSON null for either field throws instead of falling back to its default.
                    if (challengeId == null) {
                        throw Util.unexpectedNull(
                            "challengeId",
                            "challengeId",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    currency = currencyAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys clears bits 0 and 1, leaving 0xfffffffc. Example: if currency is
        // missing, only bit 0 is cleared, giving 0xfffffffe. The defaults constructor then sets
        // currency to Currency.COINS.
        return if (mask0 == 0xfffffffc.toInt()) {
            RequestInviteChallengeResponse(
                challengeId as Long,
                currency as Currency
            )
        } else {
            // Int::class.javaPrimitiveType is the primitive int, which matches the mask parameter
            // of the synthetic constructor.
            val localConstructor: Constructor<RequestInviteChallengeResponse> = this.constructorRef
                ?: RequestInviteChallengeResponse::class.java.getDeclaredConstructor(
                    java.lang.Long.TYPE,
                    Currency::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor
                .newInstance(
                    challengeId,
                    currency,
                    mask0,
                    null
                )
        }
    }

    /**
     * A null value throws here; wrap the adapter with nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: RequestInviteChallengeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challengeId")
        longAdapter.toJson(writer, value_.challengeId)
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
