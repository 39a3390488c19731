/*
 * Converts NewTimelineBoostedEventResponse to and from a JSON object with the keys id, name, desc
 * and points, using Moshi's Long, String and Int adapters for the values. fromJson reads the keys
 * into local variables and records in a bit mask which keys it has read. If every key was present,
 * it calls the Kotlin constructor directly. If any key was absent, it calls a synthetic
 * constructor, found by reflection, that takes the mask and fills in defaults. toJson writes all
 * four keys in a fixed order, and the cached constructor is the only state kept between calls.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NewTimelineBoostedEventResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewTimelineBoostedEventResponse>() {
  /**
   * The order of the keys fixes the indexes that selectName returns: 0 for id, 1 for name, 2 for
   * desc and 3 for points.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "desc", "points")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "points")

  /**
   * Caches the synthetic defaults constructor; if two threads race here, each lookup finds the
   * same constructor, so the cost is only a repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NewTimelineBoostedEventResponse>? = null

  /**
   * The capacity of 53 is the exact length of the built text: 21 characters for the prefix, 31 for
   * the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("NewTimelineBoostedEventResponse").append(')') }

  public override fun fromJson(reader: JsonReader): NewTimelineBoostedEventResponse {
    // id and points start at zero rather than null because the reflective path passes them to
    // primitive long and int parameters, which cannot take null.
    var id: Long? = 0L
    var name: String? = null
    var desc: String? = null
    var points: Int? = 0
    // Each of the low four bits stays set while its key is unread: bit 1 is id, 2 is name, 4 is
    // desc and 8 is points.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Any key not listed in options is skipped together with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.longAdapter.fromJson(reader)
          // An explicit JSON null is rejected for every key, because none of these adapters'
          // targets accepts null.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask = mask and (1.inv())
        }
        1 -> {
          name = this.stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask = mask and (2.inv())
        }
        2 -> {
          desc = this.stringAdapter.fromJson(reader)
          if (desc == null) {
            throw Util.unexpectedNull("desc", "desc", reader)
          }
          mask = mask and (4.inv())
        }
        3 -> {
          points = this.intAdapter.fromJson(reader)
          if (points == null) {
            throw Util.unexpectedNull("points", "points", reader)
          }
          mask = mask and (8.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared, so every key appeared. For example, an
    // object with only id and name leaves the mask at 0xfffffffc, so the reflective path below
    // runs and the constructor's defaults fill desc and points.
    if (mask == 0xfffffff0.toInt() ) {
      // All parameters with defaults are set, invoke the constructor directly
      return NewTimelineBoostedEventResponse(
        id = id!!,
        name = name!!,
        desc = desc!!,
        points = points!!
      )
    }
    val localConstructor: Constructor<NewTimelineBoostedEventResponse> = this.constructorRef ?:
        NewTimelineBoostedEventResponse::class.java.getDeclaredConstructor(Long::class.java,
        String::class.java, String::class.java, Int::class.java, Int::class.java,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Keys that were not read pass their placeholder value, and the mask tells the constructor to
    // replace them with defaults; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
      id,
      name,
      desc,
      points,
      mask,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NewTimelineBoostedEventResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.longAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("desc")
    this.stringAdapter.toJson(writer, value_.desc)
    writer.name("points")
    this.intAdapter.toJson(writer, value_.points)
    writer.endObject()
  }
}
