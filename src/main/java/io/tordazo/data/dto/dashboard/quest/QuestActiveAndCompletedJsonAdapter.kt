/*
 * Converts JSON objects to and from QuestActiveAndCompleted, whose three keys each hold a Quest
 * list and share one list adapter. fromJson reads whichever keys are present and clears one bit in
 * a mask for each key it reads. If all three keys were read, it calls the plain constructor.
 * Otherwise it calls Kotlin's defaults constructor, which it looks up once by reflection and then
 * caches, so absent lists take their declared defaults. toJson writes the three lists back in a
 * fixed order.
 */
package io.tordazo.data.dto.dashboard.quest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestActiveAndCompletedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestActiveAndCompleted>() {
    /**
     * selectName returns a key's index in this order, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "completed",
        "bonus")

    private val listOfQuestAdapter: JsonAdapter<List<Quest>> = moshi.adapter(Types.newParameterizedType(List::class.java, Quest::class.java), emptySet(),
        "active")

    
    /**
     * Caches the reflective lookup. Concurrent first calls may each look it up, and the last store
     * is kept.
     */
    @Volatile
    private var constructorRef: Constructor<QuestActiveAndCompleted>? = null

    override fun toString(): String {
        // 45 is the exact length of the result: 21 characters for the prefix, 23 for the class
        // name and 1 for the bracket.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("QuestActiveAndCompleted").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): QuestActiveAndCompleted {
        var active: List<Quest>? = null
        var completed: List<Quest>? = null
        var bonus: List<Quest>? = null
        // All bits start set. Reading a key clears its bit (1, 2 or 4). A bit left set tells the
        // defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // active
                    active = listOfQuestAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("active", "active", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    // completed
                    completed = listOfQuestAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("completed", "completed", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    // bonus
                    bonus = listOfQuestAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("bonus", "bonus", reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its low three bits cleared, so all three lists were read and the !!
        // assertions hold. If only active and bonus arrive, mask0 is -6, and the set bit 1 sends
        // completed to its default.
        if (mask0 == -8) {
            return QuestActiveAndCompleted(
                active!!,
                completed!!,
                bonus!!
            )
        } else {
            val localConstructor: Constructor<QuestActiveAndCompleted> =
                this.constructorRef ?:
                        QuestActiveAndCompleted::class.java.getDeclaredConstructor(List::class.java,
                            List::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent lists go in as null, and the set mask bits replace them with defaults. The
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                active,
                completed,
                bonus,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuestActiveAndCompleted?) {
        // Refuses null. Callers must wrap the adapter with nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        listOfQuestAdapter.toJson(writer, value_.active)
        writer.name("completed")
        listOfQuestAdapter.toJson(writer, value_.completed)
        writer.name("bonus")
        listOfQuestAdapter.toJson(writer, value_.bonus)
        writer.endObject()
    }
}
