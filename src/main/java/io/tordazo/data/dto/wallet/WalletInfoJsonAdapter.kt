/*
 * Converts WalletInfo objects to and from JSON with Moshi. fromJson matches each key against
 * options and reads its value with the shared double or string adapter. It also clears one bit of
 * a mask for every key it reads. After the object closes, the mask decides between calling the
 * plain constructor and a reflective constructor that fills in the declared defaults for absent
 * keys. The reflective constructor is looked up once and cached in a volatile field for later
 * calls, and toJson writes all five keys in a fixed order.
 */
package io.tordazo.data.dto.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ReplaceNotNullAssertionWithElvisReturn", "unused", "UNCHECKED_CAST", "USELESS_CAST", "DEPRECATION")
class WalletInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WalletInfo>() {
  /**
   * The order of these names fixes the indexes that selectName returns, from 0 for totalBalance to
   * 4 for currencySymbol.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalBalance", "mainBalance",
      "winningBalance", "bonusBalance", "currencySymbol")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "totalBalance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currencySymbol")

  @Volatile
  private var constructorRef: Constructor<WalletInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WalletInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): WalletInfo {
    var totalBalance: Double? = 0.0
    var mainBalance: Double? = 0.0
    var winningBalance: Double? = 0.0
    var bonusBalance: Double? = 0.0
    var currencySymbol: String? = null
    // All bits start set, and bit i is cleared when key i is read, so a bit still set marks a
    // parameter that must take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any key throws instead of falling back to the default. A repeated key
        // overwrites the earlier value and clears the same bit again.
        0 -> {
          totalBalance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalBalance",
              "totalBalance", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          mainBalance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mainBalance",
              "mainBalance", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          winningBalance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winningBalance",
              "winningBalance", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          bonusBalance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonusBalance",
              "bonusBalance", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          currencySymbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencySymbol",
              "currencySymbol", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has only the low five bits clear, meaning all five keys were read. For example,
    // JSON holding only mainBalance and currencySymbol leaves mask0 at 0xffffffed, so the
    // reflective path runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters are present: invoke the constructor directly.
      return WalletInfo(totalBalance!!, mainBalance!!, winningBalance!!, bonusBalance!!,
          currencySymbol!!)
    }
    // The lookup matches a constructor taking the five values, an int mask and a marker. If the
    // first calls run at the same time, each may look it up, and whichever is stored last is kept.
    val localConstructor: Constructor<WalletInfo> = this.constructorRef ?:
        WalletInfo::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // For every bit still set, the constructor uses the declared default instead of the value
    // passed, such as the null currencySymbol, which becomes an empty string.
    val result = localConstructor.newInstance(
        totalBalance,
        mainBalance,
        winningBalance,
        bonusBalance,
        currencySymbol,
        mask0,
        null
    )

    return result
  }

  override fun toJson(writer: JsonWriter, value_: WalletInfo?) {
    // A null value cannot be written directly, so callers that need to write null must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalBalance")
    doubleAdapter.toJson(writer, value_.totalBalance)
    writer.name("mainBalance")
    doubleAdapter.toJson(writer, value_.mainBalance)
    writer.name("winningBalance")
    doubleAdapter.toJson(writer, value_.winningBalance)
    writer.name("bonusBalance")
    doubleAdapter.toJson(writer, value_.bonusBalance)
    writer.name("currencySymbol")
    stringAdapter.toJson(writer, value_.currencySymbol)
    writer.endObject()
  }
}
