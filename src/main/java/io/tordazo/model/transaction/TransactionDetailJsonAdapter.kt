/*
 * Turns a TransactionDetail into a JSON object with the keys id, type, status, date, payment and
 * challenge, and turns such an object back into a TransactionDetail. Each value goes to an adapter
 * that Moshi supplies once, when this adapter is built. fromJson accepts the keys in any order,
 * skips unknown ones and clears one bit of a mask for each known key it meets. When all six keys
 * were present it calls the constructor directly. Otherwise it finds Kotlin's synthetic
 * default-argument constructor by reflection, caches it and passes the mask, so each missing key
 * takes the class's declared default. toJson writes all six keys in a fixed order.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransactionDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionDetail>() {

    /**
     * Positions here are the branch numbers in fromJson, and a name that is not listed selects -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "status", "date", "payment", "challenge")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )

    private val nullableTransactionTypeAdapter: JsonAdapter<TransactionType?> =
        moshi.adapter(TransactionType::class.java, emptySet(), "type")

    private val nullableTransactionStatusAdapter: JsonAdapter<TransactionStatus?> =
        moshi.adapter(TransactionStatus::class.java, emptySet(), "status")

    /**
     * A boxed Long, unlike the id adapter, so that date can be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "date"
    )

    private val nullableTransactionPaymentAdapter: JsonAdapter<TransactionPayment?> =
        moshi.adapter(TransactionPayment::class.java, emptySet(), "payment")

    private val nullableTransactionChallengeAdapter: JsonAdapter<TransactionChallenge?> =
        moshi.adapter(TransactionChallenge::class.java, emptySet(), "challenge")

    /**
     * Cached on first use by the defaults path. It is volatile so other threads see the stored
     * value, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TransactionDetail>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("TransactionDetail)")
    }

    override fun fromJson(reader: JsonReader): TransactionDetail {
        // Starts at 0 rather than null so the reflective call has a value for the primitive
        // parameter when id is absent.
        var id: Long? = 0L
        var type: TransactionType? = null
        var status: TransactionStatus? = null
        var date: Long? = null
        var payment: TransactionPayment? = null
        var challenge: TransactionChallenge? = null
        // Each known key clears its own bit, from id at bit 0 to challenge at bit 5, so the bits
        // left set mark missing keys.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for id fails the read instead of being stored.
                    id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    type = this.nullableTransactionTypeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    status = this.nullableTransactionStatusAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    date = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    payment = this.nullableTransactionPaymentAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    challenge = this.nullableTransactionChallengeAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the six low bits cleared, so every key was seen. An object with only id
        // and status leaves the mask at -6 and takes the reflective path.
        if (mask == -64) {
            return TransactionDetail(
                id = id as Long,
                type = type,
                status = status,
                date = date,
                payment = payment,
                challenge = challenge
            )
        } else {
            var localConstructor: Constructor<TransactionDetail>? = this.constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the six property types, then the Int mask, then
                // the marker type.
                localConstructor = TransactionDetail::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        TransactionType::class.java, TransactionStatus::class.java,
                        Long::class.javaObjectType,
                        TransactionPayment::class.java, TransactionChallenge::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // A set bit in the mask makes the constructor use the declared default for that
            // parameter instead of the value passed.
            return localConstructor.newInstance(
                id,
                type,
                status,
                date,
                payment,
                challenge,
                mask,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * Refuses a null object, then writes every property after its name in the options order,
     * handing nulls to the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: TransactionDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("type")
        this.nullableTransactionTypeAdapter.toJson(writer, value_.type)
        writer.name("status")
        this.nullableTransactionStatusAdapter.toJson(writer, value_.status)
        writer.name("date")
        this.nullableLongAdapter.toJson(writer, value_.date)
        writer.name("payment")
        this.nullableTransactionPaymentAdapter.toJson(writer, value_.payment)
        writer.name("challenge")
        this.nullableTransactionChallengeAdapter.toJson(writer, value_.challenge)
        writer.endObject()
    }
}
