/*
 * Converts NotificationSettingRequest to and from a JSON object of six boolean keys through Moshi,
 * with one boolean adapter serving every field. Reading matches each key by its position in
 * options and clears that key's bit in a mask. When all six keys were seen it calls the
 * constructor directly; otherwise it calls the class's Kotlin default-argument constructor through
 * reflection, cached in constructorRef, so that absent keys take their declared defaults. Writing
 * always emits all six keys in the same fixed order.
 */
package io.tordazo.data.dto.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
class NotificationSettingRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<NotificationSettingRequest>() {

  /**
   * Looked up on the first read that lacks a key and reused on later reads; volatile so that other
   * threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<NotificationSettingRequest>? = null

  /**
   * A name's index here is both its case number in fromJson and its bit number in mask0, so
   * reordering the names means changing both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "isCardsNotified", "isChallengesNotified", "isChatsNotified", "isFriendsNotified",
    "isMatchEventsNotified", "isPromotionsNotified")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isCardsNotified")

  /**
   * 48 is the exact length: 21 characters of prefix, 26 of class name and one closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NotificationSettingRequest").append(')') }

  override fun fromJson(reader: JsonReader): NotificationSettingRequest {
    var isCardsNotified = false
    var isChallengesNotified = false
    var isChatsNotified = false
    var isFriendsNotified = false
    var isMatchEventsNotified = false
    var isPromotionsNotified = false
    // Bit n is cleared once the n-th field has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are skipped along with their values instead of being rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value and clears a bit that is already clear; a
          // null result throws instead of falling back to a default.
          isCardsNotified = this.booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("isCardsNotified", "isCardsNotified", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          isChallengesNotified = this.booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("isChallengesNotified", "isChallengesNotified", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          isChatsNotified = this.booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("isChatsNotified", "isChatsNotified", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          isFriendsNotified = this.booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("isFriendsNotified", "isFriendsNotified", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          isMatchEventsNotified = this.booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("isMatchEventsNotified", "isMatchEventsNotified", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          isPromotionsNotified = this.booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("isPromotionsNotified", "isPromotionsNotified", reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with its low six bits cleared, meaning every key was read; if only isCardsNotified
    // was absent the mask is -63 and the reflective path runs.
    if (mask0 == -64) {
      return NotificationSettingRequest(isCardsNotified, isChallengesNotified, isChatsNotified,
          isFriendsNotified, isMatchEventsNotified, isPromotionsNotified)
    }
    // Missing fields fall back to the constructor's default values
    val localConstructor: Constructor<NotificationSettingRequest> = this.constructorRef ?:
        NotificationSettingRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // In Kotlin's default-argument constructor a set mask bit makes that parameter take its
    // default, so the false placeholders for unread keys are ignored; the trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(isCardsNotified, isChallengesNotified, isChatsNotified,
        isFriendsNotified, isMatchEventsNotified, isPromotionsNotified, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: NotificationSettingRequest?) {
    if (value == null) {
      // The adapter itself never writes JSON null; callers who need that must wrap it with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isCardsNotified")
    this.booleanAdapter.toJson(writer, value.isCardsNotified)
    writer.name("isChallengesNotified")
    this.booleanAdapter.toJson(writer, value.isChallengesNotified)
    writer.name("isChatsNotified")
    this.booleanAdapter.toJson(writer, value.isChatsNotified)
    writer.name("isFriendsNotified")
    this.booleanAdapter.toJson(writer, value.isFriendsNotified)
    writer.name("isMatchEventsNotified")
    this.booleanAdapter.toJson(writer, value.isMatchEventsNotified)
    writer.name("isPromotionsNotified")
    this.booleanAdapter.toJson(writer, value.isPromotionsNotified)
    writer.endObject()
  }
}
