/*
 * Shows a dialog that lets the user pick players for one formation position and hands the chosen
 * players to a PlayerPickerListener. Loading runs in two steps. getLeagues fetches the leagues for
 * the current playable flag, and handleLeaguesResponse then requests players, either through
 * applyTeamFilter or through getPlayers. handlePlayersResponse then fills the adapter. Every
 * filter change rebuilds or mutates playerFilter, sets viewModel.needClearData and resets
 * scrollListener, so the next response replaces the list instead of appending to it. In bench
 * mode, each confirmed pick records its position in benchPositionList, and getNextBenchPosition
 * picks the next unfilled position; the picker reloads for that position until none is left.
 */
package io.tordazo.ui.component.myteam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.createBalloon
import com.skydoves.balloon.overlay.BalloonOverlayRect
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.dto.myteam.FormationBundle
import io.tordazo.data.dto.myteam.Player
import io.tordazo.data.dto.myteam.PlayerFilter
import io.tordazo.data.dto.myteam.PlayerSortType
import io.tordazo.data.dto.myteam.PlayerType
import io.tordazo.data.enums.PlayerViewType
import io.tordazo.databinding.FragmentPlayerPickerBinding
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setCompoundColorFilterRes
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.ui.adapter.PlayersAdapter
import io.tordazo.ui.component.register.LeagueViewModel
import io.tordazo.ui.component.register.TeamViewModel
import io.tordazo.ui.listener.DialogCallbacks
import io.tordazo.ui.listener.EndlessOnScrollListener
import io.tordazo.ui.listener.PlayerAdapterListener
import io.tordazo.ui.listener.PlayerPickerListener
import io.tordazo.ui.listener.PlayerStatisticsCallbacks
import io.tordazo.ui.listener.TeamFilterCallback
import io.tordazo.utils.DataManager
import io.tordazo.utils.GeneralConstants
import io.tordazo.utils.ToolTipId
import io.tordazo.utils.Utils
import io.tordazo.utils.model.CompoundIndex
import io.tordazo.utils.observe
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the adapter listener, the team-filter callback, the profile callback and the dialog
 * callback, so the adapter and the child dialogs report back to this fragment.
 */
@AndroidEntryPoint
class PlayerPickerFragment : Hilt_PlayerPickerFragment(), PlayerAdapterListener, TeamFilterCallback, PlayerStatisticsCallbacks, DialogCallbacks {

  /**
   * Scoped to this fragment. It holds the state that the handlers share: selectedPlayers,
   * nextPlayerType, defaultSortByIndex, needClearData and leagues.
   */
  internal val viewModel: PlayerPickerViewModel by viewModels()

  /**
   * Created in initAdapter. Every filter or sort change calls resetPage so that paging starts
   * again from page 1.
   */
  private lateinit var scrollListener: EndlessOnScrollListener
  /**
   * Built in initView. It is then replaced through PlayerFilter constructors that take the
   * previous filter plus one changed field (team string, favorite flag or playable flag), or
   * mutated in place for sortingType.
   */
  internal lateinit var playerFilter: PlayerFilter
  private lateinit var adapter: PlayersAdapter

  /**
   * Set only by newInstance. It supplies the position type, the bench flag, the slot view ids and
   * the field players that are excluded from results.
   */
  private var formationBundle: FormationBundle? = null
  internal lateinit var binding: FragmentPlayerPickerBinding
  /**
   * Held weakly, so addPlayers is silently skipped once the listener has been collected.
   */
  private var parentCallbacks: WeakReference<PlayerPickerListener>? = null
  /**
   * Holds the position indexes (FORWARD_INDEX..GOALKEEPER_INDEX) already filled on the bench.
   * newInstance stores the caller's list object, and btnSelect appends to it.
   */
  private var benchPositionList: ArrayList<Int> = ArrayList()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs before any view is created, so the dialog has no title and uses DefaultDialog.
    setStyle(STYLE_NO_TITLE, R.style.DefaultDialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentPlayerPickerBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observers are registered first so that the league request started in initView has a
    // receiver.
    observeViewModel()
    initView()
    initListener()
    initAdapter()
    setupSearch()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Removes tooltips that are anchored to this dialog's views.
    Utils.dismissTooltips()
  }

