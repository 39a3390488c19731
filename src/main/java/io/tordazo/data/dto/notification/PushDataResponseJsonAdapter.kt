/*
 * Converts PushDataResponse to and from JSON with Moshi. fromJson matches each key to one of eight
 * slots and records in a bitmask which slots it saw. It then calls the plain constructor when it
 * saw all eight, or otherwise a default-arguments constructor found by reflection and cached after
 * first use. toJson writes all eight names in a fixed order.
 */
package io.tordazo.data.dto.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class PushDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PushDataResponse>() {

  /**
   * The index order here is what selectName returns, so it must match when-branches 0 to 7 and the
   * bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "challengeId", "participantId", "userId", "eventId", "chatId", "messageTitle", "messageBody")

  private val nullablePushEventTypeAdapter: JsonAdapter<PushEventType?> = moshi.adapter(PushEventType::class.java, emptySet(), "event")

  /**
   * One adapter serves all seven String fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "challengeId")

  /**
   * The constructor is found once by reflection and then reused. Two threads racing here only
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PushDataResponse>? = null

  /**
   * Returns a fixed label with no field values.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PushDataResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PushDataResponse {
      // Every bit starts set. Reading field i clears bit i, so a low bit that is still set means
      // that field takes its default.
      var mask0 = -1
      var event: PushEventType? = null
      var challengeId: String? = null
      var participantId: String? = null
      var userId: String? = null
      var eventId: String? = null
      var chatId: String? = null
      var messageTitle: String? = null
      var messageBody: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  event = nullablePushEventTypeAdapter.fromJson(reader)
                  // The bit is cleared even when the value is JSON null, so an explicit null stays
                  // null instead of falling back to NONE.
                  mask0 = mask0 and (1).inv()
              }
              1 -> {
                  challengeId = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (1 shl 1).inv()
              }
              2 -> {
                  participantId = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (1 shl 2).inv()
              }
              3 -> {
                  userId = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (1 shl 3).inv()
              }
              4 -> {
                  eventId = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (1 shl 4).inv()
              }
              5 -> {
                  chatId = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (1 shl 5).inv()
              }
              6 -> {
                  messageTitle = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (1 shl 6).inv()
              }
              7 -> {
                  messageBody = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (1 shl 7).inv()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // All eight fields were present: no defaults needed.
      if (mask0 == 0xffffff00.toInt()) {
          return PushDataResponse(
              event = event,
              challengeId = challengeId,
              participantId = participantId,
              userId = userId,
              eventId = eventId,
              chatId = chatId,
              messageTitle = messageTitle,
              messageBody = messageBody
          )
      } else {
          // Kotlin's default-arguments constructor takes the eight values, an Int mask naming
          // which ones to default, and a marker parameter.
          val localConstructor = this.
              constructorRef ?:
                  PushDataResponse::class.java.getDeclaredConstructor(PushEventType::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
                      also {
                          this.constructorRef = it
                      }
          // Passes mask0 so that only parameters whose bits are still set use their defaults. The
          // trailing null fills the marker slot.
          return localConstructor.newInstance(
              event,
              challengeId,
              participantId,
              userId,
              eventId,
              chatId,
              messageTitle,
              messageBody,
              mask0,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value: PushDataResponse?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // Every one of the eight names is written each time, in options order, and nullable values
      // go to the delegate adapters.
      writer.name("event")
      nullablePushEventTypeAdapter.toJson(writer, value.event)
      writer.name("challengeId")
      nullableStringAdapter.toJson(writer, value.challengeId)
      writer.name("participantId")
      nullableStringAdapter.toJson(writer, value.participantId)
      writer.name("userId")
      nullableStringAdapter.toJson(writer, value.userId)
      writer.name("eventId")
      nullableStringAdapter.toJson(writer, value.eventId)
      writer.name("chatId")
      nullableStringAdapter.toJson(writer, value.chatId)
      writer.name("messageTitle")
      nullableStringAdapter.toJson(writer, value.messageTitle)
      writer.name("messageBody")
      nullableStringAdapter.toJson(writer, value.messageBody)
      writer.endObject()
  }
}
