/*
 * Reads and writes SavedLineupResponse as JSON through Moshi, handing each of the three fields to
 * an adapter taken from the Moshi instance. fromJson clears one bit of mask0 for each known key it
 * meets, so the final mask records which keys were present. When all three keys appeared, it calls
 * the constructor directly. Otherwise it calls, by reflection, the constructor Kotlin generates
 * for default arguments, passing the mask so that missing fields take their defaults. That
 * constructor is looked up once and kept in constructorRef.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.utils.model.Currency
import java.lang.reflect.Constructor

class SavedLineupResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SavedLineupResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lineUpContent",
      "userHasPendingChallenge", "pendingChallengeCurrency")

  private val nullableLineUpResponseAdapter: JsonAdapter<LineUpResponse?> =
      moshi.adapter(LineUpResponse::class.java, emptySet(), "lineUpContent")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "userHasPendingChallenge")

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
      emptySet(), "pendingChallengeCurrency")

  @Volatile
  private var constructorRef: Constructor<SavedLineupResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SavedLineupResponse)"

  override fun fromJson(reader: JsonReader): SavedLineupResponse? {
    var lineUpContent: LineUpResponse? = null
    // Starts as false rather than null because the reflective call below passes it to a primitive
    // boolean parameter, where null would make newInstance throw. The default replaces this value
    // when the key is absent.
    var userHasPendingChallenge: Boolean? = false
    var pendingChallengeCurrency: Currency? = null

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
          lineUpContent = nullableLineUpResponseAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          userHasPendingChallenge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "userHasPendingChallenge", "userHasPendingChallenge", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          pendingChallengeCurrency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "pendingChallengeCurrency", "pendingChallengeCurrency", reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 2 of -1 gives -8, so all three keys were read. If only lineUpContent
    // came, mask0 is -2 and the other two fields take their defaults.
    return if (mask0 == -8) {
      SavedLineupResponse(
          lineUpContent = lineUpContent,
          userHasPendingChallenge = userHasPendingChallenge as Boolean,
          pendingChallengeCurrency = pendingChallengeCurrency as Currency
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SavedLineupResponse> =
          this.constructorRef ?: SavedLineupResponse::class.java.getDeclaredConstructor(
              LineUpResponse::class.java, Boolean::class.java, Currency::class.java, Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          lineUpContent,
          userHasPendingChallenge,
          pendingChallengeCurrency,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SavedLineupResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lineUpContent")
    nullableLineUpResponseAdapter.toJson(writer, value.lineUpContent)
    writer.name("userHasPendingChallenge")
    booleanAdapter.toJson(writer, value.userHasPendingChallenge)
    writer.name("pendingChallengeCurrency")
    currencyAdapter.toJson(writer, value.pendingChallengeCurrency)
    writer.endObject()
  }
}
