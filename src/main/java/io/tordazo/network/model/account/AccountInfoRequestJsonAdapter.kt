/*
 * Moshi adapter that reads and writes AccountInfoRequest as a JSON object with keys firstName,
 * lastName and teamName, each through one shared nullable String adapter.
 */
package io.tordazo.network.model.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountInfoRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountInfoRequest>() {
  /**
   * Key order here fixes the indexes selectName returns below: 0 firstName, 1 lastName, 2
   * teamName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "teamName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AccountInfoRequest").append(')') }

  /**
   * Keys absent from the input leave their field null; if a key repeats, the last value wins.
   */
  public override fun fromJson(reader: JsonReader): AccountInfoRequest {
    var firstName: String? = null
    var lastName: String? = null
    var teamName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstName = nullableStringAdapter.fromJson(reader)
        1 -> lastName = nullableStringAdapter.fromJson(reader)
        2 -> teamName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccountInfoRequest(
        firstName = firstName,
        lastName = lastName,
        teamName = teamName
    )
  }

  /**
   * Writes every key, even for null fields; whether nulls reach the output depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: AccountInfoRequest?) {
    // A null object is rejected here; nullSafe() handles nulls before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("teamName")
    nullableStringAdapter.toJson(writer, value_.teamName)
    writer.endObject()
  }
}
