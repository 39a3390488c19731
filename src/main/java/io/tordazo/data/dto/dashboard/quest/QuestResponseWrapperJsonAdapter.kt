/*
 * Converts QuestResponseWrapper to and from a JSON object with a single "quests" array, and
 * delegates the list elements to an adapter obtained from Moshi. Reading stores the array in a
 * local and notes in a bit mask whether the key appeared. If it did, the primary constructor is
 * called directly. If it did not, the defaults constructor is found by reflection, cached, and
 * called instead. Writing always emits the "quests" key.
 */
package io.tordazo.data.dto.dashboard.quest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestResponseWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuestResponseWrapper>() {
  /**
   * selectName returns 0 for "quests" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("quests")

  private val listOfQuestAdapter: JsonAdapter<List<Quest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Quest::class.java), emptySet(),
      "quests")

  /**
   * Holds the reflective constructor after its first lookup; if two threads race on the first
   * read, both only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<QuestResponseWrapper>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("QuestResponseWrapper").append(')')
  }

  override fun fromJson(reader: JsonReader): QuestResponseWrapper {
    var quests: List<Quest>? = null
    // Each cleared bit marks a property read from JSON; set bits fall back to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for "quests" throws; it does not fall back to a default.
            quests = listOfQuestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quests",
                "quests", reader)
            mask0 = mask0 and (1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 0 cleared is -2, which means "quests" was read and is non-null.
    if (mask0 == -2) {
      return QuestResponseWrapper(
          quests = quests!!
      )
    } else {
      // The Kotlin defaults constructor takes the properties, the mask and a marker; a set bit
      // makes it use the declared default for that parameter.
      val localConstructor: Constructor<QuestResponseWrapper> = this.constructorRef ?:
          QuestResponseWrapper::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // When the key was absent, quests is still null here and mask 0 is -1, so the constructor
      // supplies the default.
      return localConstructor.newInstance(
          quests,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: QuestResponseWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quests")
    listOfQuestAdapter.toJson(writer, value_.quests)
    writer.endObject()
  }
}