  private fun initView() {
    // PLAYABLE lives in the companion object, so a playable choice made in one picker carries over
    // to the next. Sorting starts at POINTS.
    playerFilter = PlayerFilter(formationBundle?.type, PLAYABLE, PlayerSortType.POINTS)
    // getNextBenchPosition later reads this to decide which position follows.
    viewModel.nextPlayerType = playerFilter.playerType

    binding.apply {
      toolbarTitle.text = formationBundle?.type?.value
      checkboxPlayable.isChecked = true

      tvSortByValue.text = getString(R.string.app_players_sort_by_points_title)
      btnSelect.text = getString(R.string.app_select_button_title)
    }

    // DataManager.filteredTeams outlives this dialog, so the label reflects any team filter chosen
    // earlier.
    showSelectedTeams(DataManager.filteredTeams)
    getLeagues()
  }

  private fun initListener() {
    binding.apply {
      layoutSortBy.setOnSingleClickListener {
        // A new balloon is built on each tap and tied to the view lifecycle owner. If context is
        // null, nothing is shown.
        val balloon = context?.let { ctx ->
          createBalloon(ctx) {
            setLayout(R.layout.date_sort_by)
              .setArrowSize(6)
              .setArrowOrientation(ArrowOrientation.TOP)
              .setArrowPosition(0.9f)
              .setArrowColor(ContextCompat.getColor(ctx, R.color.dark_grey))
              .setWidthRatio(0.8f)
              .setCornerRadius(1f)
              // wrap content height
              .setHeight(Int.MIN_VALUE)
              .setBackgroundColor(ContextCompat.getColor(ctx, R.color.transparent))
              .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
              .setLifecycleOwner(lifecycleOwner)
              .setFocusable(true)
              .setIsVisibleOverlay(true)
              .setOverlayColorResource(R.color.black_60)
              .setDismissWhenOverlayClicked(true)
              .setOverlayShape(BalloonOverlayRect)
              .build()
          }
        }
        balloon?.showAlignBottom(layoutSortBy)

        // The rows are looked up inside the balloon's content view. The null-safe calls leave the
        // rows unwired when the layout does not contain them.
        val layoutSortByPoint = balloon?.getContentView()?.findViewById<RelativeLayout>(R.id.layoutSortByPoint)
        val layoutSortByName = balloon?.getContentView()?.findViewById<RelativeLayout>(R.id.layoutSortByName)
        val layoutSortByTime = balloon?.getContentView()?.findViewById<RelativeLayout>(R.id.layoutSortByTime)
        val sortByPointIcon = balloon?.getContentView()?.findViewById<TextView>(R.id.tvSortByPointActive)
        val sortByNameIcon = balloon?.getContentView()?.findViewById<TextView>(R.id.tvSortByNameActive)
        val sortByTimeIcon = balloon?.getContentView()?.findViewById<TextView>(R.id.tvSortByTimeActive)

        // Indexes 0, 1 and 2 map to POINTS, NAME and TIME in getSortingType, and any other index
        // throws there.
        layoutSortByPoint?.setOnSingleClickListener {
          handleSortBySelectedValue(0, getString(R.string.app_players_sort_by_points_title), balloon!!)
        }
        layoutSortByName?.setOnSingleClickListener {
          handleSortBySelectedValue(1, getString(R.string.app_players_sort_by_name_title), balloon!!)
        }
        layoutSortByTime?.setOnSingleClickListener {
          handleSortBySelectedValue(2, getString(R.string.app_players_sort_by_time_title), balloon!!)
        }

        // Marks the active sort. Any index other than 0 or 1 shows the time marker.
        when (viewModel.defaultSortByIndex) {
          0 -> sortByPointIcon?.visibility = View.VISIBLE
          1 -> sortByNameIcon?.visibility = View.VISIBLE
          else -> sortByTimeIcon?.visibility = View.VISIBLE
        }
      }

      checkboxPlayable.isChecked = PLAYABLE

      backButton.setOnClickListener {
        dismiss()
      }

      // The leagues dialog receives this fragment as its TeamFilterCallback, and its result comes
      // back through onTeamFiltered.
      layoutSelectLeagues.setOnClickListener {
        Utils.currentFragmentManager?.let { fm ->
          LeaguesFilterDialogFragment.newInstance(checkboxPlayable.isChecked, this@PlayerPickerFragment).show(fm, LeaguesFilterDialogFragment::class.java.name)
        }
      }

      btnSelect.setOnClickListener {
        // In bench mode, the first selected adapter player's position is recorded. A null bundle
        // throws here because of the not-null assertion.
        if (formationBundle?.bench!!) {
          val selectedPlayer = adapter.players.filter { it.isPlayerSelected }
          if (selectedPlayer.isNotEmpty()) {
            // The adapter player's playerPosition was stamped with the filter type in
            // handlePlayersResponse, so this records the position being picked. Example: picking a
            // forward adds 0 to the list.
            when (selectedPlayer[0].playerPosition) {
              PlayerType.FORWARD -> benchPositionList.add(FORWARD_INDEX)
              PlayerType.MIDFIELDER -> benchPositionList.add(MIDFIELDER_INDEX)
              PlayerType.DEFENDER -> benchPositionList.add(DEFENDER_INDEX)
              else -> benchPositionList.add(GOALKEEPER_INDEX)
            }
            // Example: nextPlayerType is FORWARD and the list is [0], so the result is
            // MIDFIELDER_INDEX (1) and the picker reloads for midfielders. The result is -1 only
            // once the other three positions are all in the list.
            val benchPosition = getNextBenchPosition()
            if (benchPosition == -1) {
              //Save player here
              parentCallbacks?.get()?.addPlayers(setupIdForPlayers())
              dismiss()
            } else {
              //Save player here
              parentCallbacks?.get()?.addPlayers(setupIdForPlayers())

              // Resets the picker for the next position. The sort falls back to POINTS, the list
              // and selection are cleared, and the confirm bar is hidden.
              viewModel.nextPlayerType = when(benchPosition) {
                FORWARD_INDEX -> PlayerType.FORWARD
                MIDFIELDER_INDEX -> PlayerType.MIDFIELDER
                DEFENDER_INDEX -> PlayerType.DEFENDER
                else -> PlayerType.GOAL_KEEPER
              }
              playerFilter = PlayerFilter(viewModel.nextPlayerType, PLAYABLE, PlayerSortType.POINTS)

              binding.toolbarTitle.text = viewModel.nextPlayerType?.value
              checkboxPlayable.isChecked = true
              adapter.clearList()
              adapter.resetSelectedPlayers()
              confirmContainer.visibility = View.GONE

              // The reload goes through handleLeaguesResponse, which issues the player query for
              // the new type.
              getLeagues()
            }
          }
          else {
            // When nothing is selected in the adapter, whatever remains in
            // viewModel.selectedPlayers is still sent.
            parentCallbacks?.get()?.addPlayers(setupIdForPlayers())
            dismiss()
          }
        } else {
          parentCallbacks?.get()?.addPlayers(setupIdForPlayers())
          dismiss()
        }
      }

      // The league list depends on the playable flag, so leagues are reloaded rather than only
      // players. The new players arrive through handleLeaguesResponse, and the filter is rebuilt
      // with the currently chosen sort.
      checkboxPlayable.setOnCheckedChangeListener { _, isChecked ->
        PLAYABLE = isChecked
        viewModel.needClearData = true
        scrollListener.resetPage()
        adapter.clearList()
        emptyState.makeGone()
        getLeagues()

        val type = getSortingType(viewModel.defaultSortByIndex)
        playerFilter = PlayerFilter(isChecked, playerFilter, type)

        // Playable checked shows the no-games text, and unchecked shows the no-favorites text.
        emptyState.text = if (isChecked) {
          getString(R.string.app_players_no_games_today_title)
        } else {
          getString(R.string.app_players_no_favorite_players_title)
        }
        if (isChecked) {
          if (checkboxFavorite.isChecked) {
            emptyState.text = getString(R.string.app_players_no_games_today_title)
          }
        }

        checkboxPlayable.setCompoundColorFilterRes(
          CompoundIndex.RIGHT,
          if (isChecked) R.color.white else R.color.grey_text
        )
      }

      // setupFavoritePlayers rebuilds the filter and fetches page 1. needClearData makes that
      // response replace the list.
      checkboxFavorite.setOnCheckedChangeListener { _, isChecked ->
        viewModel.needClearData = true
        scrollListener.resetPage()
        setupFavoritePlayers(isChecked)
        checkboxFavorite.setCompoundColorFilterRes(
          CompoundIndex.RIGHT,
          if (isChecked) R.color.white else R.color.grey_text
        )
      }

      // Swaps the search icon for the search field and opens it.
      ivSearch.setOnClickListener {
        ivSearch.makeGone()
        searchView.makeVisible()
        searchView.onSearchClick()
      }
    }
  }

