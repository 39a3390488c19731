/*
 * Reads and writes UserFriend JSON for Moshi, passing each of the seven fields to an adapter
 * looked up by type. fromJson records in a bit mask which keys appeared. When all seven were seen,
 * it calls the constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor,
 * found once by reflection and then cached, so missing keys take UserFriend's declared defaults.
 * toJson always writes all seven keys in declaration order.
 */
package io.tordazo.data.dto.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.tordazo.data.dto.register.Jersey

import java.lang.reflect.Constructor

public class UserFriendJsonAdapter(moshi: Moshi) : JsonAdapter<UserFriend>() {
  @Volatile
  private var constructorRef: Constructor<UserFriend>? = null

  /**
   * This key order fixes the selectName indexes 0 to 6 used in fromJson, and so which mask bit
   * each index clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "teamName",
      "liveScore", "jersey", "isFriend", "countryCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "liveScore")

  private val nullableJerseyAdapter: JsonAdapter<Jersey?> = moshi.adapter<Jersey?>(Jersey::class.java,
      emptySet(), "jersey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "isFriend")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UserFriend").append(')')
  }

  public override fun fromJson(reader: JsonReader): UserFriend {
    // These are placeholders for the primitive fields. If their keys never appear, their mask bits
    // stay set and the constructor uses the declared defaults instead.
    var liveScore: Int = 0
    var isFriend: Boolean = false
    // All bits start set, and each key read clears its own bit, from id at bit 0 to countryCode at
    // bit 6. With only id and liveScore present, mask0 ends as -1 with bits 0 and 3 cleared, which
    // is 0xfffffff6.
    var mask0 = -1
    var id: String? = null
    var name: String? = null
    var teamName: String? = null
    var jersey: Jersey? = null
    var countryCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present id must be non-null. An absent id leaves bit 0 set, so the constructor uses
          // the empty-string default.
          id = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // An explicit null is kept and still clears the bit, so it does not fall back to the
          // default empty string.
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          teamName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          liveScore = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("liveScore", "liveScore", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          jersey = nullableJerseyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          isFriend = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isFriend", "isFriend", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          countryCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserFriend(
          id = id as String,
          name = name,
          teamName = teamName,
          liveScore = liveScore,
          jersey = jersey,
          isFriend = isFriend,
          countryCode = countryCode
      )
    }
    // The parameters are the seven fields, then the Int mask, then the marker type that together
    // identify the synthetic defaults constructor.
    val localConstructor: Constructor<UserFriend> = this.constructorRef ?:
        UserFriend::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, Jersey::class.java,
        Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter. For each mask bit still set, the constructor
    // ignores the value passed and uses the default.
    return localConstructor.newInstance(
        id,
        name,
        teamName,
        liveScore,
        jersey,
        isFriend,
        countryCode,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserFriend?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("teamName")
    nullableStringAdapter.toJson(writer, value_.teamName)
    writer.name("liveScore")
    intAdapter.toJson(writer, value_.liveScore)
    writer.name("jersey")
    nullableJerseyAdapter.toJson(writer, value_.jersey)
    writer.name("isFriend")
    booleanAdapter.toJson(writer, value_.isFriend)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.endObject()
  }
}
