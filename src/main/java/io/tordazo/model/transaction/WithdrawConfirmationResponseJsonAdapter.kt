/*
 * Converts WithdrawConfirmationResponse to and from JSON with Moshi, using one adapter per field
 * type and skipping unknown keys. fromJson records in a bit mask which primitive fields appeared.
 * When all three appear, it calls the constructor directly. Otherwise it looks up, caches and
 * calls the defaults constructor, so missing fields keep their Kotlin defaults. retryInfo is never
 * read or written.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithdrawConfirmationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WithdrawConfirmationResponse>() {
  /**
   * The position of each name here is the index selectName returns, and it matches the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "tds", "netPayout",
      "tdsDetail")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "amount")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "tds")

  private val tDSDetailAdapter: JsonAdapter<TDSDetail?> = moshi.adapter(TDSDetail::class.java,
      emptySet(), "tdsDetail")

  @Volatile
  private var constructorRef: Constructor<WithdrawConfirmationResponse>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("WithdrawConfirmationResponse").append(')') }

  override fun fromJson(reader: JsonReader): WithdrawConfirmationResponse {
    // These start at the declared defaults, but the defaults constructor ignores any argument
    // whose mask bit is still set.
    var amount: Int? = 0
    var tds: Double? = 0.0
    var netPayout: Double? = 0.0
    var tdsDetail: TDSDetail? = null
    // Bit 0 is amount, bit 1 tds and bit 2 netPayout, and a set bit means absent. tdsDetail has no
    // default and so has no bit, and retryInfo's bit 4 is never cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null field throws here instead of falling back to the
          // default.
          amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
              reader)
          mask = mask and (1.inv())
        }
        1 -> {
          tds = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tds", "tds", reader)
          mask = mask and (2.inv())
        }
        2 -> {
          netPayout = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("netPayout",
              "netPayout", reader)
          mask = mask and (4.inv())
        }
        3 -> {
          // tdsDetail is nullable, so a JSON null and a missing key both leave it null.
          tdsDetail = tDSDetailAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 7.inv() is -8, with only bits 0–2 clear. For example, JSON with only amount leaves the mask
    // at -2, so the defaults constructor fills tds and netPayout with 0.0.
    return if (mask == 7.inv()) {
      WithdrawConfirmationResponse(
          amount = amount!!,
          tds = tds!!,
          netPayout = netPayout!!,
          tdsDetail = tdsDetail
      )
    } else {
      // The parameter list is the five declared fields, then the mask and a marker. retryInfo is
      // passed null below, but its set mask bit makes the constructor use the empty list.
      val localConstructor = constructorRef ?: WithdrawConfirmationResponse::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          TDSDetail::class.java,
          java.util.ArrayList::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
            }
      localConstructor.newInstance(
          amount,
          tds,
          netPayout,
          tdsDetail,
          null,
          mask,
          null
      )
    }
  }

  /**
   * Writes the four fields in a fixed order. A null value throws, so callers needing nulls must
   * wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: WithdrawConfirmationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value.amount)
    writer.name("tds")
    doubleAdapter.toJson(writer, value.tds)
    writer.name("netPayout")
    doubleAdapter.toJson(writer, value.netPayout)
    writer.name("tdsDetail")
    tDSDetailAdapter.toJson(writer, value.tdsDetail)
    writer.endObject()
  }
}