  private fun initAdapter() {
    val playerLinearLayoutManager = LinearLayoutManager(context)
    val players: MutableList<Player> = mutableListOf()

    // The slot count passed to the adapter is the number of view ids, or 0 when there is no
    // bundle.
    val selectedPlayers = formationBundle?.viewIds?.size?: 0

    adapter = PlayersAdapter(
      context,
      players,
      selectedPlayers,
      this,
      this
    )

    binding.playersRecycler.apply {
      layoutManager = playerLinearLayoutManager
      adapter = this@PlayerPickerFragment.adapter
    }

    // Paging leaves needClearData false, so handlePlayersResponse appends these pages. A text
    // query is used once the typed text reaches searchMinimalLength; otherwise the plain list is
    // requested.
    scrollListener = object : EndlessOnScrollListener(playerLinearLayoutManager) {
      override fun onLoadMore(page: Int) {
        // A scroll event after detach loads nothing.
        val ctx = context ?: return
        if (binding.searchView.text.length >= GeneralConstants.searchMinimalLength)
          viewModel.searchPlayers(ctx, playerFilter, binding.searchView.text, page)
        else
          viewModel.getPlayers(ctx, playerFilter, page)
      }
    }
    binding.playersRecycler.addOnScrollListener(scrollListener)
  }

