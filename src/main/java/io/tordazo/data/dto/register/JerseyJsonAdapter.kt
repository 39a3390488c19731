package io.tordazo.data.dto.register

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes Jersey as a JSON object with one list, "colors". A missing key falls back to
 * the default colors, but an explicit JSON null throws.
 */
public class JerseyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Jersey>() {
  private val options: JsonReader.Options = JsonReader.Options.of("colors")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "colors")

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Jersey").append(')') }

  @Volatile
  private var constructorRef: Constructor<Jersey>? = null

  public override fun fromJson(reader: JsonReader): Jersey {
    var colors: List<String>? = null
    // Bit 0 is cleared once colors is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          colors = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colors",
              "colors", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Jersey(
        colors!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which fills in the default colors
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Jersey> = this.constructorRef ?:
          Jersey::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        colors,
        mask,
        /*DefaultConstructorMarker*/null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Jersey?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("colors")
    listOfStringAdapter.toJson(writer, value_.colors)
    writer.endObject()
  }
}
