/*
 * Shows a dialog listing leagues fetched through LeaguesViewModel and hands the chosen league ids
 * back to a CompetitionListener. onViewCreated wires the observer, views, adapter and buttons
 * before requesting the leagues, so the request is made only after the adapter exists. handleData
 * fills the adapter and, on the first showing, marks every fetched league as selected. The close
 * and filter buttons read the adapter's selection, pass it to the listener and dismiss.
 * newInstance is the only place the mode flag, initial ids and listener are set.
 */
package io.tordazo.ui.component.dashboard

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.create.team.LeaguesBasicWrapper
import io.tordazo.ui.adapter.CompetitionAdapter
import io.tordazo.ui.listener.CompetitionListener
import io.tordazo.utils.observe
import java.lang.ref.WeakReference

@AndroidEntryPoint
class CompetitionDialogFragment : Hilt_CompetitionDialogFragment() {
    private lateinit var viewModel: LeaguesViewModel

    private var adapter: CompetitionAdapter? = null

    /**
     * Ids to preselect. newInstance replaces this with the caller's own list object, so the ids
     * that handleData appends also land in that list.
     */
    private var selectedLeagues:ArrayList<Int> = arrayListOf()

    /**
     * When true, handleData preselects every fetched league and the close button also reports the
     * selection. When false, close only dismisses.
     */
    private var isFirstTimeShowCompetition: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.TransparentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature is requested here, before the inflated layout becomes the dialog's
        // content, because a window rejects feature requests after that.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_team_filter_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so each dialog instance fetches and holds its own leagues.
        viewModel = ViewModelProvider(this)[LeaguesViewModel::class.java]
        observeViewModel()

        initView()
        initAdapter()
        initListener()

        viewModel.getLeaguesBasic()
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.ivPlayable).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvPlayable).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvSelectLeaguesTitle)
            .text = getString(R.string.app_players_select_leagues_title)
    }

    private fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.teamsRecycler).layoutManager =
            LinearLayoutManager(context)
        adapter = CompetitionAdapter()
        requireView().findViewById<RecyclerView>(R.id.teamsRecycler).adapter = adapter
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            if(isFirstTimeShowCompetition){
                // Only on the first showing does closing still report the adapter's current
                // selection before dismissing.
                adapter?.selectedLeagues?.let { listener?.get()?.onLeaguesSelected(it) }
            }
            dismiss()
        }

        requireView().findViewById<Button>(R.id.filterButton).setOnSingleClickListener {
            // Reports the selection in either mode. The call is skipped if the adapter is null or
            // the listener has been collected.
            adapter?.selectedLeagues?.let { listener?.get()?.onLeaguesSelected(it) }
            dismiss()
        }
    }

    private fun observeViewModel() {
        observe(viewModel.leaguesBasicLiveData, ::handleData)
    }

    internal fun handleData(status: Result<LeaguesBasicWrapper>) {
        if (status is Result.Success) {
            status.data?.let { data ->
                adapter?.setData(data.leagues)

                // Example: on a first showing with an empty initial list, leagues with
                // competitionIds 3 and 7 give selectedLeagues [3, 7]. On later showings, the list
                // from newInstance is left unchanged.
                if(isFirstTimeShowCompetition && data.leagues.isNotEmpty()){
                    data.leagues.forEach {
                        selectedLeagues.add(it.competitionId)
                    }
                }

                // Runs on every success, so on later showings the ids given to newInstance become
                // the adapter's default selection.
                adapter?.setDefaultSelectedLeaguesId(selectedLeagues)
            }
        } else if (status is Result.DataError) {
            // Errors are passed to NetworkUtils.handleError only while a context is attached.
            // Other result states are ignored.
            context?.let {
                NetworkUtils.handleError(it, status)
            }
        }
    }

    /**
     * Held weakly so the dialog does not keep the caller alive. Once the listener is collected,
     * the button handlers skip the callback.
     */
    private var listener: WeakReference<CompetitionListener>? = null

    companion object {
        fun newInstance(
            isFirstTimeShowCompetition: Boolean,
            selectedLeagues: ArrayList<Int>, listener: CompetitionListener,
        ): CompetitionDialogFragment {
            val fragment = CompetitionDialogFragment()
            fragment.isFirstTimeShowCompetition = isFirstTimeShowCompetition
            fragment.selectedLeagues = selectedLeagues
            fragment.listener = WeakReference(listener)
            return fragment
        }
    }
}
