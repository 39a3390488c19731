/*
 * Converts NetworkError to and from a JSON object with the keys status, message, errorCode and
 * attributes. fromJson reads each key with its own adapter, records it in a bitmask and skips
 * unknown keys. It calls the plain constructor only if all four keys were present; otherwise
 * Kotlin's defaults constructor fills in the rest. toJson writes all four fields in a fixed order.
 */
package io.tordazo.network.error.handler

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkError>() {
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NetworkError").append(')')
  }

  /**
   * The index order here must match the when branches in fromJson, because reordering the names
   * would send values to the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("status", "message", "errorCode", "attributes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorCode")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.Map::class.java, String::class.java, Any::class.java),
      emptySet(), "attributes")

  @Volatile
  private var constructorRef: Constructor<NetworkError>? = null

  public override fun fromJson(reader: JsonReader): NetworkError {
    var status: Int = 0
    // This is nullable so that a missing message can be detected, and in that case the defaults
    // constructor replaces it with an empty string.
    var message: String? = null
    var errorCode: String? = null
    var attributes: Map<String, Any?>? = null
    // Each key clears one bit: status clears 1, message clears 2, errorCode clears 4 and
    // attributes clears 8. For example, a body with only status and message ends with bits 1 and 2
    // cleared, so errorCode and attributes take their null defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit null still clears the bit, so null is passed either way, which matches the
          // default.
          errorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          attributes = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This branch is reached only when all four keys were read, so message is non-null and the
    // cast cannot fail.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      return NetworkError(
          status = status,
          message = message as String,
          errorCode = errorCode,
          attributes = attributes,
      )
    } else {
      // Reflectively invoke the synthetic defaults constuctor without DefaultConstructorMarker
      val localConstructor: Constructor<NetworkError> = this.constructorRef ?:
          NetworkError::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          String::class.java, Map::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // If message was absent, the null passed here is ignored because its bit is still set.
      return localConstructor.newInstance(status, message, errorCode, attributes, mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.name("attributes")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
