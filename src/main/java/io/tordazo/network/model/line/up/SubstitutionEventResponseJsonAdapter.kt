/*
 * Reads and writes SubstitutionEventResponse as JSON using one String adapter for all five fields.
 * Each key found clears its bit in mask0, from 1 for subOn up to 0x10 for substitutionReason. With
 * all five keys the mask is -32 and the plain constructor runs. Otherwise the reflective
 * default-argument constructor, cached in constructorRef, receives the mask and puts an empty
 * string into each missing field. JSON null for any key is rejected rather than replaced by the
 * default.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubstitutionEventResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubstitutionEventResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subOn", "subOnLastName", "subOff",
      "subOffLastName", "substitutionReason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subOn")

  @Volatile
  private var constructorRef: Constructor<SubstitutionEventResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SubstitutionEventResponse)"

  override fun fromJson(reader: JsonReader): SubstitutionEventResponse? {
    var subOn: String? = null
    var subOnLastName: String? = null
    var subOff: String? = null
    var subOffLastName: String? = null
    var reason: String? = null

    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null value fails with Util.unexpectedNull instead of falling back to the
          // empty-string default, because the field type is a non-null String.
          subOn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subOn", "subOn",
              reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          subOnLastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subOnLastName",
              "subOnLastName", reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          subOff = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subOff", "subOff",
              reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          subOffLastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subOffLastName",
              "subOffLastName", reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          // The error names both the Kotlin property reason and the JSON key substitutionReason,
          // because the two differ.
          reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
              "substitutionReason", reader)
          mask0 = mask0 and (0x10.inv())
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 through 4 of -1 gives -32. A missing key leaves its bit set and routes to
    // the branch below.
    return if (mask0 == -32) {
      SubstitutionEventResponse(
          subOn = subOn as String,
          subOnLastName = subOnLastName as String,
          subOff = subOff as String,
          subOffLastName = subOffLastName as String,
          reason = reason as String
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SubstitutionEventResponse> =
          this.constructorRef ?: SubstitutionEventResponse::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Example: with only subOn and subOff present, mask0 is -6, so subOnLastName, subOffLastName
      // and reason are built from defaults and their null locals are ignored.
      localConstructor.newInstance(
          subOn,
          subOnLastName,
          subOff,
          subOffLastName,
          reason,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SubstitutionEventResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subOn")
    stringAdapter.toJson(writer, value.subOn)
    writer.name("subOnLastName")
    stringAdapter.toJson(writer, value.subOnLastName)
    writer.name("subOff")
    stringAdapter.toJson(writer, value.subOff)
    writer.name("subOffLastName")
    stringAdapter.toJson(writer, value.subOffLastName)
    // Written back under the JSON key, not the property name, so the output can be read again by
    // fromJson.
    writer.name("substitutionReason")
    stringAdapter.toJson(writer, value.reason)
    writer.endObject()
  }
}