  /**
   * The search view receives both checkboxes and the icon. Both callbacks set needClearData and
   * reset paging, so their page-1 results replace the list. defaultSearchFunc drops the text
   * query, and onScrollSearchFunc searches by the typed text.
   */
  private fun setupSearch() {
    binding.apply {
      searchView.apply {
        favorite = checkboxFavorite
        playable = checkboxPlayable
        this.ivSearch = binding.ivSearch
        defaultSearchFunc = {
          this@PlayerPickerFragment.context?.let { ctx ->
            viewModel.needClearData = true
            scrollListener.resetPage()
            viewModel.getPlayers(ctx, playerFilter, 1)
          }
        }
        onScrollSearchFunc = {
          this@PlayerPickerFragment.context?.let { ctx ->
            viewModel.needClearData = true
            scrollListener.resetPage()
            viewModel.searchPlayers(ctx, playerFilter, searchView.text, 1)
          }
        }
      }
    }
  }

  /**
   * Runs after each non-empty leagues response and shows at most one chain of tooltips. The
   * playable tooltip comes first, and the leagues tooltip follows 200 ms after it closes. Failing
   * that, the leagues tooltip is shown alone. Failing that, the adapter's player-profile tooltip
   * is shown after 200 ms. Each tooltip appears only while Utils.canShowTooltip allows its id.
   */
  private fun handleTooltips() {
    val context = context ?: return
    if (Utils.canShowTooltip(ToolTipId.PLAYABLE_FILTER.value)) {
      Utils.displayTooltip(
        ToolTipId.PLAYABLE_FILTER.value,
        context,
        getString(R.string.app_tooltip_picker_playable_title),
        binding.checkboxPlayable
      ) {
        lifecycleScope.launch {
          delay(200)
          if (Utils.canShowTooltip(ToolTipId.LEAGUES_FILTER.value)) {
            Utils.displayTooltip(
              ToolTipId.LEAGUES_FILTER.value,
              context,
              getString(R.string.app_tooltip_picker_filter_leagues_title),
              binding.layoutSelectLeagues
            )
          }
        }
      }
    } else if (Utils.canShowTooltip(ToolTipId.LEAGUES_FILTER.value)) {
      Utils.displayTooltip(
        ToolTipId.LEAGUES_FILTER.value,
        context,
        getString(R.string.app_tooltip_picker_filter_leagues_title),
        binding.layoutSelectLeagues
      )
    } else if (Utils.canShowTooltip(ToolTipId.PLAYER_PROFILE.value)) {
      lifecycleScope.launch {
        delay(200)
        adapter.showTooltip()
      }
    }
  }

