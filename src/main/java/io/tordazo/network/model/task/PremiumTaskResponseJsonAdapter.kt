/*
 * Converts PremiumTaskResponse to and from JSON with Moshi, passing each field to an adapter taken
 * from the Moshi instance at construction. fromJson reads names in any order, skips unknown ones,
 * and records in a bit mask which fields were present. When a field is missing, its constructor
 * default is applied through a constructor that is found by reflection and then cached. toJson
 * writes taskStatus and hands results to its adapter even when it is null.
 */
package io.tordazo.network.model.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.tordazo.data.dto.dashboard.quest.QuestResults

import java.lang.reflect.Constructor

class PremiumTaskResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PremiumTaskResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("taskStatus", "results")

  private val taskStatusAdapter: JsonAdapter<TaskStatus> = moshi.adapter(TaskStatus::class.java,
      emptySet(), "taskStatus")

  private val nullableQuestResultsAdapter: JsonAdapter<QuestResults?> =
      moshi.adapter(QuestResults::class.java, emptySet(), "results")

  @Volatile
  private var constructorRef: Constructor<PremiumTaskResponse>? = null

  override fun fromJson(reader: JsonReader): PremiumTaskResponse {
    var taskStatus: TaskStatus? = null
    var results: QuestResults? = null
    // Each cleared bit marks a field seen: bit 0 for taskStatus, bit 1 for results; both present
    // gives -1 & 0xfffffffe & 0xfffffffd = 0xfffffffc.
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
          // An explicit JSON null for taskStatus throws instead of taking the PENDING default.
          taskStatus = taskStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskStatus", "taskStatus",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null here is accepted and still counts as present, clearing bit 1.
          results = nullableQuestResultsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PremiumTaskResponse(
          taskStatus = taskStatus as TaskStatus,
          results = results
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PremiumTaskResponse> =
          this.constructorRef ?:
          PremiumTaskResponse::class.java.getDeclaredConstructor(TaskStatus::class.java,
          QuestResults::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits mark missing fields that take their declared defaults; for example, JSON with
      // only results leaves mask 0xfffffffd, so bit 0 is set and taskStatus becomes PENDING.
      return localConstructor.newInstance(
          taskStatus,
          results,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws rather than being written as JSON null; wrapping with nullSafe() handles
   * nulls.
   */
  override fun toJson(writer: JsonWriter, value_: PremiumTaskResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taskStatus")
    taskStatusAdapter.toJson(writer, value_.taskStatus)
    writer.name("results")
    nullableQuestResultsAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PremiumTaskResponse").append(')')
  }
}
