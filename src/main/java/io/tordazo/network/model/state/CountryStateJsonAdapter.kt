/*
 * Parses and writes CountryState JSON with keys id, restricted and name. id and restricted are
 * constructor arguments tracked in a bit mask, so absent ones take their constructor defaults.
 * name is a base-class property set on the built object afterwards. Reading skips unknown keys and
 * throws on explicit nulls.
 */
package io.tordazo.network.model.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryStateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CountryState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "restricted", "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "restricted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Caches the reflective default-argument constructor after its first use.
   */
  @Volatile
  private var constructorRef: Constructor<CountryState>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CountryState)"

  override fun fromJson(reader: JsonReader): CountryState {
    var id: Long? = 0
    // Bit 0 tracks id and bit 1 tracks restricted; name has no bit because it is not a constructor
    // argument.
    var mask0 = -1
    var name: String? = null
    var restricted: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          restricted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restricted",
              "restricted", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // When both keys are seen, bits 0 and 1 are cleared, giving 0xfffffffc and the direct
    // constructor. With only id present the mask is 0xfffffffd, and the reflective path runs.
    if (mask0 == 0xfffffffc.toInt()) {
      return CountryState(
          id = id!!,
          restricted = restricted!!,
      ).apply {
        this.name = name ?: this.name
      }
    } else {
      val localConstructor: Constructor<CountryState> = this.constructorRef ?:
          CountryState::class.java.getDeclaredConstructor(Long::class.java,
              Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it}
      // Arguments whose bits stay set are replaced by the constructor's defaults, whatever
      // placeholder is passed for them; null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          restricted,
          mask0,
          null
      ).apply {
        this.name = name ?: this.name
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: CountryState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("restricted")
    booleanAdapter.toJson(writer, value_.restricted)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
