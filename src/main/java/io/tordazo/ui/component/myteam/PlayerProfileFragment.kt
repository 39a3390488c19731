/*
 * Shows one player's profile as a full-screen dialog. The companion's create stores the id, view
 * type and a weak callback on fields and shows the dialog at once; onViewCreated then asks
 * PlayerProfileViewModel for the player's detail. The observed result is cached in playerResponse
 * and fills the header, the club and nation sections, the position and a three-page statistics
 * pager. The action button and the save heart read that cache, so they do nothing until the detail
 * has loaded. Save and remove results flip the heart and pass a mapped Player to the callback; the
 * companion also builds localized statistic titles and values.
 */
package io.tordazo.ui.component.myteam

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.dto.myteam.Player
import io.tordazo.data.dto.myteam.PlayerType
import io.tordazo.data.enums.PlayerViewType
import io.tordazo.extensions.countryCodeToEmojiFlag
import io.tordazo.extensions.loadUrl
import io.tordazo.mapper.LineUpMapper
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.line.up.PlayerResponse
import io.tordazo.network.model.line.up.PlayerStatsResponse
import io.tordazo.ui.listener.PlayerStatisticsCallbacks
import io.tordazo.utils.Utils
import io.tordazo.utils.observe
import kotlinx.android.synthetic.main.fragment_player_statistics.*
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements the app bar offset listener so that collapsing the header fades the name, toolbar
 * title and small jersey in and out.
 */
@AndroidEntryPoint
class PlayerProfileFragment: Hilt_PlayerProfileFragment(), AppBarLayout.OnOffsetChangedListener {

    companion object {
        private const val ARG_EDITABLE = "ARG_EDITABLE"
        const val ARG_PLAYER = "ARG_USER"

        /**
         * Scroll offset in pixels at which the name view's alpha would reach 1; for example, an
         * offset of -220 gives 220 / 440 = 0.5.
         */
        private const val FULL_ALPHA_OFFSET_TEAM_NAME = 440F

        /**
         * State goes onto plain fields, not an arguments Bundle, so it is lost if the system
         * recreates the fragment through its no-arg constructor; onResume covers that case by
         * dismissing when playerId is null.
         */
        fun create(
            fragmentManager: FragmentManager,
            playerId: String,
            viewType: PlayerViewType,
            callbacks: PlayerStatisticsCallbacks?
        ): PlayerProfileFragment {

            val fragment = PlayerProfileFragment()
            fragment.playerId = playerId
            fragment.viewType = viewType
            // Held weakly so the dialog does not keep the caller alive; a null callbacks argument
            // still gets wrapped, and get() then returns null, so every later call is skipped.
            fragment.callbacks = WeakReference(callbacks)
            fragment.setStyle(STYLE_NORMAL, R.style.DefaultDialog)
            // showNow commits the transaction synchronously, so the fragment is already attached
            // when it is returned.
            fragment.showNow(fragmentManager, PlayerProfileFragment::class.java.name)
            return fragment
        }


        /**
         * Keys are localized title strings, so callers look values up by the same titles that
         * getSeasonStatisticsTitleMap returns. A null info, or a null field, maps to -1; with info
         * null all 14 entries are -1. If two titles resolve to the same text, the later put
         * overwrites the earlier one.
         */
        fun getPersonStatisticsMap(
            ctx: Context,
            info: PlayerStatsResponse?
        ): HashMap<String, Int> {
            val map = HashMap<String, Int>()
            map[ctx.resources.getString(R.string.app_player_total_matches_title)] =
                info?.matches ?: -1
            map[ctx.resources.getString(R.string.app_player_total_appearances_title)] =
                info?.matchesStart ?: -1
            map[ctx.resources.getString(R.string.app_player_minutes_played_title)] =
                info?.minsPlayed ?: -1
            map[ctx.resources.getString(R.string.app_player_goals_title)] =
                info?.goals ?: -1
            map[ctx.resources.getString(R.string.app_player_own_goals_title)] =
                info?.ownGoals ?: -1
            map[ctx.resources.getString(R.string.app_player_assists_title)] =
                info?.assists ?: -1
            map[ctx.resources.getString(R.string.app_player_red_cards_title)] =
                info?.redCards ?: -1
            map[ctx.resources.getString(R.string.app_player_yellow_cards_title)] =
                info?.yellowCards ?: -1
            map[ctx.resources.getString(R.string.app_player_shots_on_goal_title)] =
                info?.shots ?: -1
            map[ctx.resources.getString(R.string.app_player_shots_blocked_title)] =
                info?.shotsBlocked ?: -1
            map[ctx.resources.getString(R.string.app_player_free_kicks_title)] =
                info?.freeKicks ?: -1
            map[ctx.resources.getString(R.string.app_player_chances_created_title)] =
                info?.chancesCreated ?: -1
            map[ctx.resources.getString(R.string.app_player_defender_clean_sheet_title)] =
                info?.defCleanSheet ?: -1
            map[ctx.resources.getString(R.string.app_player_goalkeeper_clean_sheet_title)] =
                info?.gkCleanSheet ?: -1

            return map
        }


        /**
         * Season titles are the two match counts followed by the 12 last-game titles, 14 in all,
         * in the same order as the map entries.
         */
        fun getSeasonStatisticsTitleMap(
            ctx: Context
        ): ArrayList<String> {
            val arr = arrayListOf<String>()

            arr.add(ctx.resources.getString(R.string.app_player_total_matches_title))
            arr.add(ctx.resources.getString(R.string.app_player_total_appearances_title))
            arr.addAll(getLastGameStatisticsTitleMap(ctx))

            return arr
        }

        /**
         * Returns the 12 per-game titles in a fixed order; getSeasonStatisticsTitleMap appends
         * them after its own two.
         */
        fun getLastGameStatisticsTitleMap(
            ctx: Context
        ): ArrayList<String> {
            val arr = arrayListOf<String>()

            arr.add(ctx.resources.getString(R.string.app_player_minutes_played_title))
            arr.add(ctx.resources.getString(R.string.app_player_goals_title))
            arr.add(ctx.resources.getString(R.string.app_player_own_goals_title))
            arr.add(ctx.resources.getString(R.string.app_player_assists_title))
            arr.add(ctx.resources.getString(R.string.app_player_red_cards_title))
            arr.add(ctx.resources.getString(R.string.app_player_yellow_cards_title))
            arr.add(ctx.resources.getString(R.string.app_player_shots_on_goal_title))
            arr.add(ctx.resources.getString(R.string.app_player_shots_blocked_title))
            arr.add(ctx.resources.getString(R.string.app_player_free_kicks_title))
            arr.add(ctx.resources.getString(R.string.app_player_chances_created_title))
            arr.add(ctx.resources.getString(R.string.app_player_defender_clean_sheet_title))
            arr.add(ctx.resources.getString(R.string.app_player_goalkeeper_clean_sheet_title))

            return arr
        }
    }