  /**
   * Also called from the balloon rows. Storing the index in viewModel lets later filter rebuilds
   * keep this sort. The filter's sortingType is changed in place, and page 1 is refetched to
   * replace the list.
   */
  internal fun handleSortBySelectedValue(sortByIndex: Int, sortByValue: String, balloon: Balloon) {
    balloon.dismiss()

    binding.tvSortByValue.text = sortByValue

    //Fetch new list of players
    viewModel.defaultSortByIndex = sortByIndex
    viewModel.needClearData = true
    scrollListener.resetPage()
    playerFilter.sortingType = getSortingType(sortByIndex)
    getPlayers()
  }

  /**
   * Pairs selected players with slot view ids by position and drops the surplus on either side.
   * Example: 3 view ids and 2 selected players give 2 players with viewIds[0] and viewIds[1]. The
   * Player objects are changed in place. The selection is cleared afterwards, so a second call
   * returns an empty list.
   */
  private fun setupIdForPlayers(): MutableList<Player> {
    val players = viewModel.selectedPlayers.toMutableList()
    val playerList = mutableListOf<Player>()

    // A null bundle or empty viewIds returns an empty list, but the selection is still cleared.
    formationBundle?.run {
      if (viewIds.isNotEmpty()) {
        val minValue = minOf(viewIds.size, players.size)
        for (i in 0 until minValue) {
          players[i].jerseyViewId = viewIds[i]
          players[i].isOnBench = formationBundle?.bench ?: false
          players[i].playerPosition = playerFilter.playerType
          playerList.add(players[i])
        }
      }
    }

    viewModel.selectedPlayers.clear()
    return playerList
  }

  /**
   * Keeps the current sort while toggling the favorite flag, then fetches page 1.
   */
  private fun setupFavoritePlayers(isChecked: Boolean) {
    scrollListener.resetPage()
    viewModel.needClearData = true
    val type = getSortingType(viewModel.defaultSortByIndex)
    playerFilter = PlayerFilter(playerFilter, isChecked, type)
    getPlayers()

    // Favorites checked normally shows the no-favorites text, but when playable is also checked
    // the no-games text wins.
    binding.emptyState.text = if (isChecked) {
      getString(R.string.app_players_no_favorite_players_title)
    }else {
      getString(R.string.app_players_no_games_today_title)
    }
    if (isChecked) {
      if (binding.checkboxPlayable.isChecked) {
        binding.emptyState.text = getString(R.string.app_players_no_games_today_title)
      }
    }
  }

  /**
   * Walks a fixed rotation from the current type and returns the first position not yet in
   * benchPositionList, or -1 when all three others are present. FORWARD checks MID, DEF, GK.
   * MIDFIELDER checks DEF, GK, FWD. DEFENDER checks GK, FWD, MID. Any other type checks FWD, MID,
   * DEF. The current type itself is never returned. Example: DEFENDER with list [2,3] skips GK and
   * returns FORWARD_INDEX.
   */
  private fun getNextBenchPosition(): Int {
    val currentFilteredList = benchPositionList
    return when (viewModel.nextPlayerType) {
      PlayerType.FORWARD -> {
        when {
          !currentFilteredList.contains(MIDFIELDER_INDEX) -> MIDFIELDER_INDEX
          !currentFilteredList.contains(DEFENDER_INDEX) -> DEFENDER_INDEX
          !currentFilteredList.contains(GOALKEEPER_INDEX) -> GOALKEEPER_INDEX
          else -> -1
        }
      }
      PlayerType.MIDFIELDER -> {
        when {
          !currentFilteredList.contains(DEFENDER_INDEX) -> DEFENDER_INDEX
          !currentFilteredList.contains(GOALKEEPER_INDEX) -> GOALKEEPER_INDEX
          !currentFilteredList.contains(FORWARD_INDEX) -> FORWARD_INDEX
          else -> -1
        }
      }
      PlayerType.DEFENDER -> {
        when {
          !currentFilteredList.contains(GOALKEEPER_INDEX) -> GOALKEEPER_INDEX
          !currentFilteredList.contains(FORWARD_INDEX) -> FORWARD_INDEX
          !currentFilteredList.contains(MIDFIELDER_INDEX) -> MIDFIELDER_INDEX
          else -> -1
        }
      }
      else -> {
        when {
          !currentFilteredList.contains(FORWARD_INDEX) -> FORWARD_INDEX
          !currentFilteredList.contains(MIDFIELDER_INDEX) -> MIDFIELDER_INDEX
          !currentFilteredList.contains(DEFENDER_INDEX) -> DEFENDER_INDEX
          else -> -1
        }
      }
    }
  }

