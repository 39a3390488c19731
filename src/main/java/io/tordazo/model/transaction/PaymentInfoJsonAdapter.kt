/*
 * Converts PaymentInfo to and from a JSON object, handing each value to an adapter taken from the
 * Moshi instance at construction. fromJson accepts keys in any order and skips unknown ones. It
 * then builds the object with the primary constructor or with a cached reflective one, depending
 * on whether method was present. toJson writes all five keys in a fixed order.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentInfo>() {
  /**
   * The position of each name here is the number selectName returns, so this order must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("method", "bank",
      "bankAccountLast4", "wallet", "card")

  private val paymentMethodAdapter: JsonAdapter<PaymentMethod> =
      moshi.adapter<PaymentMethod>(PaymentMethod::class.java, emptySet(), "method")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "bank")

  private val nullableCardAdapter: JsonAdapter<Card?> =
      moshi.adapter<Card?>(Card::class.java, emptySet(), "card")

  /**
   * Capacity 33 fits the result exactly: 21 prefix characters, 11 for the class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PaymentInfo").append(')') }

  override fun fromJson(reader: JsonReader): PaymentInfo {
    var method: PaymentMethod? = null
    var bank: String? = null
    var bankLast4: String? = null
    var wallet: String? = null
    var card: Card? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          method = paymentMethodAdapter.fromJson(reader)
          // A JSON null for method fails here; only an absent key falls back to the default.
          if (method == null) {
            throw Util.unexpectedNull("method", "method", reader)
          }
          // Clearing bit 0 turns -1 into -2, the value the return check compares against.
          mask0 = mask0 and (1).inv() }
        1 -> {
          // Nullable fields stay null when absent, so they need no mask bit.
          bank = nullableStringAdapter.fromJson(reader)
          }
        2 -> {
          bankLast4 = nullableStringAdapter.fromJson(reader)
          }
        3 -> {
          wallet = nullableStringAdapter.fromJson(reader)
          }
        4 -> {
          card = nullableCardAdapter.fromJson(reader)
          }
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
      PaymentInfo(
        method = method!!,
        bank = bank,
        bankLast4 = bankLast4,
        wallet = wallet,
        card = card
      )
    } else {
      // Reached only when method was absent, which leaves mask0 at -1. Bit 0 then tells the
      // defaults constructor to fill in UNKNOW, and the trailing null fills the marker slot.
      val localConstructor = constructorRef ?:
          PaymentInfo::class.java.getDeclaredConstructor(PaymentMethod::class.java,
          String::class.java, String::class.java, String::class.java, Card::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      localConstructor.newInstance(
          method,
          bank,
          bankLast4,
          wallet,
          card,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("method")
    paymentMethodAdapter.toJson(writer, value_.method)
    writer.name("bank")
    nullableStringAdapter.toJson(writer, value_.bank)
    writer.name("bankAccountLast4")
    nullableStringAdapter.toJson(writer, value_.bankLast4)
    writer.name("wallet")
    nullableStringAdapter.toJson(writer, value_.wallet)
    writer.name("card")
    nullableCardAdapter.toJson(writer, value_.card)
    writer.endObject()
  }

  /**
   * Set after the first reflective lookup so that later calls can skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentInfo>? = null
}
