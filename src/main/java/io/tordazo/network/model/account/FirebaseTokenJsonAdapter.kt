/*
 * Converts FirebaseToken to and from a JSON object holding a single token key. Reading decodes
 * token with a String adapter and records in a one-bit mask whether it was seen. If it was, the
 * primary constructor is called; otherwise a reflective defaults constructor is used, cached after
 * its first lookup. Writing always emits token.
 */
package io.tordazo.network.model.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class FirebaseTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FirebaseToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<FirebaseToken>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FirebaseToken").append(')')
    }

    override fun fromJson(reader: JsonReader): FirebaseToken {
        var tokenValue: String? = null
        // Bit 0 is cleared once token is read, so -2 means token was present and -1 means it was
        // absent.
        var tokenValueSet = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null token raises a JsonDataException rather than storing null.
                    tokenValue = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("token", "token", reader)
                    tokenValueSet = tokenValueSet and 1.inv()
                }
            }
        }
        reader.endObject()
        if (tokenValueSet == -2) {
            return FirebaseToken(
                tokenValue as String
            )
        } else {
            // Reached for a body without token, such as {}. The mask of -1 asks the constructor
            // for token's declared default, so the null in tokenValue is not used.
            val localConstructor: Constructor<FirebaseToken> =
                this.constructorRef ?:
                    FirebaseToken::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            return localConstructor.newInstance(
                tokenValue,
                tokenValueSet,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FirebaseToken?) {
        if (value == null) {
            // Writing a null value requires a nullSafe() wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
