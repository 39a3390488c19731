/*
 * Converts NewTimelineEventResponse to and from a JSON object with eleven keys, handing each value
 * to a Moshi adapter chosen by its type and nullability. fromJson reads the keys in any order into
 * locals and clears one mask bit for each of the ten keys whose parameter has a default. match is
 * read but not tracked in the mask. If all ten tracked keys were present, it calls the constructor
 * directly; otherwise it calls a cached synthetic constructor that applies the class defaults for
 * the bits still set. toJson writes all eleven keys in declaration order.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.tordazo.data.dto.dashboard.TimelineEventType
import java.lang.reflect.Constructor

public class NewTimelineEventResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewTimelineEventResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name", "sort",
      "time", "expiredTime", "points", "player", "img", "cards", "match")

  /**
   * Used only for id; it accepts and returns null, so id can be decoded as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableTimelineEventTypeAdapter: JsonAdapter<TimelineEventType?> =
      moshi.adapter(TimelineEventType::class.java, emptySet(), "type")

  /**
   * A non-null String adapter shared by name, player and img.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Shared by sort and points; longAdapter below likewise serves both time and expiredTime.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sort")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

  /**
   * Built from a parameterized List type so that Moshi resolves an adapter for the element type
   * rather than for a raw list.
   */
  private val listOfNewTimelineBoostedEventResponseAdapter:
      JsonAdapter<List<NewTimelineBoostedEventResponse>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, NewTimelineBoostedEventResponse::class.java), emptySet(), "cards")

  private val nullableTimelineEventMatchResponseAdapter: JsonAdapter<TimelineEventMatchResponse?> =
      moshi.adapter(TimelineEventMatchResponse::class.java, emptySet(), "match")

  /**
   * Filled on the first decode that has a missing tracked key; a race between threads only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NewTimelineEventResponse>? = null

  /**
   * 46 is the exact length of the built text: 21 characters for the prefix, 24 for the class name
   * and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NewTimelineEventResponse").append(')') }

  public override fun fromJson(reader: JsonReader): NewTimelineEventResponse {
    var id: String? = null
    var type: TimelineEventType? = null
    var name: String? = null
    // Locals with primitive types start at zero rather than null because the reflective call
    // passes them to int and long parameters, which reject null even when the mask tells the
    // constructor to ignore them.
    var sort: Int? = 0
    var time: Long? = 0L
    var expiredTime: Long? = 0L
    var points: Int? = 0
    var player: String? = null
    var img: String? = null
    var cards: List<NewTimelineBoostedEventResponse>? = null
    var match: TimelineEventMatchResponse? = null
    // Bits 0x1 through 0x200 track keys 0 through 9 in options order; a set bit means that key was
    // not seen.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // There is no null check for id or type, and the bit is still cleared. So "id": null
          // yields a null id, whereas a missing id yields the default empty string.
          id = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          type = this.nullableTimelineEventTypeAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          name = this.stringAdapter.fromJson(reader)
          // For the non-null properties, an explicit JSON null throws a JsonDataException that
          // names the key and the reader's path.
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask = mask and (4.inv())
        }
        3 -> {
          sort = this.intAdapter.fromJson(reader)
          if (sort == null) {
            throw Util.unexpectedNull("sort", "sort", reader)
          }
          mask = mask and (8.inv())
        }
        4 -> {
          time = this.longAdapter.fromJson(reader)
          if (time == null) {
            throw Util.unexpectedNull("time", "time", reader)
          }
          mask = mask and (0x10.inv())
        }
        5 -> {
          expiredTime = this.longAdapter.fromJson(reader)
          if (expiredTime == null) {
            throw Util.unexpectedNull("expiredTime", "expiredTime", reader)
          }
          mask = mask and (0x20.inv())
        }
        6 -> {
          points = this.intAdapter.fromJson(reader)
          if (points == null) {
            throw Util.unexpectedNull("points", "points", reader)
          }
          mask = mask and (0x40.inv())
        }
        7 -> {
          player = this.stringAdapter.fromJson(reader)
          if (player == null) {
            throw Util.unexpectedNull("player", "player", reader)
          }
          mask = mask and (0x80.inv())
        }
        8 -> {
          img = this.stringAdapter.fromJson(reader)
          if (img == null) {
            throw Util.unexpectedNull("img", "img", reader)
          }
          mask = mask and (0x100.inv())
        }
        9 -> {
          cards = this.listOfNewTimelineBoostedEventResponseAdapter.fromJson(reader)
          if (cards == null) {
            throw Util.unexpectedNull("cards", "cards", reader)
          }
          mask = mask and (0x200.inv())
        }
        10 -> {
          match = this.nullableTimelineEventMatchResponseAdapter.fromJson(reader)
          // $mask is unchanged here because this property is nullable, so we allow it to remain the default null value.
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has the low ten bits cleared, so this branch requires every key except match. For
    // example, an object holding only name and match gives a mask of 0xfffffffb, so the reflective
    // path runs and id, type, sort and the other tracked properties take their defaults.
    if (mask == 0xfffffc00.toInt() ) {
      // All parameters with defaults are set, invoke the constructor directly
      return NewTimelineEventResponse(
        id = id,
        type = type,
        name = name!!,
        sort = sort!!,
        time = time!!,
        expiredTime = expiredTime!!,
        points = points!!,
        player = player!!,
        img = img!!,
        cards = cards!!,
        match = match
      )
    }
    // The parameter list mirrors the eleven properties, followed by the int mask and the marker
    // type; any change to the class's parameters must be matched here and in the newInstance
    // arguments.
    val localConstructor: Constructor<NewTimelineEventResponse> = this.constructorRef ?:
        NewTimelineEventResponse::class.java.getDeclaredConstructor(String::class.java,
        TimelineEventType::class.java, String::class.java, Int::class.java, Long::class.java,
        Long::class.java, Int::class.java, String::class.java, String::class.java,
        List::class.java, TimelineEventMatchResponse::class.java, Int::class.java,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      id,
      type,
      name,
      sort,
      time,
      expiredTime,
      points,
      player,
      img,
      cards,
      match,
      mask,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NewTimelineEventResponse?): Unit {
    // A null value is refused outright; writing nulls requires wrapping this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null values of id, type and match are passed to adapters that accept null.
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, value_.id)
    writer.name("type")
    this.nullableTimelineEventTypeAdapter.toJson(writer, value_.type)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("sort")
    this.intAdapter.toJson(writer, value_.sort)
    writer.name("time")
    this.longAdapter.toJson(writer, value_.time)
    writer.name("expiredTime")
    this.longAdapter.toJson(writer, value_.expiredTime)
    writer.name("points")
    this.intAdapter.toJson(writer, value_.points)
    writer.name("player")
    this.stringAdapter.toJson(writer, value_.player)
    writer.name("img")
    this.stringAdapter.toJson(writer, value_.img)
    writer.name("cards")
    this.listOfNewTimelineBoostedEventResponseAdapter.toJson(writer, value_.cards)
    writer.name("match")
    this.nullableTimelineEventMatchResponseAdapter.toJson(writer, value_.match)
    writer.endObject()
  }
}