    /**
     * A null playerId means nothing can be loaded; onResume dismisses the dialog in that case.
     */
    private var playerId: String? = null
    private var viewType: PlayerViewType? = null

    private var callbacks: WeakReference<PlayerStatisticsCallbacks>? = null
    /**
     * Cached detail from the last successful load. setupSaved changes its isSaved flag in place,
     * and the button handlers map it into a Player.
     */
    private var playerResponse: PlayerResponse? = null

    /**
     * Assigned in onViewCreated and scoped to this fragment, so it is only valid once the view
     * exists.
     */
    private lateinit var viewModel: PlayerProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_player_statistics, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[PlayerProfileViewModel::class.java]

        // Runs first because it needs only viewType, not the loaded detail. The observers are
        // registered before the detail request is sent.
        setupPlayerAvailability()
        observeViewModel()
        playerId?.let { viewModel.getPlayerDetail(it) }
        setupListeners()
        handleBackAction()
        configAppBar()
    }

    override fun onResume() {
        super.onResume()
        // Closes a dialog that was shown without an id, for example through open, or that lost its
        // fields when recreated.
        if (playerId == null) dismiss()
    }

    private fun observeViewModel() {
        observe(this, viewModel.playerDetailLiveData, ::handlePlayerDetailResponse)
        observe(this, viewModel.savePlayerLiveData) { handleSavePlayerResponse(it, true) }
        observe(this, viewModel.removePlayerLiveData) { handleSavePlayerResponse(it, false) }
    }

    /**
     * A Success with null data returns without touching the view. States other than Success and
     * DataError are ignored.
     */
    fun handlePlayerDetailResponse(response: Result<PlayerResponse>) {
        when(response) {
            is Result.Success -> {
                val data = response.data ?: return
                playerResponse = data
                setupPlayerDetail(data)
            }
            is Result.DataError -> {
                context?.let {
                    NetworkUtils.handleError(it, response)
                }
            }
            else -> {}
        }
    }

    /**
     * Handles both save and remove results; isSave picks the heart icon. setupSaved runs first so
     * the cached isSaved already holds the new state when playerResponse is mapped for the
     * callback.
     */
    private fun handleSavePlayerResponse(response: Result<*>, isSave: Boolean) {
        when(response) {
            is Result.Success -> {
                setupSaved(isSave)
                this.playerResponse?.let { playerResponse ->
                    this.callbacks?.get()?.onPlayerChanged(LineUpMapper.map(playerResponse))
                }
            }
            is Result.DataError -> {
                context?.let {
                    NetworkUtils.handleError(it, response)
                }
            }
            else -> {}
        }
    }

    private fun setupPlayerDetail(player: PlayerResponse) {

        initAdapter(player)

        tvToolbarTitle.text = player.knownName
        tvPlayerName.text = player.knownName

        // A team id of 0 means the player has no club; the club view and both club jerseys are
        // hidden.
        if (player.clubTeamId == 0L) {
            viewClub.visibility = View.GONE
            ivClubJersey.visibility = View.GONE
            ivClubJerseySmall.visibility = View.GONE
        } else {
            viewClub.visibility = View.VISIBLE
            ivClubJersey.visibility = View.VISIBLE
            ivClubJerseySmall.visibility = View.VISIBLE

            ivClubJersey.loadUrl(player.clubJerseyUri, R.drawable.tr_jersey_bg)
            ivClubJerseySmall.loadUrl(player.clubJerseyUri, R.drawable.tr_jersey_bg)
            ivClubLogo.loadUrl(player.clubTeamLogo)
            tvClubName.text = player.clubTeamName
        }

        // The same rule as for the club: nation id 0 hides the national section, otherwise it is
        // shown with a flag built from the team code.
        if (player.nationTeamId == 0L) {
            viewNational.visibility = View.GONE
            ivNationalJersey.visibility = View.GONE
            ivNationalJerseySmall.visibility = View.GONE
        } else {
            ivNationalJersey.visibility = View.VISIBLE
            ivNationalJerseySmall.visibility = View.VISIBLE

            ivNationalJersey.loadUrl(player.nationJerseyUri, R.drawable.tr_jersey_bg)
            ivNationalJerseySmall.loadUrl(player.nationJerseyUri, R.drawable.tr_jersey_bg)
            viewNational.visibility = View.VISIBLE
            tvNationalLogo.text = player.nationTeamCode.countryCodeToEmojiFlag()
            tvNationName.text = player.nationTeamName
        }

        // Only the first element of realPosition is matched. A value that matches no PlayerType
        // leaves the position text and icon as they were.
        if (player.realPosition.isNotEmpty()) {
            when (player.realPosition[0]) {
               PlayerType.FORWARD.value -> {
                    tvPlayerPosition.text =
                        context?.resources?.getString(R.string.app_forward_title)
                    ivPlayerPosition.setImageDrawable(
                        context?.resources?.getDrawable(
                            R.drawable.ic_position_foward
                        )
                    )
                }
                PlayerType.MIDFIELDER.value -> {
                    tvPlayerPosition.text =
                        context?.resources?.getString(R.string.app_midfielder_title)
                    ivPlayerPosition.setImageDrawable(
                        context?.resources?.getDrawable(
                            R.drawable.ic_position_midfielder
                        )
                    )
                }
                PlayerType.DEFENDER.value -> {
                    tvPlayerPosition.text =
                        context?.resources?.getString(R.string.app_defender_title)
                    ivPlayerPosition.setImageDrawable(
                        context?.resources?.getDrawable(
                            R.drawable.ic_position_defender
                        )
                    )
                }
                PlayerType.GOAL_KEEPER.value -> {
                    tvPlayerPosition.text =
                        context?.resources?.getString(R.string.app_goalkeeper_title)
                    ivPlayerPosition.setImageDrawable(
                        context?.resources?.getDrawable(
                            R.drawable.ic_position_goalkeeper
                        )
                    )
                }
            }
        }

        tvPlayerAge.text = player.age.toString()
        // Non-positive height or weight shows "-". Otherwise height is divided by 10 and weight by
        // 1000; for example, 1850 shows "185" and 78000 shows "78".
        tvPlayerHeight.text = if (player.height > 0) "${player.height / 10}" else "-"
        tvPlayerWeight.text = if (player.weight > 0) "${player.weight / 1000}" else "-"
        tvPlayerSeasonPoint.text = player.point.toString()

        setupSaved(player.isSaved)
    }

    private fun configAppBar() {
        appBar.addOnOffsetChangedListener(this)
    }

    /**
     * Called on every successful detail load. It replaces the pager adapter, then links the tabs
     * to the pages.
     */
    private fun initAdapter(player: PlayerResponse) {

        vpStatistics.adapter = createViewPagerAdapter(player)

        vpStatistics.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

            }
        })

        // Turns off restoring pager state from the parent hierarchy, so the pages are rebuilt from
        // the adapter and the current player.
        vpStatistics.setSaveFromParentEnabled(false)

        // Tab titles go by position and must match the page order in createViewPagerAdapter: 0
        // last game, 1 seasons, anything else upcoming games.
        TabLayoutMediator(tabStatistics, vpStatistics) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.app_player_last_game_title)
                }
                1 -> {
                    tab.text = getString(R.string.app_player_seasons_title)
                }
                else -> {
                    tab.text = getString(R.string.app_player_upcoming_games_title)
                }
            }
        }.attach()

        // Runs after attach so the tabs already exist when the font is applied to them.
        Utils.changeFontInViewGroup(tabStatistics, "fonts/Gotham-Medium.otf")
    }

    private fun createViewPagerAdapter(
        player: PlayerResponse
    ): RecyclerView.Adapter<*> {

        // FragmentStateAdapter(this) hosts the pages in this fragment's child fragment manager.
        // There are always three pages, and each is built from the same player.
        return object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 3
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        PlayerLastGameFragment.newInstance(
                            player = player
                        )
                    }
                    1 -> {
                        PlayerSeasonsFragment.newInstance(
                            player = player
                        )
                    }
                    else -> {
                        PlayerUpcomingGamesFragment.newInstance(
                            player = player
                        )
                    }
                }
            }
        }
    }

    /**
     * The offset is 0 when the header is fully expanded and grows more negative as it collapses.
     * The name alpha is -offset / 440, so -220 gives 0.5 and 0 gives 0. At -340 or lower, the
     * toolbar title and jersey show fully and the name is forced to 1; above that, the title and
     * jersey are hidden. The isAdded check skips callbacks that arrive after the fragment is
     * detached.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (!isAdded) return

        if (verticalOffset != 0) viewPlayerName.alpha =
            verticalOffset * -1 / FULL_ALPHA_OFFSET_TEAM_NAME
        else if (verticalOffset == 0) viewPlayerName.alpha = 0.0F

        if (verticalOffset <= -340) {
            tvToolbarTitle.alpha = 1.0F
            viewTopBarJersey.alpha = 1.0F
            viewPlayerName.alpha = 1.0F
        } else {
            tvToolbarTitle.alpha = 0F
            viewTopBarJersey.alpha = 0.0F
        }
    }

    /**
     * A null viewType leaves the button as the layout defines it. Any type other than VIEW or
     * SELECT shows the remove label.
     */
    private fun setupPlayerAvailability() {
        viewType?.let {
            when(it) {
                PlayerViewType.VIEW -> {
                    btnAction.visibility = View.GONE
                }
                PlayerViewType.SELECT -> {
                    btnAction.visibility = View.VISIBLE
                    btnAction.setText(R.string.app_select_button_title)
                }
                else -> {
                    btnAction.visibility = View.VISIBLE
                    btnAction.setText(R.string.app_remove_button_title)
                }
            }
        }
    }

    /**
     * Maps the cached detail into a Player, sets its selected and available flags for the
     * callback, then always dismisses, even when nothing has loaded. Only SELECT and REMOVE send a
     * callback; any other type just closes.
     */
    private fun actionButtonClick() {
        this.playerResponse?.let { response ->
            val player: Player = LineUpMapper.map(response)
            when(viewType) {
                PlayerViewType.SELECT -> {
                    player.isPlayerSelected = true
                    player.isAvailable = true
                    callbacks?.get()?.triggerSelectPlayer(player)
                }
                PlayerViewType.REMOVE -> {
                    player.isPlayerSelected = false
                    player.isAvailable = true
                    callbacks?.get()?.triggerRemovePlayer(player)
                }
                else -> {}
            }
        }
        dismiss()
    }

    /**
     * Toggles by the cached isSaved flag: unsaved sends a save request, saved sends a remove
     * request. The flag only changes when the result arrives through handleSavePlayerResponse.
     * Before the detail loads, this does nothing.
     */
    private fun actionSave() {
        this.playerResponse?.let {
            val saved = it.isSaved
            if(!saved) {
                viewModel.savePlayer(it.id)
            } else {
                viewModel.removePlayer(it.id)
            }
        }
    }

    private fun setupListeners() {
        btnAction.setOnClickListener {
            actionButtonClick()
        }

        ivToolbarSave.setOnClickListener {
            actionSave()
        }

        ivBack.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Writes the flag back into the cache so the next toggle in actionSave picks the opposite
     * request.
     */
    private fun setupSaved(saved: Boolean) {
        this.playerResponse?.isSaved = saved
        if (saved) {
            ivToolbarSave.setImageDrawable(context?.resources?.getDrawable(R.drawable.ic_heart_full))
        } else {
            ivToolbarSave.setImageDrawable(context?.resources?.getDrawable(R.drawable.ic_heart_normal))
        }
    }

    /**
     * Shows the dialog without setting playerId, so onResume dismisses it unless the id was set
     * some other way.
     */
    fun open(fm: FragmentManager) {
        setStyle(STYLE_NORMAL, R.style.DefaultDialog)
        show(fm, PlayerProfileFragment::class.java.name)
    }

    /**
     * Focuses the root view so its key listener receives key events. The listener returns false,
     * so every key, back included, still gets the default handling.
     */
    private fun handleBackAction() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { v, keyCode, event ->
            false
        }
    }
}