  /**
   * An empty list shows the all-teams text, and a single team shows its title. Two or more fill
   * the count into a format string, for example 3 gives that string formatted with 3. A null
   * context leaves the text null.
   */
  private fun showSelectedTeams(filteredTeams: List<TeamViewModel>) {
    if (filteredTeams.isEmpty()) {
      binding.tvLeaguesAndTeams.text = getString(R.string.app_players_all_teams_title)

    } else if (filteredTeams.count() == 1) {
      binding.tvLeaguesAndTeams.text = filteredTeams[0].title

    } else {
      val text = context?.resources?.getString(R.string.app_players_number_of_teams_title)?.format(filteredTeams.count())
      binding.tvLeaguesAndTeams.text = text
    }
  }

  /**
   * Skips the change when the fragment is no longer added, since responses can arrive after that.
   */
  fun showProgressBar(isShow: Boolean) {
    if (isAdded) {
      binding.progressBar.progressContainer.visibility = if (isShow) View.VISIBLE else View.GONE
    }
  }

  /**
   * The progress bar shown here is hidden by handlePlayersResponse, or by handleLeaguesResponse
   * when no leagues come back.
   */
  private fun getLeagues() {
    val context = context ?: return
    showProgressBar(true)
    viewModel.getLeagues(context, binding.checkboxPlayable.isChecked)
  }

  /**
   * Always requests page 1. Callers set needClearData first, so the response replaces the list.
   */
  private fun getPlayers() {
    val context = context ?: return
    showProgressBar(true)
    if (binding.searchView.text.count() >= GeneralConstants.searchMinimalLength)
      viewModel.searchPlayers(context, playerFilter, binding.searchView.text, 1)
    else
      viewModel.getPlayers(context, playerFilter, 1)
  }

  private fun observeViewModel() {
    observe(viewModel.leagueViewModelLiveData, this::handleLeaguesResponse)
    observe(viewModel.playersLiveData, this::handlePlayersResponse)
  }

  /**
   * Non-empty leagues are cached in viewModel. A saved team filter is narrowed to the team ids
   * still present in these leagues. Example: saved ids [5,9] against leagues that contain only
   * team 5 become [5], and the label shows team 5's title. If no saved id remains, the team string
   * becomes empty and the label shows all teams. Without a saved filter, players are fetched
   * directly.
   */
  internal fun handleLeaguesResponse(leagues: ArrayList<LeagueViewModel>) {
    if (leagues.isNotEmpty()) {
      viewModel.leagues.clear()
      viewModel.leagues.addAll(leagues)
      val filteredTeamsId = DataManager.filteredTeams.map { it.id }

      if (filteredTeamsId.isNotEmpty()) {
        val teams = leagues
            .flatMap { league -> league.childList }
            .filter { team -> team.id in filteredTeamsId }

        DataManager.filteredTeams.clear()
        DataManager.filteredTeams.addAll(teams)
        applyTeamFilter(teams.map { it.id })
        showSelectedTeams(teams)
      } else {
        getPlayers()
      }

      handleTooltips()
    } else {
      // Empty leagues stop the chain, so no player request is made and the list is left as it is.
      showProgressBar(false)
    }
  }

