package io.tordazo.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.data.dto.register.Jersey
import java.lang.reflect.Constructor

/**
 * A combination of methods that help the serialization and deserialization of an object into JSON.
 *  @param moshi reference to Moshi
 * */
class UserTeamResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserTeamResponse>() {
  /**
   *[options] A tree-structured set of strings where each node is either a single character,
   * a nonempty string of characters (each a child of the one parent) or the end of a value.
   * Each possible value has a final node tagged with the index of that possible value.
   * */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "jersey")

  /**
   * Adapter for string values
   * */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val jerseyAdapter: JsonAdapter<Jersey> = moshi.adapter(Jersey::class.java, emptySet(),
      "jersey")

  override fun toString(): String = "GeneratedJsonAdapter(${"UserTeamResponse"})"

  @Volatile
  private var constructorRef: Constructor<UserTeamResponse>? = null

  override fun fromJson(reader: JsonReader): UserTeamResponse {
    var name: String? = null
    var jersey: Jersey? = null
    // A bit i still set means option i was absent, and the defaults constructor then uses that
    // property's default.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so it is skipped before the value.
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("name", "name", reader)
          mask = mask and (0xfffffffe).toInt()
        }
        1 -> {
          jersey = jerseyAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("jersey", "jersey", reader)
          mask = mask and (0xfffffffd).toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is all ones with bit 0 (name) and bit 1 (jersey) cleared, meaning both keys were
    // read.
    return if (mask == (0xfffffffc).toInt()) {
      // All parameters are present
      UserTeamResponse(
          name = name!!,
          jersey = jersey!!
      )
    } else {
      // This is the synthetic defaults constructor: name, jersey, an Int mask and a
      // DefaultConstructorMarker. It is cached after the first lookup, and a race only repeats the
      // lookup.
      val constructorRef = this.constructorRef ?: UserTeamResponse::class.java.getDeclaredConstructor(
              String::class.java, Jersey::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Absent values are passed as null, and the mask bits make the constructor replace them with
      // defaults.
      constructorRef.newInstance(name, jersey, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserTeamResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("jersey")
    jerseyAdapter.toJson(writer, value.jersey)
    writer.endObject()
  }
}
