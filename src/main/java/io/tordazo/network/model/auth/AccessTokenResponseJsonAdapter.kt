/*
 * Maps an AccessTokenResponse to and from a JSON object with the snake_case keys "access_token",
 * "refresh_token", "expires_in" and "refresh_expires_in". All four properties are nullable, so
 * JSON nulls are accepted rather than rejected. One nullable String adapter serves both tokens,
 * and one nullable Int adapter serves both durations. A bitmask of present keys chooses between
 * the plain constructor and a cached reflective call to the defaults constructor. toJson writes
 * all four keys in the same order.
 */
package io.tordazo.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class AccessTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccessTokenResponse>() {
    private val options = JsonReader.Options.of(
        "access_token",
        "refresh_token",
        "expires_in",
        "refresh_expires_in",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which can return null, unlike the
     * primitive int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "expiresIn")

    @Volatile
    private var constructorRef: Constructor<AccessTokenResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AccessTokenResponse)"

    override fun fromJson(reader: JsonReader): AccessTokenResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresIn: Int? = null
        var refreshTokenExpiresIn: Int? = null
        // Bits 1, 2, 4 and 8 stand for the four keys in options order; clearing all four leaves
        // -16.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is stored here and still clears the bit, so the key counts as
                    // present; its default is null anyway.
                    accessToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    expiresIn = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    refreshTokenExpiresIn = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -16) {
            return AccessTokenResponse(
                accessToken = accessToken,
                refreshToken = refreshToken,
                expiresIn = expiresIn,
                refreshTokenExpiresIn = refreshTokenExpiresIn,
            )
        }

        // The parameter types must match the class's defaults constructor: boxed Integer for each
        // Int?, then the Int mask and the marker. If they stop matching, getDeclaredConstructor
        // throws NoSuchMethodException.
        val constructor = constructorRef ?: AccessTokenResponse::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // Example: a body with only access_token gives mask -2; bits 2, 4 and 8 stay set, so the
        // other three properties take their null defaults.
        return constructor.newInstance(
            accessToken,
            refreshToken,
            expiresIn,
            refreshTokenExpiresIn,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AccessTokenResponse?,
    ) {
        // Writing a null response is refused; a caller wanting JSON null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value.accessToken)
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value.refreshToken)
        writer.name("expires_in")
        nullableIntAdapter.toJson(writer, value.expiresIn)
        writer.name("refresh_expires_in")
        nullableIntAdapter.toJson(writer, value.refreshTokenExpiresIn)
        writer.endObject()
    }
}
