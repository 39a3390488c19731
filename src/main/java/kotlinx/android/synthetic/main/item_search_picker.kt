package kotlinx.android.synthetic.main.item_search_picker.view

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import io.tordazo.R

/**
 * Views of item_search_picker read by id under the view that holds them, as the Kotlin Android
 * Extensions plugin offered them.
 */
val View.search: EditText
    get() = findViewById(R.id.search)

val View.searchView: FrameLayout
    get() = findViewById(R.id.searchView)

val View.searchViewClose: ImageView
    get() = findViewById(R.id.searchViewClose)
