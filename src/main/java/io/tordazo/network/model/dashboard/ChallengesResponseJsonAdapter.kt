/*
 * Converts ChallengesResponse to and from JSON with a challenge list and three int fields: count,
 * page and pageSize. fromJson rejects a JSON null for any of them, ignores unknown keys and clears
 * one mask bit per key seen, in option order. If all four keys were present it uses the primary
 * constructor. Otherwise a cached Kotlin defaults constructor gives each missing field its
 * declared empty list or zero. toJson writes all four keys each time.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChallengesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChallengesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("challenges", "count", "page", "pageSize")

  private val listOfChallengeInfoAdapter: JsonAdapter<List<ChallengeInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChallengeInfo::class.java),
      emptySet(), "challenges")

  /**
   * One Int adapter reads and writes all three counters.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "count")

  @Volatile
  private var constructorRef: Constructor<ChallengesResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ChallengesResponse").append(')') }

  override fun fromJson(reader: JsonReader): ChallengesResponse {
    var challenges: List<ChallengeInfo>? = null
    // The int locals start at 0, not null, because the reflective call passes them into primitive
    // int parameters, which reject null. For an absent key the set bit makes the declared default
    // apply anyway.
    var count: Int? = 0
    var page: Int? = 0
    var pageSize: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          challenges = listOfChallengeInfoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("challenges", "challenges", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
              "pageSize", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared. Example: JSON with only challenges and count
    // yields 0xfffffffc, so the else branch runs and page and pageSize take their defaults of 0.
    if (mask0 == 0xfffffff0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ChallengesResponse(
        challenges = challenges as List<ChallengeInfo>,
        count = count!!,
        page = page!!,
        pageSize = pageSize!!
      )
    } else {
      val localConstructor: Constructor<ChallengesResponse> = this.constructorRef ?:
          ChallengesResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // challenges may still be null here; that slot is an object parameter, and its set bit makes
      // the default empty list replace it.
      return localConstructor.newInstance(challenges, count, page, pageSize, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChallengesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("challenges")
    listOfChallengeInfoAdapter.toJson(writer, value_.challenges)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("pageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.endObject()
  }
}
