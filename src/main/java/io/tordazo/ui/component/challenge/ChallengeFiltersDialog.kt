/*
 * Shows a full-screen, transparent dialog that lists fixed groups of challenge filters in a
 * RecyclerView. newInstance stores the caller's pre-selected children. onViewCreated then sets up
 * the list, the button listeners and the adapter, in that order, and the adapter gets both the
 * fixed group list and those children. The Apply button logs the adapter's current selection.
 * Remove all clears that selection and redraws the list.
 */
package io.tordazo.ui.component.challenge

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.recyclerview.widget.LinearLayoutManager

import io.tordazo.R
import io.tordazo.data.dto.gamelobby.ChallengeFilterChild
import io.tordazo.data.dto.gamelobby.ChallengeFilterParent
import io.tordazo.data.dto.gamelobby.ItemPosition
import io.tordazo.data.dto.myteam.PlayerSelectionType
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.ui.adapter.ChallengeFiltersAdapter
import io.tordazo.ui.base.BaseFirebaseDialogFragment
import io.tordazo.utils.Logger

import kotlinx.android.synthetic.main.dialog_challenge_filter.*

class ChallengeFiltersDialog : BaseFirebaseDialogFragment() {

    // Created in initAdapter and null before that, so the button handlers reach it only through
    // safe calls.
    private var teamsAdapter: ChallengeFiltersAdapter? = null
    // Set only by newInstance and never written to the arguments Bundle, so an instance the system
    // recreates starts with this empty list.
    private var filteredTeams: ArrayList<ChallengeFilterChild> = ArrayList()

