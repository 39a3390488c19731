/*
 * Converts between JSON objects and UserAuth values through Moshi. fromJson walks the object's
 * keys and matches each against a fixed list of ten names. It reads each value with a per-type
 * adapter and clears one bit in a mask for every key seen. At the end the mask decides between the
 * plain constructor and a reflective one that gives absent fields their declared defaults. toJson
 * writes all ten keys back in the same order, and the reflective constructor is cached in a field
 * shared across calls.
 */
package io.tordazo.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("AvoidUsingVarInDataClasses", "ConstructorParameterNaming")
class UserAuthJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserAuth>() {
    /**
     * The position in this list is the index that selectName returns, so it must stay in step with
     * the when branches and mask bits in fromJson. The seventh key, acceptTermsAndConditions,
     * fills the terms property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "promoCode",
            "termsAcceptedDate", "privacyAcceptedDate", "gameRulesAcceptedDate",
            "acceptTermsAndConditions", "subscribe", "subscribeDate", "platform")
    /**
     * Shared by email and platform; a JSON null for either makes fromJson throw through
     * Util.unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")
    /**
     * Shared by password and promoCode, which both accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "password")
    /**
     * Reads the three date fields as primitive longs; a JSON null for any of them makes fromJson
     * throw.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "termsAcceptedDate")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "terms")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "subscribe")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "subscribeDate")

    /**
     * Holds the reflective constructor used when any key is absent. It is volatile so a value
     * stored by one thread is seen by others; concurrent first calls may each look it up and store
     * it.
     */
    @Volatile
    private var constructorRef: Constructor<UserAuth>? = null

    /**
     * Capacity 30 is the exact length of the returned text, GeneratedJsonAdapter(UserAuth).
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserAuth").append(')')
    }

    override fun fromJson(reader: JsonReader): UserAuth {
        // These starting values only matter on the reflective path, where a set mask bit makes the
        // constructor ignore the passed value and use the property's default instead.
        var termsAcceptedDate: Long? = 0L
        var gameRulesAcceptedDate: Long? = 0L
        var subscribe: Boolean? = false
        // All 32 bits start set; each key read clears its own bit, bits 0 to 9 in options order.
        var mask0 = -1
        reader.beginObject()
        var email: String? = null
        var password: String? = null
        var promoCode: String? = null
        var privacyAcceptedDate: Long? = 0L
        var terms: Boolean? = null
        var subscribeDate: Long? = null
        var platform: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("email", "email", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    promoCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    termsAcceptedDate = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("termsAcceptedDate", "termsAcceptedDate", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    privacyAcceptedDate = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("privacyAcceptedDate", "privacyAcceptedDate", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    gameRulesAcceptedDate = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("gameRulesAcceptedDate", "gameRulesAcceptedDate", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    terms = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    subscribe = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("subscribe", "subscribe", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    subscribeDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("platform", "platform", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // With all ten keys read, bits 0 to 9 are clear and the rest stay set: -1 minus 1023 gives
        // -1024. The ordinary constructor is then used, and the !! calls hold because each
        // non-null field was checked as it was read.
        return if (mask0 == -1024) {
            UserAuth(
                email = email!!,
                password = password,
                promoCode = promoCode,
                termsAcceptedDate = termsAcceptedDate!!,
                privacyAcceptedDate = privacyAcceptedDate!!,
                gameRulesAcceptedDate = gameRulesAcceptedDate!!,
                terms = terms,
                subscribe = subscribe!!,
                subscribeDate = subscribeDate,
                platform = platform!!
            )
        } else {
            // The parameters are the ten properties, then an Int mask and a marker type, matching
            // the constructor Kotlin provides for classes with default arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserAuth> = this.constructorRef
                    ?: UserAuth::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
                    Long::class.javaObjectType, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: a body with only email and platform leaves bits 1 to 8 set, so the other
            // eight properties take their defaults and the zeros and nulls passed for them are
            // ignored.
            val instance = localConstructor.newInstance(
                email,
                password,
                promoCode,
                termsAcceptedDate,
                privacyAcceptedDate,
                gameRulesAcceptedDate,
                terms,
                subscribe,
                subscribeDate,
                platform,
                mask0,
                null
            )
            instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserAuth?) {
        // A null UserAuth throws rather than being written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All ten keys are written every time, nullable ones included, with terms written under
        // acceptTermsAndConditions so the output reads back through fromJson.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("promoCode")
        nullableStringAdapter.toJson(writer, value_.promoCode)
        writer.name("termsAcceptedDate")
        longAdapter.toJson(writer, value_.termsAcceptedDate)
        writer.name("privacyAcceptedDate")
        longAdapter.toJson(writer, value_.privacyAcceptedDate)
        writer.name("gameRulesAcceptedDate")
        longAdapter.toJson(writer, value_.gameRulesAcceptedDate)
        writer.name("acceptTermsAndConditions")
        nullableBooleanAdapter.toJson(writer, value_.terms)
        writer.name("subscribe")
        booleanAdapter.toJson(writer, value_.subscribe)
        writer.name("subscribeDate")
        nullableLongAdapter.toJson(writer, value_.subscribeDate)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }
}
