/*
 * Shows the user's lineup over a background image inside a full-screen dialog and shares a
 * screenshot of it. onViewCreated wires the view model, listeners and header carousel, embeds a
 * LineUpFragment and requests the share info. The result sets the background and header items. The
 * edit button opens ShareLineupBGSelectionFragment, which reports back through
 * onItemBackgroundSelected. Sharing hides the controls, captures the dialog's content view, and
 * restores the controls in onResume.
 */
package io.tordazo.ui.component.myteam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.myteam.EventLineupSharedInfo
import io.tordazo.data.dto.myteam.LineUp
import io.tordazo.data.dto.myteam.LineupShareBGImage
import io.tordazo.data.dto.myteam.LineupShareInfo
import io.tordazo.databinding.FragmentShareLineupBinding
import io.tordazo.extensions.loadUrl
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeInVisible
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.network.NetworkUtils
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.observe
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements SelectBackgroundListener so the background picker can call onItemBackgroundSelected
 * on this dialog.
 */
@AndroidEntryPoint
class ShareLineupFragment : Hilt_ShareLineupFragment(), ShareLineupBGSelectionFragment.SelectBackgroundListener {

    private lateinit var binding: FragmentShareLineupBinding
    @Inject lateinit var localStorage: LocalStorage

    lateinit var viewModel: ShareLineupViewModel
    var headerAdapter: LineupShareHeaderAdapter? = null
    /**
     * Held only in this field, set by newInstance; when it is null no LineUpFragment is embedded.
     */
    private var lineUp: LineUp? = null
    /**
     * Stays null until the first successful load with images, so the edit button and the
     * shared-event analytics do nothing before then.
     */
    private var currentBG: LineupShareBGImage? = null
    /**
     * Starts true and then mirrors the picker's last choice; it is passed back to the picker and
     * sent with the analytics event.
     */
    private var isShowJersey = true

    companion object {
        fun newInstance(lineUp: LineUp): ShareLineupFragment {
            val fragment = ShareLineupFragment()
            fragment.lineUp = lineUp
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentDialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.attributes?.windowAnimations = R.style.DialogFaceAndScaleAnimation
        binding = FragmentShareLineupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before getShareLineupInfo is called, so the first result
        // reaches handleLineupInfoData.
        viewModel = ViewModelProvider(this)[ShareLineupViewModel::class.java]
        observeViewModel()
        initListener()
        initTeamInfo()
        initAdapter()
        lineUp?.let { updateLineupData(it) }
        viewModel.getShareLineupInfo(localStorage.currentLanguageCode)
        ScreenRecordUtils.changeToWireFrameMode()
    }

    /**
     * Read by onItemBackgroundSelected, which clears it so the header scroll animation runs once
     * per fragment instance.
     */
    private var needShowHeaderAnimation = true
    /**
     * Restores the controls that the share click hid, for example when the user returns from the
     * share sheet.
     */
    override fun onResume() {
        super.onResume()
        binding.btnShare.makeVisible()
        binding.ivEdit.makeVisible()
        binding.ivClose.makeVisible()
        binding.ivTordazoText.makeGone()
        headerAdapter?.hideUnselectedItem(false)
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            this.dismiss()
        }
        binding.btnShare.setOnClickListener {
            // Hide the controls so they are not part of the captured screenshot
            binding.ivTordazoText.makeVisible()
            binding.btnShare.makeGone()
            binding.ivEdit.makeGone()
            binding.ivClose.makeGone()
            headerAdapter?.hideUnselectedItem(true)
            // Capture is posted so that the visibility changes above are laid out before the view
            // is drawn into the screenshot.
            binding.btnShare.post {
                // Nothing is shared if there is no top activity or if saveScreenshot returns null;
                // the event is sent only when currentBG is set.
                TordaZoApplication.instance?.topActivity?.let { activity ->
                    val screenshot = Utils.captureView(dialog?.window?.decorView?.findViewById(android.R.id.content))
                    Utils.saveScreenshot(screenshot, activity)?.let { outputFile ->
                        Utils.shareScreenshot(activity, outputFile)
                        currentBG?.let {
                            AnalyticsManager.shared.sendLineupSharedEvent(
                                activity,
                                EventLineupSharedInfo(it.name, isShowJersey, localStorage.user.id),
                                localStorage
                            )
                        }
                    }
                }
            }
        }
    }

