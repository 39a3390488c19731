/*
 * Converts PurchaseCardRequest to and from a JSON object with Moshi, using one per-type adapter
 * for each value, each obtained once from the Moshi instance. fromJson reads keys in any order and
 * records in a bitmask which defaulted parameters appeared. It then calls the constructor directly
 * if all of them did, or a reflectively looked-up constructor that applies the defaults for any
 * that were absent. toJson writes all six properties back under the same key names.
 */
package io.tordazo.data.dto.cardshop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.utils.model.Currency
import java.lang.reflect.Constructor

public class PurchaseCardRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchaseCardRequest>() {
  /**
   * The index in this list is what selectName returns, so the when branches in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "cardId", "totalPrice",
      "currency", "countryCode", "useWinningBalance")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "amount")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "totalPrice")

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "countryCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "useWinningBalance")

  /**
   * Looked up on the first read that lacks a defaulted key, then reused; volatile so a reference
   * stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<PurchaseCardRequest>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PurchaseCardRequest").append(')') }

  public override fun fromJson(reader: JsonReader): PurchaseCardRequest {
    var amount: Int? = null
    var cardId: Int? = 0
    var totalPrice: Double? = 0.0
    var currency: Currency? = null
    var countryCode: String? = null
    var useWinningBalance: Boolean? = false
    // All bits start set; reading cardId, totalPrice, currency or useWinningBalance clears the bit
    // at that parameter's position (1, 2, 3, 5), so a bit still set means "use the default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // amount has no mask bit: an explicit JSON null throws here, and a missing key throws
          // once the object has been read.
          amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
              reader)
        }
        1 -> {
          // Don't downcast this to primitive int; we're casting away nullability, not boxing
          cardId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "cardId",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // Don't downcast this to primitive double; we're casting away nullability, not boxing
          totalPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice",
              "totalPrice", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          // The only value allowed to be JSON null, and it is not tracked in the mask.
          countryCode = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          // Don't downcast this to primitive boolean; we're casting away nullability, not boxing
          useWinningBalance = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("useWinningBalance", "useWinningBalance", reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Names not in options are skipped together with their value, so extra keys do not fail
          // the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals -1 with bits 0x2, 0x4, 0x8 and 0x20 cleared, meaning all four defaulted keys were
    // present; the !! calls below cannot fail because each of those locals was then assigned a
    // non-null value.
    if (mask0 == 0xffffffd1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PurchaseCardRequest(
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          cardId = cardId!!,
          totalPrice = totalPrice!!,
          currency = currency!!,
          countryCode = countryCode,
          useWinningBalance = useWinningBalance!!
      )
    } else {
      // Example: JSON without "currency" leaves mask0 at 0xffffffd9, and bit 0x8 stays set, so the
      // constructor ignores the null currency passed below and uses its default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PurchaseCardRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Double::class.javaPrimitiveType, Currency::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          cardId,
          totalPrice,
          currency,
          countryCode,
          useWinningBalance,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PurchaseCardRequest?) {
    if (value_ == null) {
      // A null value must be handled by wrapping this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("cardId")
    intAdapter.toJson(writer, value_.cardId)
    writer.name("totalPrice")
    doubleAdapter.toJson(writer, value_.totalPrice)
    writer.name("currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("useWinningBalance")
    booleanAdapter.toJson(writer, value_.useWinningBalance)
    writer.endObject()
  }
}