  /**
   * Receives both fresh and paged results. Players already on the field are removed through the
   * viewModel, and each remaining player is stamped with the filter's position type.
   */
  internal fun handlePlayersResponse(players: MutableList<Player>) {
    showProgressBar(false)

     formationBundle?.fieldPlayers?.let { fieldPlayers ->
       viewModel.removeExistingPlayers(players, fieldPlayers)
     }

    players.forEach { player -> player.playerPosition = playerFilter.playerType }

    // An empty page stops endless loading until resetPage.
    scrollListener.isNextPageAvailable = players.isNotEmpty()
    if (players.isNotEmpty()) {
      // Replaces the list on a fresh query and appends on later pages. The trailing empty Player
      // is taken off before appending and put back so it stays last. An empty later page leaves
      // the current items in place; an empty fresh query clears them.
      if (viewModel.needClearData) {
        scrollListener.resetPage()
        adapter.setItems(players)
        adapter.addEmptyItem(Player())
      } else {
        adapter.removeEmptyItem()
        adapter.addItems(players)
        adapter.addEmptyItem(Player())
      }
    } else if (viewModel.needClearData) {
      adapter.clearList()
    }

    // In bench mode the viewModel selection is emptied on every response, so the adapter receives
    // an empty selection.
    if (formationBundle?.bench == true) viewModel.selectedPlayers.clear()
    adapter.setSelectedPlayer(viewModel.selectedPlayers)
    // Cleared so that later pages append until a filter change sets it again.
    viewModel.needClearData = false
    // After a non-empty response the trailing empty Player keeps the list non-empty, so the empty
    // state stays hidden.
    binding.emptyState.isVisible = adapter.players.isEmpty()
  }

  /**
   * joinToString uses ", " as its separator, so [5, 9] gives "5, 9" and an empty list gives "".
   * The current sort is kept.
   */
  private fun applyTeamFilter(teamIds: List<Int>) {
    val teams = teamIds.joinToString()
    val type = getSortingType(viewModel.defaultSortByIndex)
    playerFilter = PlayerFilter(playerFilter, teams, type)

    viewModel.needClearData = true
    scrollListener.resetPage()
    getPlayers()
  }

  /**
   * Maps the balloon row index to a sort type. Any index other than 0, 1 or 2 throws
   * IllegalStateException.
   */
  private fun getSortingType(sortByIndex: Int): PlayerSortType {
    return when(sortByIndex) {
      0 -> { PlayerSortType.POINTS }
      1 -> { PlayerSortType.NAME }
      2 -> { PlayerSortType.TIME }
      else -> { throw IllegalStateException("PlayerSortType does not match") }
    }
  }

  companion object {
    /**
     * The bundle, bench list and listener are set as plain fields on the new instance rather than
     * through fragment arguments.
     */
    fun newInstance(
      bundle: FormationBundle,
      benchPositionList: ArrayList<Int>,
      parentCallbacks: PlayerPickerListener
    ) = PlayerPickerFragment().apply {
      this.parentCallbacks = WeakReference(parentCallbacks)
      formationBundle = bundle
      this.benchPositionList = benchPositionList
    }

    /**
     * Shared by every picker in the process and written by the playable checkbox.
     */
    private var PLAYABLE: Boolean = true

    /**
     * Position indexes stored in benchPositionList and compared in getNextBenchPosition.
     */
    const val FORWARD_INDEX = 0
    const val MIDFIELDER_INDEX  = 1
    const val DEFENDER_INDEX  = 2
    const val GOALKEEPER_INDEX  = 3
  }

  /**
   * Replaces the shared team filter, refetches page 1 with it and updates the label. An empty list
   * gives the team string "" and the all-teams label.
   */
  override fun onTeamFiltered(teams: List<TeamViewModel>) {
    DataManager.filteredTeams.clear()
    DataManager.filteredTeams.addAll(teams)
    applyTeamFilter(teams.map { it.id })

    showSelectedTeams(teams)
  }

