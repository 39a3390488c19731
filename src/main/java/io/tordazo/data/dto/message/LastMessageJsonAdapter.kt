/*
 * Converts LastMessage objects to and from JSON objects that hold userId and message strings,
 * using Moshi's streaming reader and writer. fromJson records the names it saw in a bit mask. When
 * both names were present it calls the plain constructor; otherwise it uses a cached reflective
 * constructor. toJson always writes both fields in a fixed order. A single string adapter serves
 * both fields.
 */
package io.tordazo.data.dto.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LastMessageJsonAdapter(moshi: Moshi) : JsonAdapter<LastMessage>() {
    /**
     * The order of these names sets the indices that selectName returns: 0 for userId and 1 for
     * message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userId")

    @Volatile
    private var constructorRef: Constructor<LastMessage>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LastMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): LastMessage {
        var userId: String? = null
        var message: String? = null
        // A cleared bit marks a parameter that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1 and is skipped along with its value; a JSON null for a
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
            }
        }
        reader.endObject()
        // Equality holds only when both bits 0 and 1 were cleared, for example -1 and 0xFFFFFFFE
        // and 0xFFFFFFFD gives 0xFFFFFFFC.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            LastMessage(
                userId = userId!!,
                message = message!!
            )
        } else {
            // Otherwise the synthetic Kotlin constructor that takes the mask and a marker is used,
            // and each set bit asks for that parameter's default; reading only userId leaves
            // 0xFFFFFFFE, so message is passed as null and takes its default.
            val localConstructor: Constructor<LastMessage> = this.constructorRef ?:
                    LastMessage::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                userId,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LastMessage?) {
        // Null input is rejected here, so a nullable value needs nullSafe() to be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
