/*
 * Reads and writes RetryWithdrawalRequest as a JSON object holding one transactionIds array of
 * longs, skipping any other keys. A missing key goes through a cached reflective constructor that
 * applies the empty-list default. An explicit null is rejected.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RetryWithdrawalRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RetryWithdrawalRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transactionIds")

  /**
   * Long::class.javaObjectType requests the boxed Long element type, which matches List<Long>.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "transactionIds")

  /**
   * 44 is 21 prefix characters, plus 22 for the class name, plus 1 closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RetryWithdrawalRequest").append(')') }

  override fun fromJson(reader: JsonReader): RetryWithdrawalRequest {
    var transactionIds: List<Long>? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          transactionIds = listOfLongAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("transactionIds", "transactionIds", reader)
          // Clearing bit 0 takes mask0 from -1 to -2, marking transactionIds as supplied.
          mask0 = mask0 and (1).inv() }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the defaulted property was present, the primary constructor is enough.
    return if (mask0 == 0xfffffffe.toInt()) {
      RetryWithdrawalRequest(
        transactionIds = transactionIds!!
      )
    } else {
      // Runs only when transactionIds was absent: mask0 stays -1, so bit 0 tells the defaults
      // constructor to use emptyList(), and null fills the marker slot. The constructor is kept in
      // constructorRef for later calls.
      val localConstructor = constructorRef ?:
          RetryWithdrawalRequest::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      localConstructor.newInstance(
          transactionIds,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RetryWithdrawalRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transactionIds")
    listOfLongAdapter.toJson(writer, value_.transactionIds)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<RetryWithdrawalRequest>? = null
}
