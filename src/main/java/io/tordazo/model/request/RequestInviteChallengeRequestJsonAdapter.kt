/*
 * Moshi adapter for RequestInviteChallengeRequest, whose three properties are nullable and default
 * to null. fromJson records which names appeared by clearing bits in a mask. If all three
 * appeared, it calls the primary constructor directly. Otherwise it reflectively calls the
 * defaults constructor, so Kotlin fills the absent properties from their defaults. toJson passes
 * all three properties to their adapters in fixed order.
 */
package io.tordazo.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestInviteChallengeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestInviteChallengeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("challengeId", "senderId",
      "mobileNumber")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "challengeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "senderId")

  /**
   * The defaults constructor is cached after its first lookup. It is volatile so other threads see
   * the stored reference, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RequestInviteChallengeRequest>? = null

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RequestInviteChallengeRequest").append(')')
    }

  public override fun fromJson(reader: JsonReader): RequestInviteChallengeRequest {
    var challengeId: Long? = null
    var senderId: String? = null
    var mobileNumber: String? = null
    // Bit 0 tracks challengeId, bit 1 senderId and bit 2 mobileNumber; a set bit means the name
    // was absent and its default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          challengeId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          senderId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          mobileNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, meaning every property appeared. For
    // example, seeing only challengeId leaves mask 0xfffffffe and takes the reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      return RequestInviteChallengeRequest(
          challengeId = challengeId,
          senderId = senderId,
          mobileNumber = mobileNumber
      )
    } else {
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      val localConstructor: Constructor<RequestInviteChallengeRequest> =
          this.constructorRef ?: RequestInviteChallengeRequest::class.java.getDeclaredConstructor(
          Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The arguments after the three values are the presence mask and a null marker, matching the
      // parameter list given to getDeclaredConstructor.
      return localConstructor.newInstance(
          challengeId,
          senderId,
          mobileNumber,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: RequestInviteChallengeRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("challengeId")
    nullableLongAdapter.toJson(writer, value.challengeId)
    writer.name("senderId")
    nullableStringAdapter.toJson(writer, value.senderId)
    writer.name("mobileNumber")
    nullableStringAdapter.toJson(writer, value.mobileNumber)
    writer.endObject()
  }
}
