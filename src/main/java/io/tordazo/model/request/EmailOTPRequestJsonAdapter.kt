/*
 * Moshi adapter that converts EmailOTPRequest to and from a JSON object with one required string
 * field, email. fromJson matches each name against a prebuilt options table, skips unknown names
 * with their values, and builds the object only after endObject. A missing email or an explicit
 * null both raise descriptive exceptions. toJson rejects a null value and writes the single field.
 */
package io.tordazo.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailOTPRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmailOTPRequest>() {
  /**
   * selectName returns 0 for email and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EmailOTPRequest").append(')')
    }

  public override fun fromJson(reader: JsonReader): EmailOTPRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, apart from the missing-property error thrown when
          // the name never appears.
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
              "email", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmailOTPRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: EmailOTPRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
