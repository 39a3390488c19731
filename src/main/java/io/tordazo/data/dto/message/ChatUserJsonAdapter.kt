/*
 * Converts ChatUser objects to and from JSON with the keys userId, name, teamName, jersey and
 * timestamp. fromJson accepts the keys in any order and skips unknown ones, and the four nullable
 * fields stay null when their keys are absent. Only timestamp has a default, so mask0 tracks just
 * that key. When timestamp was read, the constructor is called directly; otherwise a defaults
 * constructor found by reflection and cached in constructorRef supplies it. toJson writes all five
 * keys in a fixed order.
 */
package io.tordazo.data.dto.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.data.dto.register.Jersey
import java.lang.reflect.Constructor

class ChatUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "name", "teamName",
      "jersey", "timestamp")

  /**
   * This one adapter serves userId, name and teamName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  private val nullableJerseyAdapter: JsonAdapter<Jersey?> =
      moshi.adapter(Jersey::class.java, emptySet(), "jersey")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timestamp")

  @Volatile
  private var constructorRef: Constructor<ChatUser>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ChatUser").append(')')
    }

  override fun fromJson(reader: JsonReader): ChatUser {
    var userId: String? = null
    var name: String? = null
    var teamName: String? = null
    var jersey: Jersey? = null
    var timestamp: Long? = 0L

    // Bit 4 of mask0 stands for timestamp, the fifth constructor argument; no other bit is ever
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          teamName = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          jersey = nullableJerseyAdapter.fromJson(reader)
        }
        4 -> {
          timestamp = longAdapter.fromJson(reader)
          // An explicit JSON null timestamp is rejected because the property is a non-null Long,
          // while a missing key falls through to the default.
          if (timestamp == null) {
            throw Util.unexpectedNull("timestamp", "timestamp", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"userId":"a","timestamp":5} clears bit 4, giving 0xffffffef and a direct call;
    // {"userId":"a"} leaves mask0 at -1 and takes the reflective path, where timestamp becomes its
    // declared default 0L.
    return if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ChatUser(
        userId = userId,
        name = name,
        teamName = teamName,
        jersey = jersey,
        timestamp = timestamp!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      var localConstructor: Constructor<ChatUser>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor = ChatUser::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Jersey::class.java, Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Because bit 4 is still set here, the constructor uses timestamp's default instead of the
      // 0L placeholder passed in.
      localConstructor.newInstance(userId, name, teamName, jersey, timestamp, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChatUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("teamName")
    nullableStringAdapter.toJson(writer, value_.teamName)
    writer.name("jersey")
    nullableJerseyAdapter.toJson(writer, value_.jersey)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
