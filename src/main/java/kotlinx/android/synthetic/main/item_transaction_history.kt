package kotlinx.android.synthetic.main.item_transaction_history.view

import android.view.View
import android.widget.TextView
import io.tordazo.R

/**
 * Views of item_transaction_history read by id under the view that holds them, as the Kotlin
 * Android Extensions plugin offered them.
 */
val View.ivStatus: View
    get() = findViewById(R.id.ivStatus)

val View.tvEndOfList: View
    get() = findViewById(R.id.tvEndOfList)

val View.tvSign: TextView
    get() = findViewById(R.id.tvSign)

val View.tvStatus: TextView
    get() = findViewById(R.id.tvStatus)

val View.tvTime: TextView
    get() = findViewById(R.id.tvTime)

val View.tvType: TextView
    get() = findViewById(R.id.tvType)

val View.tvValue: TextView
    get() = findViewById(R.id.tvValue)
