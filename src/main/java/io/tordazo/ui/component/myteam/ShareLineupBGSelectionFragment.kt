/*
 * A full-screen dialog lets the user pick a background for sharing a lineup from a two-column grid
 * and toggle whether the team jersey is shown. newInstance stores the starting jersey flag,
 * current background, image list and a weakly held callback in fields, and onViewCreated then
 * builds the screen in a fixed order. Taps in the grid only change the pending selection. The
 * preview button sends that selection and the jersey flag to the callback and then dismisses; the
 * close icon dismisses without reporting anything.
 */
package io.tordazo.ui.component.myteam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.myteam.LineupShareBGImage
import io.tordazo.databinding.DialogTeamDisplayedSelectBgBinding
import io.tordazo.utils.ScreenRecordUtils
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class ShareLineupBGSelectionFragment : Hilt_ShareLineupBGSelectionFragment(),
    LineupShareBGImageListAdapter.SelectBackgroundListener {

    @Inject
    lateinit var localStorage: LocalStorage

    private lateinit var binding: DialogTeamDisplayedSelectBgBinding
    private var adapter: LineupShareBGImageListAdapter? = null

    /**
     * Starts as true but is replaced by the value passed to newInstance.
     */
    private var isShowJersey: Boolean = true
    private var currentBg: LineupShareBGImage? = null
    val bgImages: ArrayList<LineupShareBGImage> = arrayListOf()
    /**
     * The weak reference lets the caller be garbage-collected while the dialog is open; if that
     * happens, preview reports nothing but still dismisses.
     */
    private var listener: WeakReference<SelectBackgroundListener>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.attributes?.windowAnimations = R.style.DialogFaceAndScaleAnimation
        binding = DialogTeamDisplayedSelectBgBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initTeamInfo()
        initAdapter()
    }

    /**
     * Runs once at setup and again after every toggle, so the radio button and the jersey opacity
     * (1.0 when shown, 0.1 when hidden) always match isShowJersey.
     */
    private fun initView() {
        ScreenRecordUtils.changeToWireFrameMode()

        binding.rbSelectBg.isChecked = isShowJersey

        if (isShowJersey) binding.layoutTeamJersey.alpha = 1.0f else binding.layoutTeamJersey.alpha = 0.1f
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnPreview.setOnClickListener {
            // With no background selected, preview only dismisses.
            currentBg?.let {
                listener?.get()?.onItemBackgroundSelected(it, isShowJersey)
            }

            dismiss()
        }

        binding.rbSelectBg.setOnClickListener {
            handleShowHideJersey()
        }

        binding.layoutTeamJersey.setOnClickListener {
            handleShowHideJersey()
        }
    }

    /**
     * Both the radio button and the jersey area call this, so a tap on either one flips the same
     * flag.
     */
    private fun handleShowHideJersey() {
        isShowJersey = !isShowJersey
        initView()
    }

    private fun initTeamInfo() {
        // If the stored user has no team, the name and jersey keep their layout defaults.
        localStorage.user.userTeam?.let {
            binding.apply {
                tvTeamName.text = String.format(getString(R.string.app_lineup_team_name_title), it.name)
                ivUserJersey.showBigJersey(it.jersey)
            }
        }
    }

    private fun initAdapter() {
        adapter = LineupShareBGImageListAdapter(this)
        binding.rvBackground.apply {
            layoutManager = GridLayoutManager(this@ShareLineupBGSelectionFragment.context, 2)
            adapter = this@ShareLineupBGSelectionFragment.adapter
        }

        // The list reaches the adapter only when currentBg is set; newInstance always sets it, but
        // an instance created any other way shows an empty grid.
        currentBg?.let { currentBackground ->
            adapter?.setBackgroundList(bgImages, currentBackground)
        }
    }

    /**
     * Called by the adapter; it only records the choice, and the outer listener hears of it only
     * when preview is pressed.
     */
    override fun onItemBackgroundSelected(info: LineupShareBGImage) {
        currentBg = info
    }

    interface SelectBackgroundListener {
        fun onItemBackgroundSelected(info: LineupShareBGImage, isShowJersey: Boolean)
    }

    companion object {
        /**
         * Values are written straight into fields, so they must be set here before the dialog is
         * shown, when onViewCreated reads them.
         */
        fun newInstance(isShowJersey : Boolean,
                        currentBg: LineupShareBGImage,
                        bgImages: List<LineupShareBGImage>,
                        listener: SelectBackgroundListener
        ): ShareLineupBGSelectionFragment {
            val fragment = ShareLineupBGSelectionFragment()
            fragment.isShowJersey = isShowJersey
            fragment.currentBg = currentBg
            fragment.bgImages.addAll(bgImages)
            fragment.listener = WeakReference(listener)
            return fragment
        }
    }
}
