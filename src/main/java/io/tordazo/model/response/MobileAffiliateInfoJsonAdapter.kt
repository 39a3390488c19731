/*
 * Converts MobileAffiliateInfo to and from a JSON object. fromJson matches each key to an index in
 * options and decodes it with a per-type adapter. It also clears one bit of mask0 for each field
 * it reads. If every field was present, it calls the primary constructor directly. Otherwise it
 * calls Kotlin's synthetic defaults constructor by reflection, caches that constructor in
 * constructorRef, and passes the mask so that missing fields take their declared defaults. toJson
 * writes all seven keys in a fixed order.
 */
package io.tordazo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.enums.KYCStatus
import java.lang.reflect.Constructor

class MobileAffiliateInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobileAffiliateInfo>() {
    @Volatile
    private var constructorRef: Constructor<MobileAffiliateInfo>? = null

    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * branches 0 to 6 in fromJson.
     */
    private val options = JsonReader.Options.of(
        "mobileAffiliateMatch",
        "mobileStatus",
        "referrer",
        "source",
        "campaign",
        "affiliateId",
        "mauticId",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "mobileAffiliateMatch")

    private val kYCStatusAdapter: JsonAdapter<KYCStatus> =
        moshi.adapter(KYCStatus::class.java, emptySet(), "mobileStatus")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "referrer")

    /**
     * This adapter is shared by affiliateId and mauticId. The third argument only names the field
     * that Moshi reports in its messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "affiliate_id")

    override fun toString(): String = "GeneratedJsonAdapter(MobileAffiliateInfo)"

    override fun fromJson(reader: JsonReader): MobileAffiliateInfo {
        // The initial false is ignored when the key is absent, because bit 0 stays set and the
        // defaults constructor then uses the declared default.
        var mobileAffiliateMatch: Boolean? = false
        var mobileStatus: KYCStatus? = null
        var referrer: String? = null
        var source: String? = null
        var campaign: String? = null
        var affiliateId: String? = null
        var mauticId: String? = null
        // Each cleared bit marks a field that was read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    // An explicit JSON null for a non-null field throws the exception that
                    // unexpectedNull builds, naming the key and the reader's path.
                    mobileAffiliateMatch = booleanAdapter.fromJson(reader)
                    if (mobileAffiliateMatch == null) {
                        throw Util.unexpectedNull(
                            "mobileAffiliateMatch",
                            "mobileAffiliateMatch",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    mobileStatus = kYCStatusAdapter.fromJson(reader)
                    if (mobileStatus == null) {
                        throw Util.unexpectedNull("mobileStatus", "mobileStatus", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    referrer = stringAdapter.fromJson(reader)
                    if (referrer == null) {
                        throw Util.unexpectedNull("referrer", "referrer", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    source = stringAdapter.fromJson(reader)
                    if (source == null) {
                        throw Util.unexpectedNull("source", "source", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    campaign = stringAdapter.fromJson(reader)
                    if (campaign == null) {
                        throw Util.unexpectedNull("campaign", "campaign", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    // A JSON null is accepted here and still clears the bit, so the field is
                    // passed as given, not defaulted.
                    affiliateId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    mauticId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                -1 -> {
                    // For an unknown key, both its name and its value are consumed so the loop can
                    // continue at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all seven fields were read, bits 0 to 6 are cleared, leaving 0xffffff80. Example: if
        // only mobileStatus is missing, bit 1 stays set, giving 0xffffff82, and the else branch
        // runs.
        return if (mask0 == 0xffffff80.toInt()) {
            MobileAffiliateInfo(
                mobileAffiliateMatch as Boolean,
                mobileStatus as KYCStatus,
                referrer as String,
                source as String,
                campaign as String,
                affiliateId,
                mauticId,
            )
        } else {
            // This parameter list must match the synthetic constructor exactly: the seven declared
            // types, then the Int mask, then the DefaultConstructorMarker. Any difference makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor: Constructor<MobileAffiliateInfo> = this.constructorRef
                ?: MobileAffiliateInfo::class.java.getDeclaredConstructor(
                    java.lang.Boolean.TYPE,
                    KYCStatus::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For each set bit, the passed argument is replaced by its default; in the mask
            // 0xffffff82, mobileStatus becomes KYCStatus.UNVERIFIED. The trailing null fills the
            // marker parameter.
            localConstructor
                .newInstance(
                    mobileAffiliateMatch,
                    mobileStatus,
                    referrer,
                    source,
                    campaign,
                    affiliateId,
                    mauticId,
                    mask0,
                    null
                )
        }
    }

    /**
     * A null value is rejected here; callers who need null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MobileAffiliateInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobileAffiliateMatch")
        booleanAdapter.toJson(writer, value_.mobileAffiliateMatch)
        writer.name("mobileStatus")
        kYCStatusAdapter.toJson(writer, value_.mobileStatus)
        writer.name("referrer")
        stringAdapter.toJson(writer, value_.referrer)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("campaign")
        stringAdapter.toJson(writer, value_.campaign)
        writer.name("affiliateId")
        nullableStringAdapter.toJson(writer, value_.affiliate_id)
        writer.name("mauticId")
        nullableStringAdapter.toJson(writer, value_.mauticId)
        writer.endObject()
    }
}
