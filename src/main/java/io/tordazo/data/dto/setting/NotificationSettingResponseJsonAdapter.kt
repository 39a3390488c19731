/*
 * Reads and writes NotificationSettingResponse as a JSON object of seven boolean keys through
 * Moshi, with one shared boolean adapter. fromJson walks the object, stores each recognised value
 * and clears one bit of mask0 per key read. If all seven bits end up cleared it calls the
 * constructor directly; otherwise a reflectively found default-argument constructor, cached in
 * constructorRef, fills in the missing flags. toJson writes every flag, including
 * muteAllNotifications, in a fixed order.
 */
package io.tordazo.data.dto.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
class NotificationSettingResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<NotificationSettingResponse>() {

  /**
   * Stays null until a read finds a key missing; after that the same constructor is reused instead
   * of being looked up again.
   */
  @Volatile
  private var constructorRef: Constructor<NotificationSettingResponse>? = null

  /**
   * Index order matters: each position is the case number in fromJson and the bit cleared in
   * mask0, with muteAllNotifications at position 6 and bit 0x40.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "cardsNotified", "challengesNotified", "chatsNotified", "friendsNotified",
    "matchEventsNotified", "promotionsNotified", "muteAllNotifications")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "cardsNotified")

  /**
   * 49 is 21 prefix characters plus the 27 of the class name plus the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NotificationSettingResponse").append(')') }

  override fun fromJson(reader: JsonReader): NotificationSettingResponse {
    var cardsNotified = false
    var challengesNotified = false
    var chatsNotified = false
    var friendsNotified = false
    var matchEventsNotified = false
    var promotionsNotified = false
    var muteAllNotifications = false
    // Bit n is cleared once the n-th field has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Keys outside options are dropped, name and value both, so extra server fields do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that appears twice keeps its last value; a null value throws through
          // Util.unexpectedNull rather than leaving the default.
          cardsNotified = this.booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("cardsNotified", "cardsNotified", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          challengesNotified = this.booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("challengesNotified", "challengesNotified", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          chatsNotified = this.booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("chatsNotified", "chatsNotified", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          friendsNotified = this.booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("friendsNotified", "friendsNotified", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          matchEventsNotified = this.booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("matchEventsNotified", "matchEventsNotified", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          promotionsNotified = this.booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("promotionsNotified", "promotionsNotified", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          muteAllNotifications = this.booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("muteAllNotifications", "muteAllNotifications", reader)
          mask0 = mask0 and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // -128 is -1 with the low seven bits cleared; if only muteAllNotifications was absent the mask
    // stays at -64, so the reflective constructor runs even though the result would equal the
    // default.
    if (mask0 == -128) {
      return NotificationSettingResponse(cardsNotified, challengesNotified, chatsNotified,
          friendsNotified, matchEventsNotified, promotionsNotified, muteAllNotifications)
    }
    // Missing fields fall back to the constructor's default values
    val localConstructor: Constructor<NotificationSettingResponse> = this.constructorRef ?:
        NotificationSettingResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Bits still set in mask0 tell the default-argument constructor which parameters to replace
    // with their defaults; the final null stands in for the marker parameter.
    return localConstructor.newInstance(cardsNotified, challengesNotified, chatsNotified,
        friendsNotified, matchEventsNotified, promotionsNotified, muteAllNotifications, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: NotificationSettingResponse?) {
    if (value == null) {
      // A null value is refused here; use nullSafe() to write JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardsNotified")
    this.booleanAdapter.toJson(writer, value.cardsNotified)
    writer.name("challengesNotified")
    this.booleanAdapter.toJson(writer, value.challengesNotified)
    writer.name("chatsNotified")
    this.booleanAdapter.toJson(writer, value.chatsNotified)
    writer.name("friendsNotified")
    this.booleanAdapter.toJson(writer, value.friendsNotified)
    writer.name("matchEventsNotified")
    this.booleanAdapter.toJson(writer, value.matchEventsNotified)
    writer.name("promotionsNotified")
    this.booleanAdapter.toJson(writer, value.promotionsNotified)
    writer.name("muteAllNotifications")
    this.booleanAdapter.toJson(writer, value.muteAllNotifications)
    writer.endObject()
  }
}
