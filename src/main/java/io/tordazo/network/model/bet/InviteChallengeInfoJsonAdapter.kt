/*
 * Converts InviteChallengeInfo to and from a JSON object that has a single numberInvitees
 * property, skipping unknown names. fromJson tracks whether numberInvitees was read in one mask
 * bit. If it was, the normal constructor is called; if not, the object is built through the cached
 * synthetic defaults constructor. toJson always writes the count.
 */
package io.tordazo.network.model.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "KotlinConstantConditions", "FunctionName", "UNCHECKED_CAST", "UNUSED_EXPRESSION", "LocalVariableName", "DEPRECATION", "RedundantSuspendModifier", "UNUSED_VARIABLE", "RedundantVisibilityModifier", "RemoveExplicitTypeArguments", "LocalVariableName", "RemoveRedundantQualifierName")
public class InviteChallengeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<InviteChallengeInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("numberInvitees")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "numberInvitees")

  @Volatile
  private var constructorRef: Constructor<InviteChallengeInfo>? = null

  /**
   * The capacity of 41 is 21 characters of prefix, 19 for the class name and one for the
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("InviteChallengeInfo").append(')') }

  public override fun fromJson(reader: JsonReader): InviteChallengeInfo {
    var numberInvitees: Int = 0
    // A cleared bit marks a defaulted parameter that was read from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          numberInvitees = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberInvitees",
              "numberInvitees", reader)
          mask0 = mask0 and 0x1.inv()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with bit 0x1 cleared, meaning numberInvitees was read. For an empty object {} the
    // mask stays -1, so the else branch passes 0 with its bit set, and the constructor applies the
    // default, also 0.
    if (mask0 == -2) {
      return InviteChallengeInfo(
          numberInvitees = numberInvitees
      )
    } else {
      // Missing parameters fall back to their defaults through the synthetic constructor.
      val localConstructor: Constructor<InviteChallengeInfo> = this.constructorRef
          ?: InviteChallengeInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          numberInvitees,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing a JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: InviteChallengeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("numberInvitees")
    intAdapter.toJson(writer, value_.numberInvitees)
    writer.endObject()
  }
}
