/*
 * Converts Chat objects to and from JSON objects with the keys users, groupName, lastMessage,
 * timestamp, official and chatId, using one Moshi adapter per field type. fromJson reads the keys
 * in any order and records in a bitmask which constructor arguments it saw. It then calls the Chat
 * constructor directly, or, when some were missing, a defaults constructor found by reflection and
 * cached in constructorRef. chatId is not a constructor argument, so it is assigned afterwards and
 * only if its key appeared. toJson writes all six keys in a fixed order.
 */
package io.tordazo.data.dto.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Chat>() {
  /**
   * selectName returns each name's index in this list, so the branches 0 to 5 in fromJson depend
   * on this order; reordering the names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("users", "groupName",
      "lastMessage", "timestamp", "official", "chatId")

  private val usersAdapter: JsonAdapter<MutableMap<String, ChatUser>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      ChatUser::class.java), emptySet(), "users")

  /**
   * This one adapter serves both groupName and chatId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "groupName")

  private val nullableLastMessageAdapter: JsonAdapter<LastMessage?> =
      moshi.adapter(LastMessage::class.java, emptySet(), "lastMessage")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timestamp")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "official")

  @Volatile
  private var constructorRef: Constructor<Chat>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Chat").append(')')
    }

  override fun fromJson(reader: JsonReader): Chat {
    var users: MutableMap<String, ChatUser>? = null
    var groupName: String? = null
    var lastMessage: LastMessage? = null
    var timestamp: Long? = 0L
    var official: Boolean? = null
    var chatId: String? = null

    // Bits 0 to 4 of mask0 stand for the constructor arguments users, groupName, lastMessage,
    // timestamp and official, in that order; all bits start set and each is cleared when its key
    // is read. Bit 0 of mask1 records whether chatId appeared.
    var mask0 = -1
    var mask1 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          users = usersAdapter.fromJson(reader)
          // A JSON null for users or timestamp fails through Util.unexpectedNull because both
          // properties are non-null, while an absent key just leaves its bit set.
          if (users == null) {
            throw Util.unexpectedNull("users", "users", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          groupName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          lastMessage = nullableLastMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          timestamp = longAdapter.fromJson(reader)
          if (timestamp == null) {
            throw Util.unexpectedNull("timestamp", "timestamp", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          official = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          chatId = nullableStringAdapter.fromJson(reader)
          // Remember that chatId was present so it is set after construction.
          mask1 = mask1 or 0x1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with all five keys present, bits 0 to 4 are cleared, leaving 0xffffffe0, and the
    // direct call is taken; without official only bits 0 to 3 are cleared, giving 0xfffffff0, so
    // the defaults constructor is used.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      Chat(
        users = users as MutableMap<String, ChatUser>,
        groupName = groupName,
        lastMessage = lastMessage,
        timestamp = timestamp!!,
        official = official
      ).apply {
        // A chatId key with a null value still sets the bit, so the property is overwritten with
        // null.
        if ((mask1 and 0x1) != 0) {
          this.chatId = chatId
        }
      }
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<Chat>? = this.constructorRef
      if (localConstructor == null) {
        // The parameter types list the five constructor arguments, then the int mask and the
        // marker; if they stop matching Chat's defaults constructor, getDeclaredConstructor throws
        // NoSuchMethodException.
        localConstructor = Chat::class.java.getDeclaredConstructor(MutableMap::class.java,
            String::class.java, LastMessage::class.java, Long::class.javaPrimitiveType,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // mask0 tells the constructor which arguments to replace with their defaults, so for those
      // arguments placeholders such as the initial 0L timestamp or a null users are not used.
      val `instance` = localConstructor.newInstance(users, groupName, lastMessage, timestamp,
          official, mask0, null)
      // If redefining any default property, it is set after construction.
      (`instance`).apply {
        if ((mask1 and 0x1) != 0) {
          this.chatId = chatId
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: Chat?) {
    // A null Chat is rejected rather than written as JSON null; callers that need nulls must wrap
    // this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("users")
    usersAdapter.toJson(writer, value_.users)
    writer.name("groupName")
    nullableStringAdapter.toJson(writer, value_.groupName)
    writer.name("lastMessage")
    nullableLastMessageAdapter.toJson(writer, value_.lastMessage)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("official")
    nullableBooleanAdapter.toJson(writer, value_.official)
    writer.name("chatId")
    nullableStringAdapter.toJson(writer, value_.chatId)
    writer.endObject()
  }
}
