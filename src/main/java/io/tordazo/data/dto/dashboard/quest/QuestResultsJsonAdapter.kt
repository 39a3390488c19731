/*
 * Reads and writes QuestResults as a JSON object with the keys "quests", "rewards" and "cards",
 * each a list handled by its own Moshi adapter. fromJson walks the object once, keeps each known
 * key in a local, clears that key's mask bit, and skips unknown keys. If all three keys appeared,
 * it calls the constructor directly. Otherwise it passes the mask to the defaults constructor,
 * which is looked up by reflection once and cached, so absent lists receive their declared empty
 * defaults. toJson always writes all three keys in this order.
 */
package io.tordazo.data.dto.dashboard.quest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.tordazo.network.model.booster.cards.BoosterCardResponse
import java.lang.reflect.Constructor

class QuestResultsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuestResults>() {
  /**
   * The order here gives the selectName results 0, 1 and 2 that fromJson matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("quests", "rewards", "cards")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "quests")

  private val listOfQuestRewardAdapter: JsonAdapter<List<QuestReward>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestReward::class.java),
      emptySet(), "rewards")

  private val listOfBoosterCardResponseAdapter: JsonAdapter<List<BoosterCardResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BoosterCardResponse::class.java), emptySet(), "cards")

  /**
   * Caches the reflective constructor; concurrent first calls may both look it up, which only
   * repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<QuestResults>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("QuestResults").append(')')
  }

  override fun fromJson(reader: JsonReader): QuestResults {
    var quests: List<String>? = null
    var rewards: List<QuestReward>? = null
    var cards: List<BoosterCardResponse>? = null
    // Each cleared bit marks a property read from JSON; set bits fall back to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A present but null list throws; only an absent key falls back to the empty default.
            quests = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quests",
                "quests", reader)
            mask0 = mask0 and (1).inv()
        }
        1 -> {
            rewards = listOfQuestRewardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewards",
                "rewards", reader)
            mask0 = mask0 and (2).inv()
        }
        2 -> {
            cards = listOfBoosterCardResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards",
                "cards", reader)
            mask0 = mask0 and (4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 1, 2 and 4 cleared, so all three keys were seen. For example, if only
    // "rewards" is present, the mask is -1 and inv(2), which is -3. The else branch then runs, and
    // quests and cards get empty lists.
    if (mask0 == -8) {
      return QuestResults(
          quests = quests!!,
          rewards = rewards!!,
          cards = cards!!
      )
    } else {
      // The parameter types must match the defaults constructor exactly: three lists, the int
      // mask, then the marker.
      val localConstructor: Constructor<QuestResults> = this.constructorRef ?:
          QuestResults::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter, which only serves to select this
      // constructor.
      return localConstructor.newInstance(
          quests,
          rewards,
          cards,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: QuestResults?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quests")
    listOfStringAdapter.toJson(writer, value_.quests)
    writer.name("rewards")
    listOfQuestRewardAdapter.toJson(writer, value_.rewards)
    writer.name("cards")
    listOfBoosterCardResponseAdapter.toJson(writer, value_.cards)
    writer.endObject()
  }
}
