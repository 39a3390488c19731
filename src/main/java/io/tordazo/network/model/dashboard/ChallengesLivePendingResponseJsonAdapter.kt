/*
 * Converts ChallengesLivePendingResponse to and from a JSON object with two challenge-list keys,
 * and both keys use one shared list adapter. fromJson rejects a JSON null for either list, skips
 * unknown keys and records the keys it sees in a two-bit mask. With both keys present it calls the
 * primary constructor. Otherwise the Kotlin defaults constructor, cached in constructorRef, fills
 * each missing list with the empty list the class declares.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChallengesLivePendingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChallengesLivePendingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("liveChallenges", "pendingChallenges")

  private val listOfChallengeInfoAdapter: JsonAdapter<List<ChallengeInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChallengeInfo::class.java),
      emptySet(), "liveChallenges")

  @Volatile
  private var constructorRef: Constructor<ChallengesLivePendingResponse>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ChallengesLivePendingResponse").append(')') }

  override fun fromJson(reader: JsonReader): ChallengesLivePendingResponse {
    var liveChallenges: List<ChallengeInfo>? = null
    var pendingChallenges: List<ChallengeInfo>? = null
    // Bit 0 stands for liveChallenges and bit 1 for pendingChallenges; a set bit means the key was
    // not seen.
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
          liveChallenges = listOfChallengeInfoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("liveChallenges", "liveChallenges", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pendingChallenges = listOfChallengeInfoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pendingChallenges", "pendingChallenges", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with only liveChallenges present, mask0 ends at 0xfffffffe, so the else branch runs
    // and pendingChallenges becomes emptyList(). The casts here cannot meet null, because a
    // cleared bit means the local received a non-null list.
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ChallengesLivePendingResponse(
        liveChallenges = liveChallenges as List<ChallengeInfo>,
        pendingChallenges = pendingChallenges as List<ChallengeInfo>
      )
    } else {
      val localConstructor: Constructor<ChallengesLivePendingResponse> = this.constructorRef ?:
          ChallengesLivePendingResponse::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A missing list is passed as null, but its bit is still set, so the declared default
      // replaces it.
      return localConstructor.newInstance(liveChallenges, pendingChallenges, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChallengesLivePendingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("liveChallenges")
    listOfChallengeInfoAdapter.toJson(writer, value_.liveChallenges)
    writer.name("pendingChallenges")
    listOfChallengeInfoAdapter.toJson(writer, value_.pendingChallenges)
    writer.endObject()
  }
}
