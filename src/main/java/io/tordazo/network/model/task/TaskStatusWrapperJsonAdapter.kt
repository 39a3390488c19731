/*
 * Converts TaskStatusWrapper to and from JSON with Moshi, reading only the taskIds field and
 * skipping any other name. A one-bit mask records whether taskIds appeared. If it did, the class
 * constructor is called directly; otherwise a cached, reflectively found defaults constructor
 * supplies the empty-list default. toJson always writes the taskIds name.
 */
package io.tordazo.network.model.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TaskStatusWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TaskStatusWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("taskIds")

  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "taskIds")

  @Volatile
  private var constructorRef: Constructor<TaskStatusWrapper>? = null

  override fun fromJson(reader: JsonReader): TaskStatusWrapper {
    var taskIds: List<Long>? = null
    // Bit 0 is cleared once taskIds is read, so the mask ends as 0xfffffffe when present and stays
    // -1 when absent.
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
          // A JSON null list throws instead of falling back to the empty default; an empty array
          // is accepted.
          taskIds = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskIds",
              "taskIds", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TaskStatusWrapper(
          taskIds = taskIds as List<Long>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TaskStatusWrapper> =
          this.constructorRef ?:
          TaskStatusWrapper::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Reached only when taskIds was absent, so mask -1 tells the defaults constructor to use the
      // empty list.
      localConstructor.newInstance(
          taskIds,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TaskStatusWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taskIds")
    listOfLongAdapter.toJson(writer, value_.taskIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TaskStatusWrapper").append(')')
  }
}
