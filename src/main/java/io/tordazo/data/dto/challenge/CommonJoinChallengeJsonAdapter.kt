/*
 * Converts CommonJoinChallenge to and from a JSON object with keys challengeId and taskId.
 * fromJson matches each name by its index in options, records in mask0 whether the defaulted
 * challengeId was seen, then calls the plain constructor or a reflective defaults constructor.
 * toJson always writes both keys.
 */
package io.tordazo.data.dto.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommonJoinChallengeJsonAdapter(moshi: Moshi) : JsonAdapter<CommonJoinChallenge>() {
  /**
   * The index of each name here must match the when branches 0 and 1 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("challengeId", "taskId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "challengeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "taskId")

  @Volatile
  private var constructorRef: Constructor<CommonJoinChallenge>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CommonJoinChallenge").append(')') }

  override fun fromJson(reader: JsonReader): CommonJoinChallenge {
    reader.beginObject()
    var challengeId: Long? = 0L
    var taskId: String? = null
    // Bit 0 set means challengeId was absent and must take its default; all bits start set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          challengeId = longAdapter.fromJson(reader)
          // An explicit JSON null for challengeId is rejected rather than defaulted.
          if (challengeId == null) {
            throw Util.unexpectedNull("challengeId", "challengeId", reader)
          }
          // Clearing bit 0 turns -1 into 0xfffffffe, marking challengeId as supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An absent or null taskId both leave it null.
        1 -> taskId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"challengeId":5}, mask0 equals 0xfffffffe and the direct call is used; for
    // {"taskId":"t"}, mask0 stays -1 and the reflective path gives challengeId its default of 0.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return CommonJoinChallenge(
          challengeId = challengeId!!,
          taskId = taskId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      // The lookup is cached in a volatile field, and concurrent first calls may each look it up
      // before one stores it.
      if (localConstructor == null) {
        localConstructor = CommonJoinChallenge::class.java.getDeclaredConstructor(Long::class.java,
            String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The mask tells the constructor which parameters to default; the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(challengeId, taskId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CommonJoinChallenge?) {
    // A null value cannot be written as an object, so callers must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("challengeId")
    longAdapter.toJson(writer, value_.challengeId)
    writer.name("taskId")
    nullableStringAdapter.toJson(writer, value_.taskId)
    writer.endObject()
  }
}
