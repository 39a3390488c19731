/*
 * Moshi adapter mapping MobileAffiliateRequest to a JSON object with two required strings,
 * mobileNumber and email. fromJson accepts the names in any order, keeps the last value if a name
 * repeats, and skips unknown names. It throws if either value is null or absent. toJson writes
 * both fields in fixed order.
 */
package io.tordazo.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MobileAffiliateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MobileAffiliateRequest>() {
  /**
   * Option indexes follow this order, 0 for mobileNumber and 1 for email, so reordering it would
   * swap the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mobileNumber", "email")

  /**
   * One shared String adapter reads and writes both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mobileNumber")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MobileAffiliateRequest").append(')')
    }

  public override fun fromJson(reader: JsonReader): MobileAffiliateRequest {
    var mobileNumber: String? = null
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mobileNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNumber",
              "mobileNumber", reader)
        }
        1 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run in field order, so when both names are absent the error
    // names mobileNumber.
    return MobileAffiliateRequest(
        mobileNumber = mobileNumber ?: throw Util.missingProperty("mobileNumber", "mobileNumber",
            reader),
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: MobileAffiliateRequest?) {
    // Null is rejected rather than written; nullSafe() is needed to serialize nullable values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobileNumber")
    stringAdapter.toJson(writer, value.mobileNumber)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
