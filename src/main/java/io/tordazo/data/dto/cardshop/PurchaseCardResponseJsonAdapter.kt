/*
 * Converts PurchaseCardResponse to and from a JSON object with Moshi; each of its five properties
 * has a default, so every key is optional on input. fromJson clears one bit of a mask for each key
 * it reads. If all five were read, it calls the constructor directly; otherwise it passes the mask
 * to a cached reflective constructor that fills in defaults for the missing ones. toJson always
 * writes all five keys.
 */
package io.tordazo.data.dto.cardshop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PurchaseCardResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchaseCardResponse>() {
  /**
   * The positions here are the indices selectName returns and must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coinsSpentInShop",
      "inrSpentInShop", "numberPurchasesInShop", "purchaseId", "taskId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "coinsSpentInShop")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "inrSpentInShop")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "purchaseId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "taskId")

  /**
   * Resolved on the first partial read and reused afterwards; volatile makes the stored reference
   * visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<PurchaseCardResponse>? = null

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PurchaseCardResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PurchaseCardResponse {
    var coinsSpentInShop: Int? = 0
    var inrSpentInShop: Double? = 0.0
    var numberPurchasesInShop: Int? = 0
    // Starts as null rather than "" because its default comes from the constructor; if the key is
    // absent, the null passed below is ignored because bit 0x8 stays set.
    var purchaseId: String? = null
    var taskId: Long? = 0L
    // Bit n corresponds to the n-th constructor parameter; a bit still set after the loop marks
    // that parameter as absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // This holds for every branch: a key that is present with JSON null throws instead of
        // falling back to the default.
        0 -> {
          // Don't downcast this to primitive int; we're casting away nullability, not boxing
          coinsSpentInShop = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("coinsSpentInShop", "coinsSpentInShop", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // Don't downcast this to primitive double; we're casting away nullability, not boxing
          inrSpentInShop = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("inrSpentInShop", "inrSpentInShop", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // Don't downcast this to primitive int; we're casting away nullability, not boxing
          numberPurchasesInShop = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("numberPurchasesInShop", "numberPurchasesInShop", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          purchaseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseId",
              "purchaseId", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          // Don't downcast this to primitive long; we're casting away nullability, not boxing
          taskId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "taskId",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unrecognised names and their values are discarded.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is -1 with the low five bits cleared, meaning every key was read. Example: JSON holding
    // only "purchaseId" leaves mask0 at 0xfffffff7, so the else branch builds the object with
    // defaults for the other four.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PurchaseCardResponse(
          coinsSpentInShop = coinsSpentInShop!!,
          inrSpentInShop = inrSpentInShop!!,
          numberPurchasesInShop = numberPurchasesInShop!!,
          purchaseId = purchaseId!!,
          taskId = taskId!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PurchaseCardResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order, then the mask, then null for the constructor's
      // trailing marker parameter.
      return localConstructor.newInstance(
          coinsSpentInShop,
          inrSpentInShop,
          numberPurchasesInShop,
          purchaseId,
          taskId,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PurchaseCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coinsSpentInShop")
    intAdapter.toJson(writer, value_.coinsSpentInShop)
    writer.name("inrSpentInShop")
    doubleAdapter.toJson(writer, value_.inrSpentInShop)
    writer.name("numberPurchasesInShop")
    intAdapter.toJson(writer, value_.numberPurchasesInShop)
    writer.name("purchaseId")
    stringAdapter.toJson(writer, value_.purchaseId)
    writer.name("taskId")
    longAdapter.toJson(writer, value_.taskId)
    writer.endObject()
  }
}
