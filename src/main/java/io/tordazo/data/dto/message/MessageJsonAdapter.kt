/*
 * Reads and writes Message as a JSON object with userId, message, timestamp and msgId. One string
 * adapter handles the three text fields and a primitive long adapter handles timestamp. fromJson
 * clears a mask bit for each field it reads. It then builds the object directly when all four
 * fields appear, or otherwise through a cached reflective constructor that lets missing fields
 * take their declared defaults. toJson always writes all four fields, including msgId, which
 * Message.toMap leaves out.
 */
package io.tordazo.data.dto.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
    /**
     * A name's position in this list is both its selectName result and the bit it clears in mask0:
     * userId 0, message 1, timestamp 2, msgId 3.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("userId", "message", "timestamp", "msgId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<Message>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Message").append(')')
    }

    override fun fromJson(reader: JsonReader): Message {
        var userId: String? = null
        var message: String? = null
        // A primitive placeholder; when no timestamp is read, bit 2 stays set and the constructor
        // substitutes the default 0.
        var timestamp: Long = 0
        var msgId: String? = null
        // A cleared bit marks a parameter that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name returns -1 and is skipped along with its value; a JSON null for any
            // known name fails through Util.unexpectedNull.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "userId", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                            "timestamp", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    msgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgId",
                            "msgId", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means bits 0 to 3 were all cleared, so every field came from the JSON and
        // none needs a default.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            val timestampLong = timestamp
            Message(
                userId = userId!!,
                message = message!!,
                timestamp = timestampLong,
                msgId = msgId!!
            )
        } else {
            // Any missing field leads here; for JSON with only userId and message, mask0 is
            // 0xFFFFFFFC, bits 2 and 3 stay set, and the constructor gives timestamp 0 and msgId
            // an empty string.
            val localConstructor: Constructor<Message> = this.constructorRef ?:
                    Message::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                userId,
                message,
                timestamp,
                msgId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Message?) {
        // Null values are rejected here; wrapping the adapter with nullSafe() is the way to write
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("msgId")
        stringAdapter.toJson(writer, value.msgId)
        writer.endObject()
    }
}
