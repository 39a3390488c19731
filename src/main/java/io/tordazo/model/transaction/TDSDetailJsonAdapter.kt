/*
 * Converts TDSDetail objects to and from JSON objects using Moshi. fromJson reads each known key
 * through a string or double adapter and rejects explicit nulls. It records which of the eight
 * keys appeared in a bit mask. When every key was seen it calls the primary constructor directly.
 * Otherwise it calls the class's defaults constructor through reflection so that missing
 * properties take their declared defaults. toJson always writes all eight properties in a fixed
 * order.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDSDetailJsonAdapter(moshi: Moshi) : JsonAdapter<TDSDetail>() {
    @Volatile
    private var constructorRef: Constructor<TDSDetail>? = null

    /**
     * The position of each name here is the index returned by selectName, so the when branches in
     * fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "openingBalance", "totalWithdrawal", "totalDeposit", "taxableWinning", "tdsPaid", "tds",
            "remainingWinningBalance"
    )
    /**
     * The string adapter is used only for "id"; every other property goes through the shared
     * double adapter below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
            "id")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet<Annotation>(), "openingBalance")

    public override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(TDSDetail)") }

    /**
     * Unknown keys are skipped, a key that appears twice keeps its last value, and a JSON null for
     * any known key throws instead of falling back to a default.
     */
    public override fun fromJson(reader: JsonReader?): TDSDetail {
        var result0: TDSDetail
        var localConstructor: Constructor<TDSDetail>
        // Throws NullPointerException at once if no reader is passed.
        reader!!

        // All 32 bits start set; each known key that is read clears its own bit, from 0x01 for id
        // up to 0x80 for remainingWinningBalance.
        var mask0 = -1
        var openingBalance: Double? = 0.0
        var totalWithdrawal: Double? = 0.0
        var totalDeposit: Double? = 0.0
        var taxableWinning: Double? = 0.0
        var tdsPaid: Double? = 0.0
        var tds: Double? = 0.0
        var id: String? = null
        var remainingWinningBalance: Double? = 0.0
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 when the name is not in options, which routes to the skip branch.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, including nested objects or arrays, must
                    // be consumed so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clears bit 0; the other branches clear bits 1 through 7 in the same way.
                    mask0 = mask0 and (0x00000001.inv())
                }
                1 -> {
                    openingBalance = doubleAdapter.fromJson(reader)
                    if (openingBalance == null) {
                        throw Util.unexpectedNull("openingBalance", "openingBalance", reader)
                    }
                    mask0 = mask0 and (0x00000002.inv())
                }
                2 -> {
                    totalWithdrawal = doubleAdapter.fromJson(reader)
                    if (totalWithdrawal == null) {
                        throw Util.unexpectedNull("totalWithdrawal", "totalWithdrawal", reader)
                    }
                    mask0 = mask0 and (0x00000004.inv())
                }
                3 -> {
                    totalDeposit = doubleAdapter.fromJson(reader)
                    if (totalDeposit == null) {
                        throw Util.unexpectedNull("totalDeposit", "totalDeposit", reader)
                    }
                    mask0 = mask0 and (0x00000008.inv())
                }
                4 -> {
                    taxableWinning = doubleAdapter.fromJson(reader)
                    if (taxableWinning == null) {
                        throw Util.unexpectedNull("taxableWinning", "taxableWinning", reader)
                    }
                    mask0 = mask0 and (0x00000010.inv())
                }
                5 -> {
                    tdsPaid = doubleAdapter.fromJson(reader)
                    if (tdsPaid == null) {
                        throw Util.unexpectedNull("tdsPaid", "tdsPaid", reader)
                    }
                    mask0 = mask0 and (0x00000020.inv())
                }
                6 -> {
                    tds = doubleAdapter.fromJson(reader)
                    if (tds == null) {
                        throw Util.unexpectedNull("tds", "tds", reader)
                    }
                    mask0 = mask0 and (0x00000040.inv())
                }
                7 -> {
                    remainingWinningBalance = doubleAdapter.fromJson(reader)
                    if (remainingWinningBalance == null) {
                        throw Util.unexpectedNull("remainingWinningBalance", "remainingWinningBalance", reader)
                    }
                    mask0 = mask0 and (0x00000080.inv())
                }
            }
        }
        reader.endObject()
        // -256 is 0xFFFFFF00, so all eight low bits are cleared and every key was present. If only
        // "tds" was missing, bit 0x40 stays set and mask0 is -192, which takes the reflective
        // path.
        if (mask0 == -256) {
            // All parameters with defaults are provided, and there is no remaining parameter.
            result0 = TDSDetail(id!!, openingBalance!!, totalWithdrawal!!, totalDeposit!!, taxableWinning!!, tdsPaid!!,
                    tds!!, remainingWinningBalance!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor, and mask in any parameters that do not
            // have defaults.
            localConstructor = this.constructorRef ?: TDSDetail::class.java.getDeclaredConstructor(
                    java.lang.String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The constructor is looked up once by its exact signature: eight property types, then
            // the int mask, then Moshi's marker class. It is then reused from constructorRef. Each
            // property whose bit is still set in mask0 receives its declared default from the
            // constructor, not the local value passed here.
            result0 = localConstructor.newInstance(id, openingBalance, totalWithdrawal, totalDeposit, taxableWinning,
                    tdsPaid, tds, remainingWinningBalance, mask0, null)
        }
        return result0
    }

    /**
     * Every property is written, including ones equal to their defaults, so reading the output
     * back always takes the direct-constructor path.
     */
    public override fun toJson(writer: JsonWriter?, value_: TDSDetail?) {
        writer!!
        // Only non-null values are written; a nullable wrapper from nullSafe() is needed to emit
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("openingBalance")
        doubleAdapter.toJson(writer, value_.openingBalance)
        writer.name("totalWithdrawal")
        doubleAdapter.toJson(writer, value_.totalWithdrawal)
        writer.name("totalDeposit")
        doubleAdapter.toJson(writer, value_.totalDeposit)
        writer.name("taxableWinning")
        doubleAdapter.toJson(writer, value_.taxableWinning)
        writer.name("tdsPaid")
        doubleAdapter.toJson(writer, value_.tdsPaid)
        writer.name("tds")
        doubleAdapter.toJson(writer, value_.tds)
        writer.name("remainingWinningBalance")
        doubleAdapter.toJson(writer, value_.remainingWinningBalance)
        writer.endObject()
    }
}
