/*
 * Converts Rank to and from JSON objects keyed by eight names. fromJson accepts keys in any order
 * and records in a bit mask which ones it saw. If every key arrived, it calls the constructor
 * directly. Otherwise it calls Kotlin's default-argument constructor, found by reflection and
 * cached, so absent keys take Rank's defaults. toJson writes all eight keys in a fixed order using
 * String, Int and Jersey adapters that are fetched from Moshi once.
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

class RankJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Rank>() {
  /**
   * selectName returns the index of the key in this list, 0 to 7, and that index also picks the
   * flags bit the key clears, so reordering the list means changing the masks too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "score", "point",
      "teamName", "countryCode", "jersey", "rankPlace", "rankChanged")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "score")

  private val jerseyAdapter: JsonAdapter<Jersey> = moshi.adapter(Jersey::class.java, emptySet(),
      "jersey")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Rank>? = null

  /**
   * Capacity 26 is exactly the length of the text built here.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Rank").append(')') }

  override fun fromJson(reader: JsonReader): Rank {
    var userId: String? = ""
    var score: Int? = 0
    var point: Int? = 0
    var rankChanged: Int? = 0
    var teamName: String? = ""
    var countryCode: String? = ""
    // Stays null when the key is absent; bit 5 is then still set, so the default constructor
    // substitutes Jersey().
    var jersey: Jersey? = null
    var rankPlace: Int? = 0
    // All bits start set, one per property in constructor order (bit 0 userId through bit 7
    // rankChanged); a bit still set means that parameter takes its default.
    var flags: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails through unexpectedNull instead of falling back to the
          // default; a repeated key just overwrites the earlier value.
          userId = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "userId", reader)
          flags = flags and 0xfffffffe.toInt()
        }
        1 -> {
          score = intAdapter.fromJson(reader) ?: throw unexpectedNull("score", "score", reader)
          flags = flags and 0xfffffffd.toInt()
        }
        2 -> {
          point = intAdapter.fromJson(reader) ?: throw unexpectedNull("point", "point", reader)
          flags = flags and 0xfffffffb.toInt()
        }
        3 -> {
          teamName = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull("teamName", "teamName", reader)
          flags = flags and 0xfffffff7.toInt()
        }
        4 -> {
          countryCode = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull("countryCode", "countryCode", reader)
          flags = flags and 0xffffffef.toInt()
        }
        5 -> {
          jersey = jerseyAdapter.fromJson(reader) ?: throw unexpectedNull("jersey", "jersey", reader)
          flags = flags and 0xffffffdf.toInt()
        }
        6 -> {
          rankPlace = intAdapter.fromJson(reader) ?: throw unexpectedNull("rankPlace",
            "rankPlace", reader)
          flags = flags and 0xffffffbf.toInt()
        }
        7 -> {
          rankChanged = intAdapter.fromJson(reader) ?: throw unexpectedNull("rankChanged",
              "rankChanged", reader)
          flags = flags and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The low eight bits are all clear only when every key was read. Example: if point is missing,
    // bit 2 stays set, flags is 0xffffff04 and the reflective path runs.
    if (flags == 0xffffff00.toInt()) {
      return Rank(
          userId = userId!!,
          score = score!!,
          point = point!!,
          teamName = teamName!!,
          countryCode = countryCode!!,
          jersey = jersey!!,
          rankPlace = rankPlace!!,
          rankChanged = rankChanged!!
      )
    } else {
      // Eight property types, then the int mask and the marker, matching Kotlin's synthetic
      // default-argument constructor.
      val localConstructor: Constructor<Rank> = this.constructorRef ?: Rank::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          String::class.java,
          Jersey::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Placeholders for absent keys are ignored because their set bits select defaults; the
      // trailing null fills the marker slot.
      return localConstructor.newInstance(userId, score, point, teamName, countryCode, jersey,
          rankPlace, rankChanged, flags, null)
    }
  }

  /**
   * A null value throws, so callers that need nulls must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Rank?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.name("point")
    intAdapter.toJson(writer, value_.point)
    writer.name("teamName")
    nullableStringAdapter.toJson(writer, value_.teamName)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("jersey")
    jerseyAdapter.toJson(writer, value_.jersey)
    writer.name("rankPlace")
    intAdapter.toJson(writer, value_.rankPlace)
    writer.name("rankChanged")
    intAdapter.toJson(writer, value_.rankChanged)
    writer.endObject()
  }
}
