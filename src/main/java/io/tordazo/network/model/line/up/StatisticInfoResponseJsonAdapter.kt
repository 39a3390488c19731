/*
 * Reads and writes StatisticInfoResponse as JSON, with one shared PlayerStatsResponse adapter
 * serving all three fields. fromJson clears bit 0, 1 or 2 of mask0 for lastGame, lastSeason or
 * currentSeason, so a full object ends at -8 and uses the plain constructor. Any missing key sends
 * it to the reflective default-argument constructor, cached in constructorRef, which fills the
 * missing fields with their null defaults. toJson writes all three names in the same order every
 * time.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatisticInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StatisticInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lastGame", "lastSeason",
      "currentSeason")

  private val nullablePlayerStatsResponseAdapter: JsonAdapter<PlayerStatsResponse?> =
      moshi.adapter(PlayerStatsResponse::class.java, emptySet(), "lastGame")

  @Volatile
  private var constructorRef: Constructor<StatisticInfoResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(StatisticInfoResponse)"

  override fun fromJson(reader: JsonReader): StatisticInfoResponse? {
    var lastGame: PlayerStatsResponse? = null
    var lastSeason: PlayerStatsResponse? = null
    var currentSeason: PlayerStatsResponse? = null

    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 for an unknown name. Explicit
      // JSON null is accepted for every field because the adapter is nullable, and a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lastGame = nullablePlayerStatsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          lastSeason = nullablePlayerStatsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          currentSeason = nullablePlayerStatsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -8) {
      StatisticInfoResponse(
          lastGame = lastGame,
          lastSeason = lastSeason,
          currentSeason = currentSeason
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StatisticInfoResponse> =
          this.constructorRef ?: StatisticInfoResponse::class.java.getDeclaredConstructor(
              PlayerStatsResponse::class.java, PlayerStatsResponse::class.java,
              PlayerStatsResponse::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).
              also { this.constructorRef = it }
      // Example: JSON with only lastSeason gives mask0 = -3. Bits 0 and 2 stay set, so lastGame
      // and currentSeason take their null defaults.
      localConstructor.newInstance(
          lastGame,
          lastSeason,
          currentSeason,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value throws, so callers that need to write null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: StatisticInfoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastGame")
    nullablePlayerStatsResponseAdapter.toJson(writer, value.lastGame)
    writer.name("lastSeason")
    nullablePlayerStatsResponseAdapter.toJson(writer, value.lastSeason)
    writer.name("currentSeason")
    nullablePlayerStatsResponseAdapter.toJson(writer, value.currentSeason)
    writer.endObject()
  }
}
