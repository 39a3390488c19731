/*
 * Converts between JSON objects and MyTeamRequest. Both properties are nullable and declare no
 * defaults, so fromJson needs no bitmask or reflection. A missing key or an explicit null leaves
 * the property null, and the primary constructor is always called. toJson passes both values, null
 * or not, to their adapters under fixed names.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.tordazo.data.dto.register.Jersey

class MyTeamRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyTeamRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "jersey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableJerseyAdapter: JsonAdapter<Jersey?> = moshi.adapter(Jersey::class.java,
      emptySet(), "jersey")

  /**
   * Capacity 35 = 21 + 13 + 1, the length of GeneratedJsonAdapter(MyTeamRequest).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MyTeamRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): MyTeamRequest {
    var name: String? = null
    var jersey: Jersey? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value, so the last one wins.
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> jersey = nullableJerseyAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return MyTeamRequest(
      name = name,
      jersey = jersey
    )
  }

  override fun toJson(writer: JsonWriter, value_: MyTeamRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("jersey")
    nullableJerseyAdapter.toJson(writer, value_.jersey)
    writer.endObject()
  }
}
