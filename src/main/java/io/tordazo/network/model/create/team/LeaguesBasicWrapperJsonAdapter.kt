/*
 * Converts between JSON objects and LeaguesBasicWrapper, reading and writing only the leagues key
 * and skipping every other key on input. When the leagues array is present, fromJson calls the
 * normal constructor. When it is missing, fromJson goes through Kotlin's default-arguments
 * constructor, found once by reflection and then cached, so the declared empty-list default
 * applies.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeaguesBasicWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LeaguesBasicWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("leagues")

  private val listOfLeagueBasicResponseAdapter: JsonAdapter<List<LeagueBasicResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LeagueBasicResponse::class.java),
      emptySet(), "leagues")

  @Volatile
  private var constructorRef: Constructor<LeaguesBasicWrapper>? = null

  /**
   * Capacity 41 is the length of GeneratedJsonAdapter(LeaguesBasicWrapper): 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LeaguesBasicWrapper").append(')')
  }

  override fun fromJson(reader: JsonReader): LeaguesBasicWrapper {
    var leagues: List<LeagueBasicResponse>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          leagues = listOfLeagueBasicResponseAdapter.fromJson(reader)
          // An explicit JSON null fails here, even though an absent key is accepted.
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
      LeaguesBasicWrapper(
        leagues = leagues!!
      )
    } else {
      val localConstructor = constructorRef ?:
          LeaguesBasicWrapper::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // The null fills the marker parameter of the default-arguments constructor.
      localConstructor.newInstance(
          leagues,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LeaguesBasicWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leagues")
    listOfLeagueBasicResponseAdapter.toJson(writer, value_.leagues)
    writer.endObject()
  }
}
