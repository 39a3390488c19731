/*
 * Converts `PurchaseResponse` objects to and from JSON through Moshi. `fromJson` walks the
 * object's fields and matches each name against `options` by position. It hands each value to a
 * per-type adapter and clears one bit of `mask0` for each defaulted field it reads. At the end it
 * either calls the primary constructor or reflectively calls the synthetic defaults constructor,
 * caching that in `constructorRef`. `toJson` always writes all four fields in a fixed order.
 */
package io.tordazo.network.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PurchaseResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseResponse>() {
    /**
     * The index of each name here is the branch number `selectName` returns in `fromJson`, so
     * order must stay aligned with the `when` branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalCoinsFromIAP",
        "totalPurchasesFromIAP",
        "totalMoneySpentFromIAP",
        "taskId",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "totalCoinsFromIAP")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "totalPurchasesFromIAP")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "totalMoneySpentFromIAP")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "taskId")

    @Volatile
    private var constructorRef: Constructor<PurchaseResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseResponse)"

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): PurchaseResponse {
        var totalCoinsFromIAP: Long? = 0L
        var totalPurchasesFromIAP: Int? = 0
        var totalMoneySpentFromIAP: Float? = 0f
        var taskId: Long? = null
        // Bit i is cleared when the field at option index i is read. For example, reading only
        // `totalCoinsFromIAP` and `totalMoneySpentFromIAP` gives `-1 and ~1 and ~4 = 0xFFFFFFFA`.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalCoinsFromIAP = longAdapter.fromJson(reader)
                    // An explicit JSON null is rejected for this non-null field, while an absent
                    // key keeps the constructor default.
                    if (totalCoinsFromIAP == null) {
                        throw Util.unexpectedNull("totalCoinsFromIAP", "totalCoinsFromIAP", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    totalPurchasesFromIAP = intAdapter.fromJson(reader)
                    if (totalPurchasesFromIAP == null) {
                        throw Util.unexpectedNull("totalPurchasesFromIAP", "totalPurchasesFromIAP",
                            reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    totalMoneySpentFromIAP = floatAdapter.fromJson(reader)
                    if (totalMoneySpentFromIAP == null) {
                        throw Util.unexpectedNull("totalMoneySpentFromIAP", "totalMoneySpentFromIAP",
                            reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                // `taskId` is nullable, has no mask bit and accepts JSON null.
                3 -> {
                    taskId = nullableLongAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped instead of failing, so extra server fields are
                    // tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals `-1` with bits 0–2 cleared, so it holds only when all three defaulted fields
        // were present.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PurchaseResponse(
                totalCoinsFromIAP = totalCoinsFromIAP!!,
                totalPurchasesFromIAP = totalPurchasesFromIAP!!,
                totalMoneySpentFromIAP = totalMoneySpentFromIAP!!,
                taskId = taskId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PurchaseResponse> = this.constructorRef ?:
                PurchaseResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Float::class.javaPrimitiveType, Long::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Bits still set in `mask0` make the constructor use Kotlin defaults for those fields,
            // so the placeholder initial values are not used. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                totalCoinsFromIAP,
                totalPurchasesFromIAP,
                totalMoneySpentFromIAP,
                taskId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseResponse?) {
        // Null instances are refused here, and callers must wrap this adapter with `nullSafe()` to
        // allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCoinsFromIAP")
        longAdapter.toJson(writer, value_.totalCoinsFromIAP)
        writer.name("totalPurchasesFromIAP")
        intAdapter.toJson(writer, value_.totalPurchasesFromIAP)
        writer.name("totalMoneySpentFromIAP")
        floatAdapter.toJson(writer, value_.totalMoneySpentFromIAP)
        writer.name("taskId")
        // `taskId` is written even when null, with the value passed through to the writer.
        nullableLongAdapter.toJson(writer, value_.taskId)
        writer.endObject()
    }
}
