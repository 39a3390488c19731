/*
 * Converts PurchaseRequest to and from a JSON object in which purchaseToken is stored under the
 * key "token"; the other three keys match their property names. A single String adapter handles
 * all four values. fromJson clears one mask bit per key found and calls the primary constructor
 * only when all four keys appear. Otherwise the cached reflective defaults constructor fills the
 * gaps. toJson writes every key, and passing a null value throws.
 */
package io.tordazo.network.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PurchaseRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchaseRequest>() {
  /**
   * These are JSON keys, so "token" sits at index 1, which the when branch maps to purchaseToken.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "token", "productId",
      "orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<PurchaseRequest>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PurchaseRequest").append(')') }

  override fun fromJson(reader: JsonReader): PurchaseRequest {
    var type: String? = null
    var purchaseToken: String? = null
    var productId: String? = null
    var orderId: String? = null
    // Bits 0 to 3 stand for type, purchaseToken, productId and orderId, so all keys present gives
    // 0xfffffff0. Example: a body without orderId ends at 0xfffffff8, keeping bit 3 set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // The error names both the property and its JSON key, since the two differ here.
          purchaseToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseToken", "token", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productId", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
              "orderId", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return PurchaseRequest(
        type = type as String,
        purchaseToken = purchaseToken as String,
        productId = productId as String,
        orderId = orderId as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PurchaseRequest> = this.constructorRef ?:
          PurchaseRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which parameters to replace with defaults, and the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          type,
          purchaseToken,
          productId,
          orderId,
          mask0,
          null
      )
    }
  }

  /**
   * Writes purchaseToken back under "token", the same key used when reading.
   */
  override fun toJson(writer: JsonWriter, value_: PurchaseRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("token")
    stringAdapter.toJson(writer, value_.purchaseToken)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }
}
