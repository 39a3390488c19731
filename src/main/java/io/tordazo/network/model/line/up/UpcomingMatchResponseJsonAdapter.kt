/*
 * Converts UpcomingMatchResponse to and from a JSON object whose only known key is
 * upcomingMatchTime, and hands the number itself to a Moshi long adapter. fromJson records in a
 * bit mask whether that key appeared. If it did, the plain constructor builds the object; if it
 * did not, the reflectively found Kotlin defaults constructor builds it so the class default
 * applies. toJson always writes the single key.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpcomingMatchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpcomingMatchResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("upcomingMatchTime")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "upcomingMatchTime")

    @Volatile
    private var constructorRef: Constructor<UpcomingMatchResponse>? = null

    /**
     * 43 is the exact result length: 21 for the prefix, 21 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UpcomingMatchResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UpcomingMatchResponse {
        var upcomingMatchTime: Long? = 0L
        // Bit 0 stays set while upcomingMatchTime is absent; in a Kotlin defaults constructor a
        // set bit means the parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    upcomingMatchTime = longAdapter.fromJson(reader)
                    if (upcomingMatchTime == null) {
                        throw Util.unexpectedNull("upcomingMatchTime", "upcomingMatchTime", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            UpcomingMatchResponse(
                upcomingMatchTime = upcomingMatchTime!!
            )
        } else {
            val localConstructor = this.constructorRef ?:
            UpcomingMatchResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                upcomingMatchTime,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpcomingMatchResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("upcomingMatchTime")
        longAdapter.toJson(writer, value.upcomingMatchTime)
        writer.endObject()
    }
}
