/*
 * Converts PlayerStatsResponse to and from JSON objects with Moshi. fromJson matches each key
 * against the options table, reads known keys through one shared Int adapter and records the
 * fields that arrived in a bit mask. When all fourteen arrived it calls the constructor directly.
 * Otherwise it passes the mask to Kotlin's synthetic defaults constructor, so missing fields get
 * their declared -1; that constructor is found by reflection once and cached in constructorRef.
 * toJson always writes all fourteen keys in declaration order.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED TYPE ADAPTER FOR THE CLASS:
 * public class PlayerStatsResponse(
 *     matches: Int = -1,
 *     matchesStart: Int = -1,
 *     minsPlayed: Int = -1,
 *     goals: Int = -1,
 *     ownGoals: Int = -1,
 *     assists: Int = -1,
 *     redCards: Int = -1,
 *     yellowCards: Int = -1,
 *     shots: Int = -1,
 *     shotsBlocked: Int = -1,
 *     freeKicks: Int = -1,
 *     chancesCreated: Int = -1,
 *     defCleanSheet: Int = -1,
 *     gkCleanSheet: Int = -1)
 */
public class PlayerStatsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerStatsResponse>() {
  /**
   * The position of a name in this list is the value selectName returns, and it must match the
   * when branches in fromJson. Reordering the names without renumbering the branches would store
   * values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("matches", "matchesStart",
      "minsPlayed", "goals", "ownGoals", "assists", "redCards", "yellowCards", "shots",
      "shotsBlocked", "freeKicks", "chancesCreated", "defCleanSheet", "gkCleanSheet")

  /**
   * One adapter, looked up once per adapter instance, reads and writes every field of the class.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "matches")

  override fun toString(): String = "GeneratedJsonAdapter(PlayerStatsResponse)"

  @Volatile
  private var constructorRef: Constructor<PlayerStatsResponse>? = null

  override fun fromJson(reader: JsonReader): PlayerStatsResponse {
    // These zeros are placeholders. A zero reaches the constructor only while its mask bit says to
    // use the declared default, so it never ends up in the built object.
    var matches: Int? = 0
    var matchesStart: Int? = 0
    var minsPlayed: Int? = 0
    var goals: Int? = 0
    var ownGoals: Int? = 0
    var assists: Int? = 0
    var redCards: Int? = 0
    var yellowCards: Int? = 0
    var shots: Int? = 0
    var shotsBlocked: Int? = 0
    var freeKicks: Int? = 0
    var chancesCreated: Int? = 0
    var defCleanSheet: Int? = 0
    var gkCleanSheet: Int? = 0
    // With all bits set, every parameter starts as "use default". Bit n stands for the field at
    // options index n and is cleared once that key is read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Names not in options return -1 and are skipped with their values, so extra keys from the
      // server do not fail parsing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null value raises an error naming the field instead of falling back to the default.
          val value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("matches", "matches", reader)
          } else {
            matches = value_
          }
          // Clearing bit 0 (value 1) marks matches as read. A repeated key overwrites the stored
          // value and leaves the bit cleared.
          mask = mask and 1.inv()
        }
        1 -> {
          val value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("matchesStart", "matchesStart", reader)
          } else {
            matchesStart = value_
          }
          mask = mask and 2.inv()
        }
        2 -> {
          val value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("minsPlayed", "minsPlayed", reader)
          } else {
            minsPlayed = value_
          }
          mask = mask and 4.inv()
        }
        3 -> {
          val value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("goals", "goals", reader)
          } else {
            goals = value_
          }
          mask = mask and 8.inv()
        }
        4 -> {
          val value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("ownGoals", "ownGoals", reader)
          } else {
            ownGoals = value_
          }
          mask = mask and 16.inv()
        }
        5 -> {
          val value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("assists", "assists", reader)
          } else {
            assists = value_
          }
          mask = mask and 32.inv()
        }
        6 -> {
          val value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("redCards", "redCards", reader)
          } else {
            redCards = value_
          }
          mask = mask and 64.inv()
        }
        7 -> {
          val value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("yellowCards", "yellowCards", reader)
          } else {
            yellowCards = value_
          }
          mask = mask and 128.inv()
        }
        8 -> {
          val value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("shots", "shots", reader)
          } else {
            shots = value_
          }
          mask = mask and 256.inv()
        }
        9 -> {
          val value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("shotsBlocked", "shotsBlocked", reader)
          } else {
            shotsBlocked = value_
          }
          mask = mask and 512.inv()
        }
        10 -> {
          val value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("freeKicks", "freeKicks", reader)
          } else {
            freeKicks = value_
          }
          mask = mask and 1024.inv()
        }
        11 -> {
          val value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("chancesCreated", "chancesCreated", reader)
          } else {
            chancesCreated = value_
          }
          mask = mask and 2048.inv()
        }
        12 -> {
          val value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("defCleanSheet", "defCleanSheet", reader)
          } else {
            defCleanSheet = value_
          }
          mask = mask and 4096.inv()
        }
        13 -> {
          val value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("gkCleanSheet", "gkCleanSheet", reader)
          } else {
            gkCleanSheet = value_
          }
          // Bit 13 (8192) is the last field bit. After all fourteen keys are read, only bits 14 to
          // 31 remain set.
          mask = mask and 8192.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffc000 is -1 with its low fourteen bits cleared. For example, a payload with only goals
    // leaves mask = -1 and ~8 = 0xfffffff7, so the else branch runs and every field except goals
    // gets -1.
    if (mask == 0xffffc000.toInt()) {
      // Non-null value for all parameters, call the constructor directly.
      return PlayerStatsResponse(
          matches = matches!!,
          matchesStart = matchesStart!!,
          minsPlayed = minsPlayed!!,
          goals = goals!!,
          ownGoals = ownGoals!!,
          assists = assists!!,
          redCards = redCards!!,
          yellowCards = yellowCards!!,
          shots = shots!!,
          shotsBlocked = shotsBlocked!!,
          freeKicks = freeKicks!!,
          chancesCreated = chancesCreated!!,
          defCleanSheet = defCleanSheet!!,
          gkCleanSheet = gkCleanSheet!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor = this.constructorRef ?: PlayerStatsResponse::class.java.getDeclaredConstructor(
          Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java,
          Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java,
          Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter. Inside the constructor, defaults replace the placeholders of unread fields.
      return localConstructor.newInstance(
          matches,
          matchesStart,
          minsPlayed,
          goals,
          ownGoals,
          assists,
          redCards,
          yellowCards,
          shots,
          shotsBlocked,
          freeKicks,
          chancesCreated,
          defCleanSheet,
          gkCleanSheet,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlayerStatsResponse?) {
    // Null is rejected here instead of being written as JSON null. Callers that need null output
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including -1 for fields that were absent when read. A round trip
    // therefore turns missing keys into explicit -1 entries.
    writer.beginObject()
    writer.name("matches")
    intAdapter.toJson(writer, value_.matches)
    writer.name("matchesStart")
    intAdapter.toJson(writer, value_.matchesStart)
    writer.name("minsPlayed")
    intAdapter.toJson(writer, value_.minsPlayed)
    writer.name("goals")
    intAdapter.toJson(writer, value_.goals)
    writer.name("ownGoals")
    intAdapter.toJson(writer, value_.ownGoals)
    writer.name("assists")
    intAdapter.toJson(writer, value_.assists)
    writer.name("redCards")
    intAdapter.toJson(writer, value_.redCards)
    writer.name("yellowCards")
    intAdapter.toJson(writer, value_.yellowCards)
    writer.name("shots")
    intAdapter.toJson(writer, value_.shots)
    writer.name("shotsBlocked")
    intAdapter.toJson(writer, value_.shotsBlocked)
    writer.name("freeKicks")
    intAdapter.toJson(writer, value_.freeKicks)
    writer.name("chancesCreated")
    intAdapter.toJson(writer, value_.chancesCreated)
    writer.name("defCleanSheet")
    intAdapter.toJson(writer, value_.defCleanSheet)
    writer.name("gkCleanSheet")
    intAdapter.toJson(writer, value_.gkCleanSheet)
    writer.endObject()
  }
}
