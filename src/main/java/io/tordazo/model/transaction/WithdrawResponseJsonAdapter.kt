/*
 * Reads and writes WithdrawResponse as JSON with Moshi, tracking its single field with a bit mask.
 * When transactionId is present, fromJson calls the constructor directly. When it is absent,
 * fromJson uses the cached defaults constructor and the id becomes 0. Unknown keys are skipped,
 * and an explicit null throws.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithdrawResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WithdrawResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transactionId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "transactionId")

  @Volatile
  private var constructorRef: Constructor<WithdrawResponse>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WithdrawResponse").append(')') }

  override fun fromJson(reader: JsonReader): WithdrawResponse {
    var transactionId: Long? = 0L
    // Bit 0 tracks transactionId. For example, {"transactionId":42} clears it to -2, which equals
    // 1.inv(), while {} keeps -1 and takes the reflective path.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          transactionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId",
              "transactionId", reader)
          mask = mask and (1.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask == 1.inv()) {
      WithdrawResponse(
          transactionId = transactionId!!
      )
    } else {
      // Looked up once and then reused. Its arguments are the id, the mask and a marker slot
      // passed as null.
      val localConstructor = constructorRef ?: WithdrawResponse::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          transactionId,
          mask,
          null
      )
    }
  }

  /**
   * Always writes transactionId, even when it is 0, so reading this output back takes the
   * direct-constructor path.
   */
  override fun toJson(writer: JsonWriter, value: WithdrawResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transactionId")
    longAdapter.toJson(writer, value.transactionId)
    writer.endObject()
  }
}