    private fun initTeamInfo() {
        localStorage.user.userTeam?.let { team ->
            binding.tvTeamName.text = String.format(getString(R.string.app_lineup_team_name_title), team.name)
            binding.ivUserJersey.showBigJersey(team.jersey)
        }
    }

    private fun initAdapter() {
        headerAdapter = LineupShareHeaderAdapter()
        binding.rvHeader.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(0.80f)
                .build()
        )
        binding.rvHeader.adapter = headerAdapter
        // The update is deferred with a post and a coroutine, and positions at or beyond the
        // adapter's item count are ignored.
        binding.rvHeader.addOnItemChangedListener { viewHolder, adapterPosition ->
            binding.rvHeader.post {
                lifecycleScope.launch {
                    delay(0)
                    if (adapterPosition < (headerAdapter?.itemCount ?: 0)) {
                        headerAdapter?.updatePosition(adapterPosition)
                    }
                }
            }
        }

    }

    private fun updateLineupData(lineUp: LineUp) {
        val transaction = childFragmentManager.beginTransaction()
        // Uses add, not replace, so each call puts another LineUpFragment into the container.
        transaction.add(R.id.fragmentContainer, LineUpFragment.newInstance(lineUp, true))
        transaction.commit()
    }

    private fun observeViewModel() {
        observe(viewModel.shareLineupInfoLiveData, ::handleLineupInfoData)
    }

    /**
     * Success fills the background and headers, DataError goes to NetworkUtils, and every other
     * status is ignored.
     */
    fun handleLineupInfoData(status: Result<LineupShareInfo>) {
        when (status) {
            is Result.Success -> {
                status.data?.let { data ->
                    if (data.bgImages.isNotEmpty()) {
                        // Keeps a background that was already chosen when the info is delivered
                        // again.
                        if (currentBG == null) {
                            currentBG = data.bgImages[0]
                        }
                        binding.ivBackground.loadUrl((currentBG ?: data.bgImages.first()).url)
                        // Set only when images exist; the picker gets the current choice, the full
                        // list and this fragment as its listener.
                        binding.ivEdit.setOnSingleClickListener {
                            currentBG?.let { bg ->
                                Utils.currentFragmentManager?.let { fm ->
                                    ShareLineupBGSelectionFragment.newInstance(isShowJersey, bg, data.bgImages, this)
                                        .showNow(fm, ShareLineupFragment::class.java.name)
                                }
                            }
                        }
                    }
                    // Headers are set even when bgImages is empty.
                    headerAdapter?.setItems(data.headers)
                    // With actual size 5 and scrollPage 100 the start is 5 * (100 / 2) = 250;
                    // integer division makes scrollPage 101 give the same 250; a null adapter
                    // gives position 0.
                    if (data.headers.isNotEmpty()) {
                        // Start in the middle of the looped header list
                        binding.rvHeader.scrollToPosition(
                            (headerAdapter?.getActualListSize() ?: 0) * ((headerAdapter?.scrollPage ?: 0) / 2)
                        )
                    }
                }
            }
            is Result.DataError -> {
                // Needs an attached context; when the fragment is detached the error is dropped.
                context?.let { NetworkUtils.handleError(it, status) }
            }
            else -> {}
        }
    }


    /**
     * Jersey mode shows the team jersey and hides the header carousel; header mode does the
     * reverse.
     */
    override fun onItemBackgroundSelected(info: LineupShareBGImage, isShowJersey: Boolean) {
        currentBG = info
        this.isShowJersey = isShowJersey
        binding.ivBackground.loadUrl(info.url)
        if (isShowJersey) {
            binding.layoutTeamJersey.makeVisible()
            binding.rvHeader.makeInVisible()
        } else {
            binding.layoutTeamJersey.makeInVisible()
            binding.rvHeader.makeVisible()
            // Only on the first switch to header mode, after a delay(0) yield: with actual size 5
            // and scrollPage 100 the target is 5 * (50 + 2) = 260, two list lengths past the 250
            // start.
            if (needShowHeaderAnimation) {
                lifecycleScope.launch {
                    delay(0)
                    binding.rvHeader.smoothScrollToPosition(
                        (headerAdapter?.getActualListSize() ?: 0) * ((headerAdapter?.scrollPage ?: 0) / 2 + 2)
                    )
                    needShowHeaderAnimation = false
                }
            }
        }
    }
}