    companion object {
        // The field refers to the caller's own list object, so the caller and the adapter built
        // from it work on the same ArrayList.
        fun newInstance(filteredTeams: ArrayList<ChallengeFilterChild>) = ChallengeFiltersDialog().apply {
            this.filteredTeams = filteredTeams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the full-screen
        // transparent theme to apply.
        setStyle(STYLE_NORMAL, R.style.TransparentDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // requestFeature has to run before content is added to the window, and onCreateView runs
        // before that. The safe calls skip both window calls when there is no dialog.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.dialog_challenge_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initAdapter so the RecyclerView has its layout manager before
        // it gets an adapter.
        initView()
        initListener()
        initAdapter()
    }

    private fun initView() {
        // View type 1 keeps no recycled views, so rows of that type are always created fresh
        // instead of being reused.
        teamsRecycler.recycledViewPool.setMaxRecycledViews(1, 0)
        teamsRecycler.layoutManager = LinearLayoutManager(context)
    }

    private fun initListener() {
        closeButton.setOnClickListener { dismiss() }

        btnApply.setOnSingleClickListener {
            // The selection is only written to the log at error level. Nothing is returned to the
            // caller, and the dialog stays open.
            teamsAdapter?.selectedTeams?.let {
                Logger.e("selectedTeams: $it")
            }
        }

        btnRemoveAll.setOnSingleClickListener {
            // Clearing the collection does not redraw anything by itself, so notifyDataSetChanged
            // refreshes every visible row.
            teamsAdapter?.selectedTeams?.clear()
            teamsAdapter?.notifyDataSetChanged()
        }
    }

    private fun initAdapter() {
        // Detaching the old adapter and clearing its selection first means a repeat call starts
        // with nothing selected. On the first call teamsAdapter is null, so the clear is skipped.
        teamsRecycler.adapter = null
        teamsAdapter?.selectedTeams?.clear()
        // Each group lists its rows in display order. The first row is tagged TOP, the last BOT
        // and every row between them MID, for example Payout structures with TOP, MID, BOT. The
        // Int on each row is passed to the adapter unchanged.
        val originalList = listOf(
            ChallengeFilterParent(
                name = "Entry fee",
                child = mutableListOf(
                    ChallengeFilterChild("₹25 - ₹49", 199, ItemPosition.TOP),
                    ChallengeFilterChild("₹50 - ₹249", 99, ItemPosition.MID),
                    ChallengeFilterChild("₹250 - ₹499", 88, ItemPosition.MID),
                    ChallengeFilterChild("₹500 - ₹999", 0, ItemPosition.MID),
                    ChallengeFilterChild("₹1,000 - ₹4,999", 0, ItemPosition.MID),
                    ChallengeFilterChild("₹5,000 - ₹9,999", 0, ItemPosition.MID),
                    ChallengeFilterChild("₹10,000+", 0, ItemPosition.BOT),
                ),
                PlayerSelectionType.NONE
            ),
            ChallengeFilterParent(
                name = "Current prize",
                child = mutableListOf(
                    ChallengeFilterChild("₹40 - ₹79", 199, ItemPosition.TOP),
                    ChallengeFilterChild("₹80 - ₹199", 99, ItemPosition.MID),
                    ChallengeFilterChild("₹200 - ₹499", 88, ItemPosition.MID),
                    ChallengeFilterChild("₹500 - ₹999", 77, ItemPosition.MID),
                    ChallengeFilterChild("₹1,000 - ₹4,999", 0, ItemPosition.MID),
                    ChallengeFilterChild("₹5,000 - ₹9,999", 0, ItemPosition.MID),
                    ChallengeFilterChild("₹10,000 - ₹49,999", 0, ItemPosition.MID),
                    ChallengeFilterChild("₹50,000 - ₹99,999", 0, ItemPosition.MID),
                    ChallengeFilterChild("₹100,000 - ₹499,999", 0, ItemPosition.MID),
                    ChallengeFilterChild("₹500,000 - ₹999,999", 0, ItemPosition.MID),
                    ChallengeFilterChild("₹1,000,000+", 0, ItemPosition.BOT),
                ),
                PlayerSelectionType.NONE
            ),
            ChallengeFilterParent(
                name = "Max prize",
                child = mutableListOf(
                    ChallengeFilterChild("₹40 - ₹79", 199, ItemPosition.TOP),
                    ChallengeFilterChild("₹80 - ₹199", 99, ItemPosition.MID),
                    ChallengeFilterChild("₹200 - ₹499", 88, ItemPosition.MID),
                    ChallengeFilterChild("₹500 - ₹999", 77, ItemPosition.MID),
                    ChallengeFilterChild("₹1,000 - ₹4,999", 0, ItemPosition.MID),
                    ChallengeFilterChild("₹5,000 - ₹9,999", 0, ItemPosition.MID),
                    ChallengeFilterChild("₹10,000 - ₹49,999", 0, ItemPosition.MID),
                    ChallengeFilterChild("₹50,000 - ₹99,999", 0, ItemPosition.MID),
                    ChallengeFilterChild("₹100,000 - ₹499,999", 0, ItemPosition.MID),
                    ChallengeFilterChild("₹500,000 - ₹999,999", 0, ItemPosition.MID),
                    ChallengeFilterChild("₹1,000,000+", 0, ItemPosition.BOT),
                ),
                PlayerSelectionType.NONE
            ),
            ChallengeFilterParent(
                name = "Seats",
                child = mutableListOf(
                    ChallengeFilterChild("2", 199, ItemPosition.TOP),
                    ChallengeFilterChild("5", 77, ItemPosition.MID),
                    ChallengeFilterChild("10", 88, ItemPosition.MID),
                    ChallengeFilterChild("20", 99, ItemPosition.MID),
                    ChallengeFilterChild("30", 0, ItemPosition.MID),
                    ChallengeFilterChild("40", 0, ItemPosition.MID),
                    ChallengeFilterChild("50", 0, ItemPosition.MID),
                    ChallengeFilterChild("100", 0, ItemPosition.BOT),
                ),
                PlayerSelectionType.NONE
            ),
            ChallengeFilterParent(
                name = "Payout structures",
                child = mutableListOf(
                    ChallengeFilterChild("Winner takes it all (100%)", 199, ItemPosition.TOP),
                    ChallengeFilterChild("70% / 20% / 10%", 199, ItemPosition.MID),
                    ChallengeFilterChild("50% / 30% / 20%", 199, ItemPosition.BOT),
                ),
                PlayerSelectionType.NONE
            )
        )
        // Every call builds a new adapter around the same filteredTeams list, so earlier choices
        // held in that list carry over.
        teamsAdapter = ChallengeFiltersAdapter(parentList = originalList, filteredTeams)
        teamsRecycler.adapter = teamsAdapter
        teamsAdapter?.notifyDataSetChanged()
    }
}
