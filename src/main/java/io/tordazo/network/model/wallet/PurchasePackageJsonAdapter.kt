/*
 * Reads and writes PurchasePackage as a JSON object with five keys. One shared String adapter
 * handles productId, name and type, and one Int adapter handles both amounts. fromJson clears a
 * mask bit for each key it meets and skips unknown keys. It builds the object directly only when
 * all five keys were present. Otherwise it passes the mask to the defaults constructor, which is
 * found by reflection and cached after the first lookup, so absent properties take their declared
 * defaults. toJson always writes all five keys.
 */
package io.tordazo.network.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PurchasePackageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchasePackage>() {
  /**
   * Positions 0 to 4 match the when branches and mask bits 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "coinsAmount",
      "cardAmount", "name", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "coinsAmount")

  @Volatile
  private var constructorRef: Constructor<PurchasePackage>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PurchasePackage").append(')') }

  override fun fromJson(reader: JsonReader): PurchasePackage {
    var productId: String? = null
    // These start at 0 instead of null. A missing amount still keeps its mask bit set, so the
    // defaults constructor supplies the declared value either way.
    var coinsAmount: Int? = 0
    var cardAmount: Int? = 0
    var name: String? = null
    var type: String? = null
    // Five keys use the low five bits, so finding all of them gives 0xffffffe0. Example: a body
    // with only productId and name clears bits 0 and 3, leaving 0xfffffff6, which goes to the
    // defaults constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present but holds null throws; only a missing key gets the default.
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          coinsAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coinsAmount",
              "coinsAmount", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          cardAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardAmount",
              "cardAmount", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return PurchasePackage(
        productId = productId as String,
        coinsAmount = coinsAmount as Int,
        cardAmount = cardAmount as Int,
        name = name as String,
        type = type as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PurchasePackage> = this.constructorRef ?:
          PurchasePackage::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE,
              Integer.TYPE, String::class.java, String::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the constructor's parameter order, then the mask, then null for the
      // marker parameter.
      return localConstructor.newInstance(
          productId,
          coinsAmount,
          cardAmount,
          name,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PurchasePackage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("coinsAmount")
    intAdapter.toJson(writer, value_.coinsAmount)
    writer.name("cardAmount")
    intAdapter.toJson(writer, value_.cardAmount)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
