/*
 * Converts PrivacySettings to and from JSON with Moshi, using a single object key,
 * allowDisplayName, whose value is read and written by the DisplayName adapter taken from the
 * Moshi instance. Reading walks the object's keys, skips any key it does not know, and requires
 * this key to be present and non-null. Writing always emits exactly this one key.
 */
package io.tordazo.data.dto.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PrivacySettingsJsonAdapter(moshi: Moshi) : JsonAdapter<PrivacySettings>() {
  /**
   * selectName returns 0 when a key matches this single entry and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allowDisplayName")

  private val displayNameAdapter: JsonAdapter<DisplayName> = moshi.adapter<DisplayName>(DisplayName::class.java, emptySet(), "allowDisplayName")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PrivacySettings").append(')')
  }

  public override fun fromJson(reader: JsonReader): PrivacySettings? {
    var allowDisplayName: DisplayName? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          allowDisplayName = displayNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowDisplayName", "allowDisplayName", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    // A missing key throws here, after endObject. An explicit null has already thrown when it was
    // read.
    return PrivacySettings(
        allowDisplayName = allowDisplayName ?: throw Util.missingProperty("allowDisplayName", "allowDisplayName", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: PrivacySettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allowDisplayName")
    displayNameAdapter.toJson(writer, value_.allowDisplayName)
    writer.endObject()
  }
}
