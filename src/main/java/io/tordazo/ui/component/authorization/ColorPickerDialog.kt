/*
 * Shows a four-column grid of team colors in a titleless dialog and reports the tapped color to
 * the hosting screen. newInstance sets the colors, the picker id and a weak callback reference.
 * onViewCreated builds the adapter, loads the colors and picks the title from the picker id, and
 * onItemClick parses the tapped color and dismisses.
 */
package io.tordazo.ui.component.authorization

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.data.dto.register.TeamColor
import io.tordazo.ui.adapter.ColorAdapter
import io.tordazo.ui.listener.OnItemClickListener
import io.tordazo.ui.listener.TeamActivityCallbacks

import java.lang.ref.WeakReference

class ColorPickerDialog : DialogFragment(), OnItemClickListener {
    companion object {
        fun newInstance(
            colors: ArrayList<TeamColor>,
            pickerId: Int,
            activityCallbacks: TeamActivityCallbacks
        ): ColorPickerDialog {
            val fragment = ColorPickerDialog()
            fragment.colors = colors
            fragment.pickerId = pickerId
            // Held weakly so the dialog does not keep the callbacks alive; if the referent is
            // gone, close and item taps only dismiss.
            fragment.activityCallbacks = WeakReference(activityCallbacks)
            return fragment
        }
    }

    private var activityCallbacks: WeakReference<TeamActivityCallbacks>? = null
    private var colors = ArrayList<TeamColor>()
    /**
     * Defaults to the main-color picker, so an instance built without newInstance shows the
     * main-color title.
     */
    private var pickerId = R.id.colorMainView

    private lateinit var adapter: ColorAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window features must be requested before the dialog's content is set, which is why this
        // runs here; the transparent background lets the layout's own shape show.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_color_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before addItems, because adapter is lateinit and stays unset until initAdapter
        // assigns it.
        initAdapter()
        adapter.addItems(colors)
        val title =
            if (pickerId == R.id.colorMainView) {
                R.string.app_create_team_main_color_popup_title
            } else {
                R.string.app_create_team_detail_color_popup_title
            }
        requireView().findViewById<TextView>(R.id.title).text = getString(title)
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            activityCallbacks?.get()?.onCloseClick()
            this.dismiss()
        }
    }

    override fun onItemClick(position: Int) {
        val color = adapter.getItem(position)
        // Color.parseColor turns the stored string, e.g. "#FF0000", into an int and throws
        // IllegalArgumentException for text it cannot parse; pickerId tells the receiver which
        // picker made the choice.
        activityCallbacks?.get()?.selectPickerColor(Color.parseColor(color.color), pickerId)
        this.dismiss()
    }

    private fun initAdapter() {
        // Four columns: ten colors, for example, fill three rows of 4, 4 and 2.
        val layoutManager = GridLayoutManager(context, 4)
        adapter = ColorAdapter(this@ColorPickerDialog)
        requireView().findViewById<RecyclerView>(R.id.colorsRecycler).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.colorsRecycler).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.colorsRecycler).adapter = adapter
    }
}
