/*
 * Maps JSON objects to LeaguesWrapper and back, handling only the leagues key and skipping all
 * others on input. A present leagues array goes straight to the primary constructor. An absent one
 * leaves bit 0 of the mask set, which routes fromJson through the reflectively found
 * default-arguments constructor so the empty-list default is used.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeaguesWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LeaguesWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("leagues")

  private val listOfLeagueResponseAdapter: JsonAdapter<List<LeagueResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LeagueResponse::class.java),
      emptySet(), "leagues")

  @Volatile
  private var constructorRef: Constructor<LeaguesWrapper>? = null

  /**
   * 36 characters: 21 for GeneratedJsonAdapter(, 14 for LeaguesWrapper and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LeaguesWrapper").append(')')
  }

  override fun fromJson(reader: JsonReader): LeaguesWrapper {
    var leagues: List<LeagueResponse>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          leagues = listOfLeagueResponseAdapter.fromJson(reader)
          // A null list is rejected with a JsonDataException naming the path; only a missing key
          // falls back to the default.
          if (leagues == null) {
            throw Util.unexpectedNull("leagues", "leagues", reader)
          }
          mask0 = mask0 and 0x0000_0001.inv()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xFFFF_FFFE.toInt()) {
      LeaguesWrapper(
        leagues = leagues!!
      )
    } else {
      val localConstructor = constructorRef ?:
          LeaguesWrapper::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // The mask tells the constructor which parameters to default, and the final null fills its
      // marker slot.
      localConstructor.newInstance(
          leagues,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LeaguesWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leagues")
    listOfLeagueResponseAdapter.toJson(writer, value_.leagues)
    writer.endObject()
  }
}
