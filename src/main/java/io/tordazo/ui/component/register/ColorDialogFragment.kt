/*
 * Shows a grid of team colours in a dialog and reports the chosen one to the hosting activity.
 * newInstance puts the colour list and a picker id into the arguments, and onCreate refuses to run
 * without the list. onViewCreated fills a four-column grid and chooses the title by checking
 * whether the picker id equals R.id.colorMainView. Clicking an item parses its colour string and
 * sends it, with the same picker id, to the activity's selectPickerColor, then closes the dialog.
 * The close button only dismisses.
 */
package io.tordazo.ui.component.register

import android.content.Context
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

class ColorDialogFragment : DialogFragment(), OnItemClickListener, View.OnClickListener {
    private lateinit var adapter: ColorAdapter
    /**
     * Set in onAttach and held weakly, so if the activity is gone get() returns null and the
     * selection is silently dropped.
     */
    private var activityCallbacks: WeakReference<TeamActivityCallbacks>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement TeamActivityCallbacks; attaching to any other context
        // throws IllegalStateException.
        activityCallbacks =
                WeakReference(context as? TeamActivityCallbacks
                        ?: throw IllegalStateException("TeamActivity should be parent"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing colour list means the fragment was built without newInstance, so it fails
        // immediately instead of crashing later in onViewCreated.
        if (arguments?.getParcelableArrayList<TeamColor>(ARG_COLORS) == null) {
            throw IllegalArgumentException("Should be instantiated via newInstance method")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Removes the dialog's title bar and makes its window background transparent, so only the
        // inflated layout's own background is visible.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_color_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before addItems, because adapter is lateinit; it uses requireView, which works
        // here because the view already exists.
        initAdapter()
        // The onCreate check guarantees the list is present, so the !! does not throw here.
        adapter.addItems(arguments?.getParcelableArrayList(ARG_COLORS)!!)
        // Only R.id.colorMainView gets the main-colour title; any other id, including a missing
        // one read as 0, gets the detail title.
        val titleRes: Int = if (arguments?.getInt(ARG_PICKER_ID) == R.id.colorMainView) {
            R.string.app_create_team_main_color_popup_title
        } else {
            R.string.app_create_team_detail_color_popup_title
        }
        view.findViewById<TextView>(R.id.title).text = getString(titleRes)
        view.findViewById<ImageView>(R.id.closeButton).setOnClickListener(this)
    }

    override fun onItemClick(position: Int) {
        val color = adapter.getItem(position)
        arguments?.let {
            val pickerId = it.getInt(ARG_PICKER_ID)
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, such
            // as one lacking a leading '#'.
            activityCallbacks?.get()?.selectPickerColor(Color.parseColor(color.color), pickerId)
        }
        dismiss()
    }

    override fun onClick(v: View?) {
        dismiss()
    }

    private fun initAdapter() {
        // Four columns, so for example ten colours fill three rows of 4, 4 and 2.
        val manager = GridLayoutManager(context, 4)
        adapter = ColorAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.colorsRecycler).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.colorsRecycler).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.colorsRecycler).adapter = adapter
    }

    companion object {
        private const val ARG_COLORS = "arg_colors"
        private const val ARG_PICKER_ID = "arg_picker_id"
        /**
         * pickerId is passed back unchanged to selectPickerColor, so the activity can tell which
         * picker to update.
         */
        fun newInstance(colors: ArrayList<TeamColor>, pickerId: Int): ColorDialogFragment {
            val colorFragment = ColorDialogFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_PICKER_ID, pickerId)
            bundle.putParcelableArrayList(ARG_COLORS, colors)
            colorFragment.arguments = bundle
            return colorFragment
        }
    }
}
