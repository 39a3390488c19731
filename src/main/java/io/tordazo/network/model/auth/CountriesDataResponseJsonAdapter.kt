/*
 * Converts CountriesDataResponse to and from a JSON object keyed countryCodes and requestCountry.
 * fromJson accepts the keys in any order and records the ones present in a bit mask. It then
 * builds the object through the plain constructor, or through a defaults constructor found by
 * reflection and cached. toJson always writes both keys.
 */
package io.tordazo.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class CountriesDataResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CountriesDataResponse>() {
  /**
   * selectName returns each name's index here, 0 or 1, and these match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countryCodes", "requestCountry"
      )

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "countries")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestCountry")

  /**
   * The capacity of 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CountriesDataResponse").append(')') }

  /**
   * Cached after the first reflective lookup and volatile so other threads see it; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CountriesDataResponse>? = null

  public override fun fromJson(reader: JsonReader): CountriesDataResponse {
    var countries: List<String>? = null
    var requestCountry: String? = null
    // Starts with every bit set: bit 0 stands for countries and bit 1 for requestCountry, and a
    // bit still set means that parameter takes its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here instead of falling back to the default.
        0 -> {
          // countries
          countries = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countries",
              "countryCodes", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // requestCountry
          requestCountry = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("requestCountry", "requestCountry", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits cleared gives 0xfffffffc, so the !! below cannot fail. With only countryCodes
    // present the mask stays 0xfffffffe and requestCountry becomes empty.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CountriesDataResponse(
        countries!!,
        requestCountry!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then the constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CountriesDataResponse> = this.constructorRef ?:
          CountriesDataResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        countries,
        requestCountry,
        mask,
        /*DefaultConstructorMarker*/null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CountriesDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryCodes")
    listOfStringAdapter.toJson(writer, value_.countries)

    writer.name("requestCountry")
    stringAdapter.toJson(writer, value_.requestCountry)

    writer.endObject()
  }
}
