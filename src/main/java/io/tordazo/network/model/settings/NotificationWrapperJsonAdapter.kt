/*
 * Reads and writes NotificationWrapper JSON for Moshi; only the "notifications" key is mapped, and
 * every other key is skipped. The list is decoded by a List<NotificationResponse> adapter obtained
 * from Moshi, so each element goes through whatever adapter Moshi resolves for
 * NotificationResponse. fromJson tracks in one mask bit whether the key appeared. If it did,
 * fromJson calls the constructor directly; otherwise it invokes the cached synthetic defaults
 * constructor, so the list falls back to its declared empty default.
 */
package io.tordazo.network.model.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class NotificationWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notifications")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List::class.java lookup
     * would lose to erasure.
     */
    private val listOfNotificationResponseAdapter:
            JsonAdapter<List<NotificationResponse>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java,
                            NotificationResponse::class.java),
                    emptySet(), "notifications")

    @Volatile
    private var constructorRef: Constructor<NotificationWrapper>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NotificationWrapper").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationWrapper {
        var notifications: List<NotificationResponse>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    notifications = listOfNotificationResponseAdapter.fromJson(reader)
                    // An explicit null fails here instead of falling back to the empty list; only
                    // an absent key gets the default.
                    if (notifications == null) {
                        throw Util.unexpectedNull("notifications", "notifications", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so the key was read; with no key, mask0 stays -1 and
        // the defaults constructor runs.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationWrapper(
                    notifications = notifications!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NotificationWrapper> =
                    this.constructorRef
                            ?:NotificationWrapper::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
            }
            // A mask0 of -1 has bit 0 set, so the constructor ignores the null notifications
            // argument and uses its default empty list.
            return localConstructor.newInstance(
                    notifications,
                    mask0,
                    /* DefaultConstructorMarker */ null
                         )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationWrapper?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notifications")
        listOfNotificationResponseAdapter.toJson(writer, value_.notifications)
        writer.endObject()
    }
}
