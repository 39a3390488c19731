/*
 * Converts ChallengeUnseenCount to and from a JSON object with five named fields, using Moshi's
 * primitive int and boolean adapters. While reading, fromJson clears one bit in a mask for each
 * field it finds. If all five fields are present, it calls the primary constructor. Otherwise it
 * looks up the constructor that takes the values plus a mask and a marker, caches it in
 * constructorRef, and lets the mask decide which fields get their declared defaults. toJson always
 * writes all five fields in a fixed order.
 */
package io.tordazo.network.model.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChallengeUnseenCountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChallengeUnseenCount>() {
  /**
   * selectName in fromJson returns a name's index in this list, so this order must match the when
   * branches and their bit positions.
   */
  private val options = JsonReader.Options.of("countUnseenNew", "countUnseenInvited",
      "hasLiveChallenge", "hasUnacceptedChallenge", "hasInvitedChallenge")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "countUnseenNew")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasLiveChallenge")

  /**
   * This field is volatile so that a constructor looked up on one thread is seen by the others. If
   * two threads race, each looks up the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ChallengeUnseenCount>? = null

  override fun fromJson(reader: JsonReader): ChallengeUnseenCount {
    // These starting values are only placeholders. For an absent field, its bit stays set and the
    // defaults constructor ignores the placeholder.
    var countUnseenNew: Int = 0
    var countUnseenInvited: Int = 0
    var hasLiveChallenge: Boolean = false
    var hasUnacceptedChallenge: Boolean = false
    var hasInvitedChallenge: Boolean = false
    // Each bit still set marks a field that was absent and takes its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the name in options, or -1 for any name not in it.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default. Only a
          // missing key leaves the bit set.
          countUnseenNew = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countUnseenNew", "countUnseenNew", reader)
          // Clears bit 0. The other four fields clear 0x2, 0x4, 0x8 and 0x10 in turn.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          countUnseenInvited = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countUnseenInvited", "countUnseenInvited", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          hasLiveChallenge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasLiveChallenge", "hasLiveChallenge", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          hasUnacceptedChallenge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasUnacceptedChallenge", "hasUnacceptedChallenge", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          hasInvitedChallenge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasInvitedChallenge", "hasInvitedChallenge", reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five fields present: use the primary constructor.
    if (mask0 == -32) {
      return ChallengeUnseenCount(
          countUnseenNew = countUnseenNew,
          countUnseenInvited = countUnseenInvited,
          hasLiveChallenge = hasLiveChallenge,
          hasUnacceptedChallenge = hasUnacceptedChallenge,
          hasInvitedChallenge = hasInvitedChallenge
      )
    }
    // Otherwise go through the synthetic defaults constructor with the mask.
    val localConstructor: Constructor<ChallengeUnseenCount> = this.constructorRef
        ?: ChallengeUnseenCount::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask goes in the int parameter, and the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        countUnseenNew,
        countUnseenInvited,
        hasLiveChallenge,
        hasUnacceptedChallenge,
        hasInvitedChallenge,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChallengeUnseenCount?) {
    if (value_ == null) {
      // This adapter rejects null values, so callers must wrap it with nullSafe to write them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countUnseenNew")
    intAdapter.toJson(writer, value_.countUnseenNew)
    writer.name("countUnseenInvited")
    intAdapter.toJson(writer, value_.countUnseenInvited)
    writer.name("hasLiveChallenge")
    booleanAdapter.toJson(writer, value_.hasLiveChallenge)
    writer.name("hasUnacceptedChallenge")
    booleanAdapter.toJson(writer, value_.hasUnacceptedChallenge)
    writer.name("hasInvitedChallenge")
    booleanAdapter.toJson(writer, value_.hasInvitedChallenge)
    writer.endObject()
  }

  /**
   * 42 is only the builder's initial capacity.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("ChallengeUnseenCount").append(')')
  }
}
