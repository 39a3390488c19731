/*
 * Moshi adapter turning SignInOTPRequest into and out of a JSON object with one required string,
 * mobileNumber. fromJson matches names through the options table, skips anything else, and builds
 * the object only after endObject. toJson rejects a null value and writes the single field.
 */
package io.tordazo.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignInOTPRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignInOTPRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobileNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mobileNumber")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SignInOTPRequest").append(')')
    }

  public override fun fromJson(reader: JsonReader): SignInOTPRequest {
    var mobileNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with unexpectedNull, apart from the missing-property
          // error thrown when the name never appears.
          mobileNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNumber",
              "mobileNumber", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the name was seen more than once, the last value read wins.
    return SignInOTPRequest(
        mobileNumber = mobileNumber ?: throw Util.missingProperty("mobileNumber", "mobileNumber",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SignInOTPRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobileNumber")
    stringAdapter.toJson(writer, value.mobileNumber)
    writer.endObject()
  }
}
