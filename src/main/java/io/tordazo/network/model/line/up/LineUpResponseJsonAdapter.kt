/*
 * Converts LineUpResponse to and from JSON with Moshi. fromJson accepts keys in any order by
 * matching them against a fixed name table. It marks each property it reads in a bitmask, then
 * calls either the primary constructor or, when keys were missing, the Kotlin defaults
 * constructor, which it looks up by reflection and caches. toJson always writes all 14 keys in
 * declaration order. Delegate adapters for each value type are resolved once from the Moshi
 * instance when the adapter is built and are reused on every call.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.tordazo.data.dto.dashboard.LineUpStatus
import io.tordazo.network.model.booster.cards.BoosterCardResponse
import java.lang.reflect.Constructor

class LineUpResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LineUpResponse>() {
  /**
   * The position of each name here is the value selectName returns. It must match the when
   * branches in fromJson and the mask bit each branch clears; reordering one without the others
   * reads values into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId",
      "approximateLineupEndTime", "expired", "finished", "point", "score", "lineUpStatus", "lineUp",
      "challengeCount", "existCardDisallowed", "cardAllowed", "uniqueOrder", "uniqueHash",
      "playingCards")

  /**
   * The last argument only labels the error raised if Moshi has no adapter for the type. This one
   * String adapter serves both userId and approximateLineupEndTime.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * One Boolean adapter is shared by expired, finished, existCardDisallowed and cardAllowed, just
   * as intAdapter below serves point, score and challengeCount.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "expired")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "point")

  private val lineUpStatusAdapter: JsonAdapter<LineUpStatus> =
      moshi.adapter(LineUpStatus::class.java, emptySet(), "lineUpStatus")

  private val nullableLineUpTeamResponseAdapter: JsonAdapter<LineUpTeamResponse?> =
      moshi.adapter(LineUpTeamResponse::class.java, emptySet(), "lineUp")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "uniqueOrder")

  /**
   * Built from a parameterized List type so that array elements decode as BoosterCardResponse;
   * toJson converts the property with toMutableList to fit this adapter's type.
   */
  private val listOfBoosterCardResponseAdapter: JsonAdapter<MutableList<BoosterCardResponse>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      BoosterCardResponse::class.java), emptySet(), "playingCards")

  @Volatile
  private var constructorRef: Constructor<LineUpResponse>? = null

  /**
   * Capacity 36 is the exact length of the result GeneratedJsonAdapter(LineUpResponse), counted as
   * 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LineUpResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LineUpResponse {
      var userId: String? = null
      var approximateLineupEndTime: String? = null
      // These starting values are placeholders. When a key is absent its mask bit stays set, and
      // the defaults constructor then uses the class default instead; cardAllowed, for instance,
      // starts false here but ends true when its key is missing.
      var expired: Boolean? = false
      var finished: Boolean? = false
      var point: Int? = 0
      var score: Int? = 0
      var lineUpStatus: LineUpStatus? = null
      var lineUp: LineUpTeamResponse? = null
      var challengeCount: Int? = 0
      var existCardDisallowed: Boolean? = false
      var cardAllowed: Boolean? = false
      var uniqueOrder: Long? = 0L
      var uniqueHash: Long? = 0L
      var playingCards: MutableList<BoosterCardResponse>? = null
      // -1 sets all 32 bits. Bit i stands for the property at index i in options, and clearing it
      // records that the key was read.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // A key not in options is consumed together with its value, so unknown fields
                  // are ignored.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  // A JSON null for a non-null property makes the whole decode fail through
                  // Util.unexpectedNull instead of falling back to the default. A key that appears
                  // twice is read twice, and the last value wins.
                  userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                      "userId", reader)
                  // 0xfffffffe clears bit 0, the userId bit. Each later branch clears the bit
                  // equal to its own index; index 13, for example, clears 0x2000 through
                  // 0xffffdfff.
                  mask = mask and 0xfffffffe.toInt()
              }
              1 -> {
                  approximateLineupEndTime = stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("approximateLineupEndTime",
                      "approximateLineupEndTime", reader)
                  mask = mask and 0xfffffffd.toInt()
              }
              2 -> {
                  expired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expired",
                      "expired", reader)
                  mask = mask and 0xfffffffb.toInt()
              }
              3 -> {
                  finished = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finished",
                      "finished", reader)
                  mask = mask and 0xfffffff7.toInt()
              }
              4 -> {
                  point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point",
                      reader)
                  mask = mask and 0xffffffef.toInt()
              }
              5 -> {
                  score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
                      reader)
                  mask = mask and 0xffffffdf.toInt()
              }
              6 -> {
                  lineUpStatus = lineUpStatusAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("lineUpStatus", "lineUpStatus", reader)
                  mask = mask and 0xffffffbf.toInt()
              }
              7 -> {
                  // lineUp is the only property that accepts JSON null, so it has no null check.
                  // Its bit is still cleared, so an explicit null stays null rather than being
                  // replaced by the default.
                  lineUp = nullableLineUpTeamResponseAdapter.fromJson(reader)
                  mask = mask and 0xffffff7f.toInt()
              }
              8 -> {
                  challengeCount = intAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("challengeCount", "challengeCount", reader)
                  mask = mask and 0xfffffeff.toInt()
              }
              9 -> {
                  existCardDisallowed = booleanAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("existCardDisallowed", "existCardDisallowed", reader)
                  mask = mask and 0xfffffdff.toInt()
              }
              10 -> {
                  cardAllowed = booleanAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("cardAllowed", "cardAllowed", reader)
                  mask = mask and 0xfffffbff.toInt()
              }
              11 -> {
                  uniqueOrder = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                      "uniqueOrder", "uniqueOrder", reader)
                  mask = mask and 0xfffff7ff.toInt()
              }
              12 -> {
                  uniqueHash = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                      "uniqueHash", "uniqueHash", reader)
                  mask = mask and 0xffffefff.toInt()
              }
              13 -> {
                  playingCards = listOfBoosterCardResponseAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("playingCards", "playingCards", reader)
                  mask = mask and 0xffffdfff.toInt()
              }
          }
      }
      reader.endObject()
      // With all 14 keys read, only the low 14 bits are cleared, which leaves 0xffffc000. If
      // userId alone was missing, mask ends as 0xffffc001, this test fails, and the path below
      // fills userId with its default.
      if (mask == 0xffffc000.toInt()) {
          // Every field was present, call the constructor directly.
          return LineUpResponse(
              /* userId = */ userId!!,
              /* approximateLineupEndTime = */ approximateLineupEndTime!!,
              /* expired = */ expired!!,
              /* finished = */ finished!!,
              /* point = */ point!!,
              /* score = */ score!!,
              /* lineUpStatus = */ lineUpStatus!!,
              /* lineUp = */ lineUp,
              /* challengeCount = */ challengeCount!!,
              /* existCardDisallowed = */ existCardDisallowed!!,
              /* cardAllowed = */ cardAllowed!!,
              /* uniqueOrder = */ uniqueOrder!!,
              /* uniqueHash = */ uniqueHash!!,
              /* playingCards = */ playingCards!!
          )
      }
      // Some fields were absent: the synthetic constructor fills in defaults for the bits left in mask.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LineUpResponse> = this.constructorRef ?:
              LineUpResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              LineUpStatus::class.java, LineUpTeamResponse::class.java, Int::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, MutableList::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Arguments follow the primary constructor order. mask then tells the defaults constructor
      // which parameters to replace with their declared defaults, and the trailing null fills the
      // DefaultConstructorMarker slot. Placeholders, such as a null userId or playingCards, are
      // ignored wherever their bit is set.
      return localConstructor.newInstance(
          userId,
          approximateLineupEndTime,
          expired,
          finished,
          point,
          score,
          lineUpStatus,
          lineUp,
          challengeCount,
          existCardDisallowed,
          cardAllowed,
          uniqueOrder,
          uniqueHash,
          playingCards,
          mask,
          /* DefaultConstructorMarker = */ null
      )
  }

  override fun toJson(writer: JsonWriter, value_: LineUpResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Keys are written in the same order as the options table, and lineUp is passed to its
      // nullable adapter even when it is null.
      writer.beginObject()
      writer.name("userId")
      stringAdapter.toJson(writer, value_.userId)
      writer.name("approximateLineupEndTime")
      stringAdapter.toJson(writer, value_.approximateLineupEndTime)
      writer.name("expired")
      booleanAdapter.toJson(writer, value_.expired)
      writer.name("finished")
      booleanAdapter.toJson(writer, value_.finished)
      writer.name("point")
      intAdapter.toJson(writer, value_.point)
      writer.name("score")
      intAdapter.toJson(writer, value_.score)
      writer.name("lineUpStatus")
      lineUpStatusAdapter.toJson(writer, value_.lineUpStatus)
      writer.name("lineUp")
      nullableLineUpTeamResponseAdapter.toJson(writer, value_.lineUp)
      writer.name("challengeCount")
      intAdapter.toJson(writer, value_.challengeCount)
      writer.name("existCardDisallowed")
      booleanAdapter.toJson(writer, value_.existCardDisallowed)
      writer.name("cardAllowed")
      booleanAdapter.toJson(writer, value_.cardAllowed)
      writer.name("uniqueOrder")
      longAdapter.toJson(writer, value_.uniqueOrder)
      writer.name("uniqueHash")
      longAdapter.toJson(writer, value_.uniqueHash)
      writer.name("playingCards")
      // toMutableList builds a copy so the value fits the MutableList adapter; the playingCards
      // property itself is left unchanged.
      listOfBoosterCardResponseAdapter.toJson(writer, value_.playingCards.toMutableList())
      writer.endObject()
  }
}
