/*
 * Converts ExchangeTokenRequest to and from a JSON object with a single refreshToken key. fromJson
 * clears bit 0 of a mask when the key is read. A present key leads to the direct constructor, and
 * a missing one to the reflective defaults constructor cached in constructorRef. toJson always
 * writes the key.
 */
package io.tordazo.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class ExchangeTokenRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExchangeTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  /**
   * The capacity of 42 is 21 for the prefix, 20 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ExchangeTokenRequest").append(')') }

  @Volatile
  private var constructorRef: Constructor<ExchangeTokenRequest>? = null

  public override fun fromJson(reader: JsonReader): ExchangeTokenRequest {
    var refreshToken: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for refreshToken throws instead of becoming the empty default.
        0 -> {
          // refreshToken
          refreshToken = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With one defaulted parameter, only 0xfffffffe means the key was read. An absent key leaves
    // the mask at -1, and refreshToken defaults to empty.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ExchangeTokenRequest(
        refreshToken!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then the constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ExchangeTokenRequest> = this.constructorRef ?:
          ExchangeTokenRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        refreshToken,
        mask,
        /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * Rejects a null value, so callers that need null output must wrap the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: ExchangeTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)

    writer.endObject()
  }
}
