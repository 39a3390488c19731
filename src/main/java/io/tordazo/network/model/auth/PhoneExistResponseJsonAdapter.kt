/*
 * Converts PhoneExistResponse to and from a JSON object with two boolean keys, both handled by one
 * shared boolean adapter. fromJson clears one mask bit per key it reads. It uses the direct
 * constructor only when both keys were read, and otherwise the cached reflective defaults
 * constructor. toJson always writes both flags.
 */
package io.tordazo.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class PhoneExistResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PhoneExistResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("existedEmail",
      "existedMobileNumber")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "existedEmail")

  /**
   * The capacity of 40 is 21 for the prefix, 18 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PhoneExistResponse").append(')') }

  @Volatile
  private var constructorRef: Constructor<PhoneExistResponse>? = null

  public override fun fromJson(reader: JsonReader): PhoneExistResponse {
    // Starting at false rather than null gives newInstance a non-null value for each primitive
    // parameter even when the key is absent; the mask then makes the constructor use the default
    // instead.
    var existedEmail: Boolean? = false
    var existedMobileNumber: Boolean? = false
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Repeated keys are accepted: the last value read wins and the mask bit simply stays
        // cleared.
        0 -> {
          // existedEmail
          existedEmail = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("existedEmail",
              "existedEmail", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // existedMobileNumber
          existedMobileNumber = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("existedMobileNumber", "existedMobileNumber", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"existedEmail":true} leaves the mask at 0xfffffffd, so bit 1 stays set and
    // existedMobileNumber takes its false default through the reflective path.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PhoneExistResponse(
        existedEmail!!,
        existedMobileNumber!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then the constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PhoneExistResponse> = this.constructorRef ?:
          PhoneExistResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        existedEmail,
        existedMobileNumber,
        mask,
        /*DefaultConstructorMarker*/null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PhoneExistResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("existedEmail")
    booleanAdapter.toJson(writer, value_.existedEmail)

    writer.name("existedMobileNumber")
    booleanAdapter.toJson(writer, value_.existedMobileNumber)

    writer.endObject()
  }
}
