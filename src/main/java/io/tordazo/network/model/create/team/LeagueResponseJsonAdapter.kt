/*
 * Converts between JSON objects and LeagueResponse, handing each property's value to an adapter
 * taken from the Moshi instance at construction. fromJson records in a bitmask which of the five
 * properties arrived, and it rejects JSON null for every property except leagueLogo. When all five
 * arrive it calls the normal constructor. Otherwise it calls Kotlin's default-arguments
 * constructor through reflection and caches that constructor after the first lookup.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeagueResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LeagueResponse>() {
  /**
   * selectName returns the matched key's position in this list, so this order must match the when
   * branches in fromJson: id is 0 and teams is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "leagueLogo",
      "leagueCountry", "teams")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by name and leagueCountry; it can still return null for a JSON null, hence the explicit
   * check after each read.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "leagueLogo")

  private val listOfTeamResponseAdapter: JsonAdapter<List<TeamResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TeamResponse::class.java),
      emptySet(), "teams")

  @Volatile
  private var constructorRef: Constructor<LeagueResponse>? = null

  /**
   * Capacity 36 is the exact length of GeneratedJsonAdapter(LeagueResponse): 21 + 14 + 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LeagueResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LeagueResponse {
    // Starts at 0 rather than null because the default-arguments constructor takes a primitive int
    // for id, which cannot receive a boxed null.
    var id: Int? = 0
    var name: String? = null
    var leagueLogo: String? = null
    var leagueCountry: String? = null
    var teams: List<TeamResponse>? = null
    // Each cleared bit marks a parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped together with its whole value, however deeply nested.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          leagueLogo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          leagueCountry = stringAdapter.fromJson(reader)
          if (leagueCountry == null) {
            throw Util.unexpectedNull("leagueCountry", "leagueCountry", reader)
          }
          mask0 = mask0 and 0x0000_0008.inv()
        }
        4 -> {
          teams = listOfTeamResponseAdapter.fromJson(reader)
          if (teams == null) {
            throw Util.unexpectedNull("teams", "teams", reader)
          }
          mask0 = mask0 and 0x0000_0010.inv()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xFFFF_FFE0.toInt()) {
      LeagueResponse(
        id = id!!,
        name = name!!,
        leagueLogo = leagueLogo,
        leagueCountry = leagueCountry!!,
        teams = teams!!
      )
    } else {
      val localConstructor = constructorRef ?:
          LeagueResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // The trailing null fills the marker parameter that only sets this constructor's signature
      // apart.
      localConstructor.newInstance(
          id,
          name,
          leagueLogo,
          leagueCountry,
          teams,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LeagueResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five names are written in the same order as the options table.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("leagueLogo")
    nullableStringAdapter.toJson(writer, value_.leagueLogo)
    writer.name("leagueCountry")
    stringAdapter.toJson(writer, value_.leagueCountry)
    writer.name("teams")
    listOfTeamResponseAdapter.toJson(writer, value_.teams)
    writer.endObject()
  }
}
