/*
 * Converts PageWrapper to and from a JSON object with the keys count, page and pageSize. fromJson
 * uses a bitmask to track which keys it saw. If all three were present it calls the plain
 * constructor; otherwise it calls Kotlin's defaults constructor, so missing fields keep 0. toJson
 * always writes all three keys.
 */
package io.tordazo.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageWrapper>() {
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PageWrapper").append(')')
  }

  /**
   * The order of these names sets the indices that selectName returns in fromJson: 0 is count, 1
   * is page and 2 is pageSize, while -1 means any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "page", "pageSize")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  /**
   * Cached after the first reflective lookup and reused on later calls.
   */
  @Volatile
  private var constructorRef: Constructor<PageWrapper>? = null

  public override fun fromJson(reader: JsonReader): PageWrapper {
    var count: Int = 0
    var page: Int = 0
    var pageSize: Int = 0
    // Each key that is read clears one bit: count clears 1, page clears 2 and pageSize clears 4.
    // For example, if only page is present the mask ends as -1 and ~2, so the defaults constructor
    // gives count and pageSize the value 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected here instead of being replaced by the default, and page and
          // pageSize are handled the same way.
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
              "pageSize", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only once all three keys have been read.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      return PageWrapper(count = count, page = page, pageSize = pageSize,)
    } else {
      // Reflectively invoke the synthetic defaults constuctor without DefaultConstructorMarker
      val localConstructor: Constructor<PageWrapper> = this.constructorRef ?:
          PageWrapper::class.java.getDeclaredConstructor(Int::class.java, Int::class.java, Int::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(count, page, pageSize, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PageWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("pageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.endObject()
  }
}
