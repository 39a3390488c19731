/*
 * Dialog that lets the user pick teams, grouped by league, and hands the picked teams to the
 * caller through TeamFilterCallback. onViewCreated wires the view model, the views and the
 * listeners, then requests the leagues for the current playable flag. Each successful load
 * replaces the adapter: the selection starts from DataManager.filteredTeams, and the first league
 * is expanded when playable is on. Tapping the playable icon flips the flag and loads again.
 * Tapping the filter button sends the adapter's selection to the caller and closes the dialog.
 */
package io.tordazo.ui.component.myteam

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

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.dto.gamelobby.ItemPosition
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.create.team.LeaguesWrapper
import io.tordazo.ui.adapter.FavoriteClubsAdapter
import io.tordazo.ui.component.dashboard.LeaguesViewModel
import io.tordazo.ui.component.register.LeagueViewModel
import io.tordazo.ui.component.register.TeamViewModel
import io.tordazo.ui.listener.TeamFilterCallback
import io.tordazo.utils.DataManager
import io.tordazo.utils.observe

import java.lang.ref.WeakReference

@AndroidEntryPoint
class LeaguesFilterDialogFragment : Hilt_LeaguesFilterDialogFragment() {

    companion object {
        /**
         * Both values are stored in plain fields rather than in arguments, so a dialog rebuilt by
         * the system has playable reset to false and no callback. onViewCreated handles that case.
         */
        fun newInstance(
            playable: Boolean,
            parentCallbacks: TeamFilterCallback
        ): LeaguesFilterDialogFragment {
            val dialog = LeaguesFilterDialogFragment()
            dialog.playable = playable
            // Holding the caller weakly means this dialog does not keep it alive; if the caller
            // has been collected, the filter result is dropped.
            dialog.parentCallbacks = WeakReference(parentCallbacks)
            return dialog
        }
    }

    /**
     * This is assigned in onViewCreated before any listener or observer can use it.
     */
    private lateinit var viewModel: LeaguesViewModel

    private var parentCallbacks: WeakReference<TeamFilterCallback>? = null

    private var playable = false

    /**
     * This stays null until the first successful load, so pressing filter before data arrives
     * sends nothing.
     */
    private var teamsAdapter: FavoriteClubsAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.TransparentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment sets the inflated view as the dialog content only after onCreateView
        // returns, so requesting the feature here still comes before any content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_team_filter_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog rebuilt by the system has no caller to deliver to, so it closes; the user opens
        // it again from the picker.
        if (savedInstanceState != null && parentCallbacks == null) {
            dismiss()
            return
        }
        // The view model is scoped to this dialog. The observer is registered before getLeagues,
        // so the result of the first request reaches handleData.
        viewModel = ViewModelProvider(this).get(LeaguesViewModel::class.java)
        observeViewModel()
        initView()
        setViewForPlayable()
        initListener()
        viewModel.getLeagues(playable)
    }

    private fun initView() {
        requireView().findViewById<RecyclerView>(R.id.teamsRecycler).apply {
            // Child rows (view type 1) are not recycled
            recycledViewPool.setMaxRecycledViews(1, 0)
            layoutManager = LinearLayoutManager(this@LeaguesFilterDialogFragment.context)
        }
    }

    private fun setViewForPlayable() {
        if (playable) {
            requireView().findViewById<ImageView>(R.id.ivPlayable)
                .setImageResource(R.drawable.ic_add_selected)
        } else {
            requireView().findViewById<ImageView>(R.id.ivPlayable)
                .setImageResource(R.drawable.ic_uncheck)
        }
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.ivPlayable).setOnClickListener {
            // Each toggle starts a fresh request, and the adapter is rebuilt when its result
            // arrives.
            playable = !playable
            setViewForPlayable()
            viewModel.getLeagues(playable)
        }

        requireView().findViewById<Button>(R.id.filterButton).setOnClickListener {
            val teams = teamsAdapter?.selectedTeams
            // The selection is sent only when an adapter exists and the caller is still reachable;
            // the dialog is dismissed either way.
            if (teams != null && parentCallbacks?.get() != null) {
                parentCallbacks?.get()?.onTeamFiltered(teams)
            }
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            dismiss()
        }
    }

    private fun observeViewModel() {
        observe(this, viewModel.leaguesLiveData) { leagues ->
            handleData(leagues)
        }
    }

    /**
     * On success with non-null data, this turns each league response into a LeagueViewModel
     * holding its TeamViewModel rows, then installs a new adapter. Errors go to NetworkUtils when
     * the fragment has a context. Any other result is ignored.
     */
    private fun handleData(status: Result<LeaguesWrapper>) {
        when (status) {
            is Result.Success -> {
                status.data?.let { list ->
                    requireView().findViewById<RecyclerView>(R.id.teamsRecycler).adapter = null
                    // This clears the selection held by the adapter from the previous load before
                    // that adapter is replaced.
                    teamsAdapter?.selectedTeams?.clear()

                    val leagues = ArrayList<LeagueViewModel>()
                    list.leagues.forEach { leagueResponse ->
                        val teams = ArrayList<TeamViewModel>()
                        for (i in leagueResponse.teams.indices) {
                            val item = leagueResponse.teams[i]
                            // The position marks where a team sits in its league group. With 3
                            // teams the rows get TOP, MID and BOT; with 2 they get TOP and BOT. A
                            // single team gets TOP, because the i == 0 check comes first.
                            teams.add(
                                TeamViewModel(
                                    item.id,
                                    item.name ?: "",
                                    item.jerseyUri,
                                    if (i == 0) {
                                        ItemPosition.TOP
                                    } else {
                                        if (i == leagueResponse.teams.size - 1) {
                                            ItemPosition.BOT
                                        } else {
                                            ItemPosition.MID
                                        }
                                    }
                                )
                            )
                        }
                        leagues.add(
                            LeagueViewModel(
                                leagueResponse.name,
                                leagueResponse.leagueLogo,
                                leagueResponse.leagueCountry, teams
                            )
                        )
                    }

                    // Every new adapter starts from DataManager.filteredTeams, so switching the
                    // playable flag does not keep picks that were made on the previous list.
                    teamsAdapter = FavoriteClubsAdapter(leagues, DataManager.filteredTeams).apply {
                        requireView().findViewById<RecyclerView>(R.id.teamsRecycler).adapter =
                            this
                        notifyDataSetChanged()
                    }

                    // Only the first league is opened automatically, and only in playable mode;
                    // the isNotEmpty check avoids expanding an index that does not exist.
                    if (playable && leagues.isNotEmpty()) {
                        teamsAdapter?.expandParent(0)
                    }
                }
            }
            is Result.DataError -> context?.let {
                NetworkUtils.handleError(it, status)
            }
            else -> {}
        }
    }

}
