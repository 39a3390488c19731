/*
 * Converts TaskStatuses to and from JSON with Moshi, reading and writing the map through an
 * adapter for Map<Long, String> obtained from Moshi. fromJson ignores unknown names and records in
 * bit 0 of a mask whether taskStatuses appeared. If it did, the constructor is called directly;
 * otherwise the defaults constructor is looked up, cached and invoked so the empty HashMap default
 * applies.
 */
package io.tordazo.network.model.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TaskStatusesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TaskStatuses>() {
  private val options: JsonReader.Options = JsonReader.Options.of("taskStatuses")

  private val mapOfLongStringAdapter: JsonAdapter<Map<Long, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java,
      Long::class.javaObjectType, String::class.java), emptySet(), "taskStatuses")

  @Volatile
  private var constructorRef: Constructor<TaskStatuses>? = null

  override fun fromJson(reader: JsonReader): TaskStatuses {
    var taskStatuses: Map<Long, String>? = null
    // Starts at -1 with every bit set; reading taskStatuses clears bit 0, giving 0xfffffffe.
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
          // A JSON null map throws rather than becoming an empty map, while an empty object is
          // accepted.
          taskStatuses = mapOfLongStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("taskStatuses", "taskStatuses", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TaskStatuses(
          taskStatuses = taskStatuses as Map<Long, String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TaskStatuses> =
          this.constructorRef ?:
          TaskStatuses::class.java.getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Only reached when taskStatuses was absent: mask stays -1, so the defaults constructor
      // builds an empty HashMap.
      localConstructor.newInstance(
          taskStatuses,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value; otherwise it always writes the taskStatuses name, even for an empty
   * map.
   */
  override fun toJson(writer: JsonWriter, value_: TaskStatuses?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taskStatuses")
    mapOfLongStringAdapter.toJson(writer, value_.taskStatuses)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TaskStatuses").append(')')
  }
}
