/*
 * Converts LineupShareInfo to and from JSON objects with the keys "headers" and "bgImages",
 * passing each list to an adapter obtained from the given Moshi instance. fromJson records in a
 * bit mask which keys it has read. It then calls either the plain constructor or a defaults
 * constructor found by reflection, which is cached in a volatile field shared across calls. toJson
 * always writes both keys in the same order.
 */
package io.tordazo.data.dto.myteam

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineupShareInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LineupShareInfo>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is headers and 1 is bgImages.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headers", "bgImages")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "headers")

  private val listOfLineupShareBGImageAdapter: JsonAdapter<List<LineupShareBGImage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LineupShareBGImage::class.java),
      emptySet(), "bgImages")

  /**
   * Filled on the first use of the defaults path; volatile so other threads see the stored
   * constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LineupShareInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LineupShareInfo)"

  override fun fromJson(reader: JsonReader): LineupShareInfo {
    var headers: List<String>? = null
    var bgImages: List<LineupShareBGImage>? = null
    // Starts with every bit set; bit 0 is cleared when headers is read and bit 1 when bgImages is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a JSON null fails here instead of falling back to a
          // default.
          headers = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("headers", "headers", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          bgImages = listOfLineupShareBGImageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bgImages", "bgImages", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading both keys clears both bits, giving 0xfffffffc. With only "headers" present, mask0
    // ends as 0xfffffffe, so the reflective path below runs with bit 1 still set for bgImages.
    return if (mask0 == 0xfffffffc.toInt()) {
      LineupShareInfo(
        headers = headers!!,
        bgImages = bgImages!!
      )
    } else {
      val localConstructor: Constructor<LineupShareInfo> = this.constructorRef ?:
          LineupShareInfo::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter that sets this constructor's signature apart.
      localConstructor.newInstance(
          headers,
          bgImages,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LineupShareInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headers")
    listOfStringAdapter.toJson(writer, value_.headers)
    writer.name("bgImages")
    listOfLineupShareBGImageAdapter.toJson(writer, value_.bgImages)
    writer.endObject()
  }
}
