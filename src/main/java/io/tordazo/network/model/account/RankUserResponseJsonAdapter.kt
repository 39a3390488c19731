/*
 * Converts RankUserResponse to and from JSON objects keyed by seven names. fromJson reads keys in
 * any order and clears one mask bit per key seen. When all seven arrived, it builds the object
 * directly. Otherwise it uses Kotlin's default-argument constructor, cached in constructorRef, so
 * the missing properties get their declared defaults. toJson writes every property back in a fixed
 * order through the shared String, Int and Jersey adapters.
 */
package io.tordazo.network.model.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

import io.tordazo.data.dto.register.Jersey

import java.lang.reflect.Constructor

class RankUserResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RankUserResponse>() {
  /**
   * The index selectName returns, 0 to 6, doubles as the flags bit that key clears; this order
   * differs from the one in RankJsonAdapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "name", "teamName",
      "country", "score", "jersey", "rankPlace")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "score")

  private val jerseyAdapter: JsonAdapter<Jersey> = moshi.adapter(Jersey::class.java, emptySet(),
      "jersey")

  /**
   * Volatile so a constructor found on one thread is visible to others; concurrent first calls may
   * each perform the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RankUserResponse>? = null

  /**
   * 38 is the exact length of the text built here.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RankUserResponse").append(')') }

  override fun fromJson(reader: JsonReader): RankUserResponse {
    var userId: String? = ""
    var name: String? = ""
    var teamName: String? = ""
    var country: String? = ""
    var score: Int? = 0
    // Null until the key is read; if the key is absent, bit 5 remains set and the constructor
    // supplies Jersey() instead.
    var jersey: Jersey? = null
    var rankPlace: Int? = 0
    // Bits 0 to 6 stand for userId, name, teamName, country, score, jersey and rankPlace; a bit
    // still set means that parameter uses its default.
    var flags: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected through unexpectedNull rather than defaulted; a duplicate key
          // overwrites the previous value.
          userId = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "userId", reader)
          flags = flags and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
          flags = flags and 0xfffffffd.toInt()
        }
        2 -> {
          teamName = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull("teamName", "teamName", reader)
          flags = flags and 0xfffffffb.toInt()
        }
        3 -> {
          country = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull("country", "country", reader)
          flags = flags and 0xfffffff7.toInt()
        }
        4 -> {
          score = intAdapter.fromJson(reader) ?: throw unexpectedNull("score", "score", reader)
          flags = flags and 0xffffffef.toInt()
        }
        5 -> {
          jersey = jerseyAdapter.fromJson(reader) ?: throw unexpectedNull("jersey", "jersey", reader)
          flags = flags and 0xffffffdf.toInt()
        }
        6 -> {
          rankPlace = intAdapter.fromJson(reader) ?: throw unexpectedNull("rankPlace", "rankPlace", reader)
          flags = flags and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all seven keys leaves 0xffffff80. Example: input with only userId and score clears
    // bits 0 and 4, giving 0xffffffee, so defaults fill the other five.
    if (flags == 0xffffff80.toInt()) {
      return RankUserResponse(
          userId = userId!!,
          name = name!!,
          teamName = teamName!!,
          country = country!!,
          score = score!!,
          jersey = jersey!!,
          rankPlace = rankPlace!!
      )
    } else {
      // Seven property types, then the mask int and the marker, as Kotlin's default-argument
      // constructor declares them.
      val localConstructor: Constructor<RankUserResponse> = this.constructorRef ?:
          RankUserResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Jersey::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Absent properties are passed as placeholders, with jersey as null, and are replaced by
      // their defaults because their bits are set.
      return localConstructor.newInstance(userId, name, teamName, country, score, jersey, rankPlace,
          flags, null)
    }
  }

  /**
   * Passing null throws; wrap the adapter with nullSafe() to write nulls.
   */
  override fun toJson(writer: JsonWriter, value_: RankUserResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when it holds its default, so the output always has seven keys.
    writer.beginObject()
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("teamName")
    nullableStringAdapter.toJson(writer, value_.teamName)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.name("jersey")
    jerseyAdapter.toJson(writer, value_.jersey)
    writer.name("rankPlace")
    intAdapter.toJson(writer, value_.rankPlace)
    writer.endObject()
  }
}