  /**
   * Finds the item by id and redraws it. A player that is not in the list changes nothing.
   */
  override fun onPlayerChanged(player: Player) {
    val position = adapter.players.indexOfFirst { it.id == player.id}
    if (position >= 0) {
      if (position < adapter.players.size) {
        adapter.players[position] = player
        adapter.notifyItemChanged(position)
      }
    }
  }

  override fun triggerSelectPlayer(player: Player) {
    adapter.reloadItemAtPosition(player)
  }

  override fun triggerRemovePlayer(player: Player) {
    adapter.removePlayer(player)
  }

  /**
   * Opens a profile only when none is already showing under its tag, and ignores a negative
   * position. An available player opens as REMOVE when selected and as SELECT when not; any
   * unavailable player opens as VIEW.
   */
  override fun onItemClick(position: Int) {
    val fragmentM = Utils.currentFragmentManager
    if (fragmentM != null
      && fragmentM.findFragmentByTag(PlayerProfileFragment::class.java.name) == null) {
      if (position >= 0) {
        val type = when {
          adapter.players[position].isAvailable && adapter.players[position].isPlayerSelected -> PlayerViewType.REMOVE
          adapter.players[position].isAvailable && !adapter.players[position].isPlayerSelected -> PlayerViewType.SELECT
          else -> PlayerViewType.VIEW
        }

        PlayerProfileFragment.create(
          fragmentM,
          adapter.players[position].id,
          type,
          this
        )
      }
    }
  }

  /**
   * isSaved true calls savePlayer and false calls unsavedPlayer. A null context stops before
   * either call.
   */
  override fun onFavouriteClick(position: Int) {
    val player = adapter.players[position]
    val context = context ?: return

    if (player.isSaved) viewModel.savePlayer(context, player.id)
    else viewModel.unsavedPlayer(context, player.id)
  }

  /**
   * Toggles the player in the viewModel selection: presence is checked by id, and removal uses the
   * list's remove with the passed object. The title and button show the count against the slot
   * count, for example "2/4". The confirm bar and a trailing empty Player appear while the count
   * is non-zero.
   */
  override fun onPlayerSelected(playersQty: Int, player: Player) {
    val index = viewModel.selectedPlayers.indexOfFirst { it.id == player.id }

    if (index != -1) viewModel.selectedPlayers.remove(player)
    else viewModel.selectedPlayers.add(player)

    //Update the view
    binding.apply {
      toolbarTitle.text = "${viewModel.nextPlayerType?.value} ${playersQty}/${formationBundle?.viewIds?.size}"
      btnSelect.text = "${getString(R.string.app_select_button_title)} (${playersQty}/${formationBundle?.viewIds?.size})"
      confirmContainer.isVisible = playersQty != 0
      if (playersQty != 0) adapter.addEmptyItem(Player()) else adapter.removeEmptyItem()
      adapter.setSelectedPlayer(viewModel.selectedPlayers)
    }
  }

  /**
   * Shakes the title when the adapter reports that the selection limit was hit.
   */
  override fun onMaxPlayerLimit() {
    binding.toolbarTitle.startAnimation(AnimationUtils.loadAnimation(context, R.anim.animation_shake))
  }

  /**
   * Shows the leagues-filter tooltip if its id still allows it. A null context shows nothing.
   */
  override fun showTooltipFilter() {
    if (Utils.canShowTooltip(ToolTipId.LEAGUES_FILTER.value)) {
      val context = context ?: return
      Utils.displayTooltip(
        ToolTipId.LEAGUES_FILTER.value,
        context,
        getString(R.string.app_tooltip_picker_filter_leagues_title),
        binding.layoutSelectLeagues
      )
    }
  }

  /**
   * When a child dialog closes, this screen is logged again as the current one.
   */
  override fun dismissDialog() {
    sendCurrentScreenView()
  }

  private fun sendCurrentScreenView() {
    // Re-enables screen-view logging before the event is sent. The event is named after this
    // class's simple name and is skipped when there is no activity.
    DataManager.canLogScreenViewEvent = true
    activity?.run {
      AnalyticsManager.shared.logScreenViewEvent(
        this,
        this@PlayerPickerFragment::class.java.simpleName
      )
    }
  }
}
