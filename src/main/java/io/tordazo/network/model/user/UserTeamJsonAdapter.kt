/*
 * Converts UserTeam objects to and from JSON objects with the keys "name" and "jersey", passing
 * each value to an adapter obtained from Moshi. While reading, a bitmask records which keys
 * appeared. When both keys appear, the primary constructor is called. Otherwise the
 * defaults-taking constructor is found by reflection, cached, and called. Writing always emits
 * both keys.
 */
package io.tordazo.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.data.dto.register.Jersey
import java.lang.reflect.Constructor

internal class UserTeamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserTeam>() {
  /**
   * The index order here decides the when branches in fromJson: 0 is name and 1 is jersey.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "jersey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val jerseyAdapter: JsonAdapter<Jersey> = moshi.adapter(Jersey::class.java, emptySet(),
      "jersey")

  @Volatile
  private var constructorRef: Constructor<UserTeam>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserTeam").append(')') }

  override fun fromJson(reader: JsonReader): UserTeam {
    var name: String? = null
    var jersey: Jersey? = null
    // All bits start set, and each key found clears its own bit (name is bit 0, jersey is bit 1).
    // Example: if only name is present, the mask ends at 0xfffffffe, and the set bit 1 asks for
    // jersey's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here instead of being treated as a missing key.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          jersey = jerseyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jersey", "jersey",
              reader)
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
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return UserTeam(
        name = name as String,
        jersey = jersey as Jersey
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserTeam> = this.constructorRef ?:
          UserTeam::class.java.getDeclaredConstructor(String::class.java, Jersey::class.java,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          name,
          jersey,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserTeam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("jersey")
    jerseyAdapter.toJson(writer, value_.jersey)
    writer.endObject()
  }
}
