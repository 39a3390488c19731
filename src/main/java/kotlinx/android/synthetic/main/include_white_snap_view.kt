package kotlinx.android.synthetic.main.include_white_snap_view.view

import android.view.View
import io.tordazo.R
import io.tordazo.ui.custom.SnapRecyclerView

/**
 * Views of include_white_snap_view read by id under the view that holds them, as the Kotlin
 * Android Extensions plugin offered them.
 */
val View.snapRecyclerView: SnapRecyclerView
    get() = findViewById(R.id.snapRecyclerView)
