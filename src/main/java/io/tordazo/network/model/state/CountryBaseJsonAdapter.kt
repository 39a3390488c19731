/*
 * Converts CountryBase to and from a JSON object with a single name key. Reading ignores unknown
 * keys, and writing always emits name.
 */
package io.tordazo.network.model.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryBaseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CountryBase>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(CountryBase)"

  override fun fromJson(reader: JsonReader): CountryBase {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws instead of being stored; if the key repeats, the last value
        // wins.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return CountryBase().apply {
      // A missing name key keeps the property's initial value from CountryBase, so an empty object
      // still yields a usable instance.
      this.name = name ?: this.name
    }
  }

  override fun toJson(writer: JsonWriter, value_: CountryBase?) {
    // Null is refused here; callers that need null output wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
