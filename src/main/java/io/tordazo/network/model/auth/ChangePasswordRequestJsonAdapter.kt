/*
 * Converts a ChangePasswordRequest to and from a JSON object with the keys "password" and
 * "confirmPassword". Both are read and written as non-null strings through one String adapter.
 * fromJson marks each key it sees in a bitmask. If both keys came, it calls the constructor
 * directly. Otherwise it uses the cached reflective defaults constructor, so a missing key takes
 * the property's declared default. toJson writes both keys in that order.
 */
package io.tordazo.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ChangePasswordRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangePasswordRequest>() {
    private val options = JsonReader.Options.of("password", "confirmPassword")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "password")

    @Volatile
    private var constructorRef: Constructor<ChangePasswordRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChangePasswordRequest)"

    override fun fromJson(reader: JsonReader): ChangePasswordRequest {
        var password: String? = null
        var confirmPassword: String? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws via Util.unexpectedNull, so a null password is rejected
                    // rather than defaulted.
                    password =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("password", "password", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    confirmPassword =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("confirmPassword", "confirmPassword", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 1 and 2 cleared is -4; if only password came, mask is -3 and
        // confirmPassword falls back to its default.
        if (mask == -4) {
            return ChangePasswordRequest(
                password = password!!,
                confirmPassword = confirmPassword!!,
            )
        }

        val constructor = constructorRef ?: ChangePasswordRequest::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // password or confirmPassword can be null here only when its mask bit is still set, so the
        // constructor replaces it with the default.
        return constructor.newInstance(password, confirmPassword, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: ChangePasswordRequest?,
    ) {
        // Writing a null request is refused; a caller wanting JSON null must use nullSafe() on
        // this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("confirmPassword")
        stringAdapter.toJson(writer, value.confirmPassword)
        writer.endObject()
    }
}
