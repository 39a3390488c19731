/*
 * Reads and writes SupportedVersionResponse as a JSON object with one androidAppVersion string.
 * fromJson records in a bit mask whether that key was seen, then calls either the plain
 * constructor or a default-argument constructor found by reflection.
 */
package io.tordazo.network.model.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SupportedVersionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SupportedVersionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("androidAppVersion")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "androidAppVersion"
    )

    @Volatile
    private var constructorRef:
        Constructor<SupportedVersionResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SupportedVersionResponse)"

    override fun fromJson(reader: JsonReader): SupportedVersionResponse {
        var androidAppVersion: String? = null
        // All bits start set; a bit still set after parsing marks an absent argument that should
        // take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    androidAppVersion = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "androidAppVersion",
                        "androidAppVersion",
                        reader
                    )
                    // With bit 0 cleared the mask is 0xfffffffe, which the check below treats as
                    // all arguments present.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return SupportedVersionResponse(
                androidAppVersion = androidAppVersion!!
            )
        } else {
            // Bit 0 is still set here, so null is passed and the mask makes the constructor use
            // the default for androidAppVersion. The trailing null fills the marker parameter.
            val localConstructor: Constructor<SupportedVersionResponse> = this.constructorRef ?:
                    SupportedVersionResponse::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it}
            return localConstructor.newInstance(
                androidAppVersion,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SupportedVersionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("androidAppVersion")
        stringAdapter.toJson(writer, value_.androidAppVersion)

        writer.endObject()
    }
}
