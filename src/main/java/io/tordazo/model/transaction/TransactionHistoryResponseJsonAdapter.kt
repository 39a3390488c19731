/*
 * Reads and writes a TransactionHistoryResponse as a JSON object whose only handled key is
 * "transactions", and it hands that key's list of TransactionInfo values to a list adapter. Every
 * other key is skipped on read, and no other key is written.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TransactionHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionHistoryResponse>() {


    private val options: JsonReader.Options = JsonReader.Options.of("transactions")

    /**
     * Built from a parameterized List<TransactionInfo> type so that Moshi supplies an adapter for
     * the elements.
     */
    private val listOfTransactionInfoAdapter: JsonAdapter<List<TransactionInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TransactionInfo::class.java),
        emptySet(),
        "transactionInfo")


    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("TransactionHistoryResponse)")
    }

    override fun fromJson(reader: JsonReader): TransactionHistoryResponse {
        var transactions: List<TransactionInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null for the list fails here.
                    transactions = listOfTransactionInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "transactionInfo",
                        "transactions",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key also fails, and no empty list is put in its place, because the property
        // has no default.
        return TransactionHistoryResponse(
            transactionInfo = transactions ?: throw Util.missingProperty(
                "transactionInfo",
                "transactions",
                reader
            )
        )
    }

    /**
     * Refuses a null object and writes only the list under its JSON key.
     */
    override fun toJson(writer: JsonWriter, value_: TransactionHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactions")
        listOfTransactionInfoAdapter.toJson(writer, value_.transactionInfo)
        writer.endObject()
    }
}
