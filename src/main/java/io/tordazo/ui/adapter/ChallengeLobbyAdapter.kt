/*
 * Shows the challenge lobby as a RecyclerView list of sections, each with a header row, rows of up
 * to two challenge cards, a footer row with a show-more button, and ad banner rows. setItem turns
 * a flat list of typed items into displayList, a list of pairs where each pair is one row.
 * getItemViewType picks a holder kind from the row's first item, and onBindViewHolder binds it. A
 * footer click asks the view model for the next page, drops challenges already shown, and inserts
 * the new rows above that footer. getCurrentPageSize reports how many items of one type a request
 * should cover.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeInVisible
import io.tordazo.extensions.makeVisible
import io.tordazo.manager.NativeAdManager
import io.tordazo.network.RestApi
import io.tordazo.network.model.lobby.ChallengeViewItem
import io.tordazo.ui.component.challenge.ChallengeLobbyViewModel
import io.tordazo.utils.DataManager
import kotlinx.android.synthetic.main.item_challenge.view.*
import kotlinx.android.synthetic.main.item_lobby_footer.view.*
import java.util.WeakHashMap

class ChallengeLobbyAdapter(val viewModel: ChallengeLobbyViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ChallengeLobbyItemType {
        LiveHeader, Live, LiveFooter,
        JoinedHeader, Joined, JoinedFooter,
        InvitesHeader, Invites, InvitesFooter,
        FollowedHeader, Followed, FollowedFooter,
        NewsHeader, News, NewsFooter,
        FinishedHeader, Finished, FinishedFooter,
        AdBanner,
        None
    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private val typeHeader = 1
    private val typeItem = 2
    private val typeFooter = 3
    private val typeAdBanner = 4

    /**
     * Each newly created ItemHolder is stored under a key equal to the map's size at that moment,
     * so keys run 0, 1, 2 in creation order.
     */
    private val itemHolders = WeakHashMap<Int, ItemHolder?>()

    /**
     * One entry per visible row. Header, footer and ad rows hold their item in first with second
     * null. Card rows hold the left card in first and the optional right card in second.
     */
    private var displayList = ArrayList<Pair<ChallengeViewItem?, ChallengeViewItem?>>()

    /**
     * Only the first slot decides the row kind, so a row counts as a card row unless its first
     * item is a header, footer or ad banner type.
     */
    override fun getItemViewType(position: Int) = when {
        isHeaderType(displayList[position].first?.itemType) -> typeHeader
        isFooterType(displayList[position].first?.itemType) -> typeFooter
        isAdBannerType(displayList[position].first?.itemType) -> typeAdBanner
        else -> typeItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeHeader) {
            // The bottom margin is the negative of margin_top_bottom_buy_card, which pulls the
            // following row up by that amount so it overlaps the header's lower edge.
            HeaderHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_lobby_header, parent, false)
            ).apply {
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    itemView.context.resources.getDimensionPixelSize(R.dimen.formation_margin_16),
                    0,
                    itemView.context.resources.getDimensionPixelSize(R.dimen.formation_margin_16),
                    -itemView.context.resources.getDimensionPixelSize(R.dimen.margin_top_bottom_buy_card)
                )
            }
        } else if (viewType == typeFooter) {
            FooterHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_lobby_footer, parent, false)
            )
        } else if (viewType == typeAdBanner) {
            AdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.banner_ad_container, parent, false)
            )
        } else {
            ItemHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_challenge, parent, false)
            ).apply {
                // The containsValue check keeps the same holder from being recorded twice.
                if (!itemHolders.containsValue(this)) {
                    itemHolders[itemHolders.size] = this
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            // If the row's first item is null, binding returns early and the holder keeps whatever
            // it showed before.
            typeHeader -> (holder as HeaderHolder).bindData(displayList[position].first ?: return)
            typeFooter -> (holder as FooterHolder).bindData(displayList[position].first ?: return, viewModel)
            // Ad banner rows get no per-position binding.
            typeAdBanner -> {}
            else -> (holder as ItemHolder).bindData(displayList[position], position)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? ItemHolder)?.apply {
            restartAnimation()
            updateTimer()
        }
    }

    override fun getItemCount(): Int = displayList.size

    inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(challengeViewItem: ChallengeViewItem) {
            val itemType = challengeViewItem.itemType
            // Every type not listed, FinishedHeader included, falls through to the finished title
            // and background.
            when (itemType) {
                ChallengeLobbyItemType.FollowedHeader -> {
                    itemView.findViewById<TextView>(R.id.tvChallengesTitle).text =
                        itemView.context.getString(R.string.app_followed_challenges_title)
                    itemView.findViewById<ImageView>(R.id.ivChallengesBackground)
                        .setImageResource(R.drawable.bg_followed_challenges)
                }

                ChallengeLobbyItemType.NewsHeader -> {
                    itemView.findViewById<TextView>(R.id.tvChallengesTitle).text =
                        itemView.context.getString(R.string.app_new_challenges_title)
                    itemView.findViewById<ImageView>(R.id.ivChallengesBackground)
                        .setImageResource(R.drawable.bg_new_challenges)
                }

                ChallengeLobbyItemType.InvitesHeader -> {
                    itemView.findViewById<TextView>(R.id.tvChallengesTitle).text =
                        itemView.context.getString(R.string.app_invites_title)
                    itemView.findViewById<ImageView>(R.id.ivChallengesBackground)
                        .setImageResource(R.drawable.bg_invites_challenges)
                }

                ChallengeLobbyItemType.JoinedHeader -> {
                    itemView.findViewById<TextView>(R.id.tvChallengesTitle).text =
                        itemView.context.getString(R.string.app_pending_challenges_title)
                    itemView.findViewById<ImageView>(R.id.ivChallengesBackground)
                        .setImageResource(R.drawable.bg_pending_challenges)
                }

                ChallengeLobbyItemType.LiveHeader -> {
                    itemView.findViewById<TextView>(R.id.tvChallengesTitle).text =
                        itemView.context.getString(R.string.app_live_challenges_title)
                    itemView.findViewById<ImageView>(R.id.ivChallengesBackground)
                        .setImageResource(R.drawable.bg_live_challenges)
                }

                else -> {
                    itemView.findViewById<TextView>(R.id.tvChallengesTitle).text =
                        itemView.context.getString(R.string.app_finished_challenges_title)
                    itemView.findViewById<ImageView>(R.id.ivChallengesBackground)
                        .setImageResource(R.drawable.bg_finished_challenges)
                }
            }
        }
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Kept after binding so updateTimer and restartAnimation know which challenges the two
         * cards show.
         */
        var challengeViewItemLeft: ChallengeViewItem? = null
        var challengeViewItemRight: ChallengeViewItem? = null

        fun bindData(pair: Pair<ChallengeViewItem?, ChallengeViewItem?>, position: Int) {
            // The right card is hidden first and shown again only when the row has a second item,
            // so a single-item row never shows a card left over from an earlier binding.
            itemView.viewLobbyItem2.makeInVisible()
            challengeViewItemLeft = pair.first
            challengeViewItemRight = pair.second
            pair.first?.apply {
                // A null challengeInfo skips setupView and leaves the card's earlier content in
                // place.
                challengeInfo?.apply {
                    itemView.viewLobbyItem.setupView(this)
                }
            }
            pair.second?.apply {
                itemView.viewLobbyItem2.makeVisible()
                challengeInfo?.apply {
                    itemView.viewLobbyItem2.setupView(this)
                }
            }

            // Non-premium users get a native ad on every fourth row
            if (DataManager.isPremiumUser() || position % 4 != 0) {
                // The position counts every row, headers and footers included, so ads appear at
                // positions 0, 4, 8 and so on, wherever those rows fall.
                itemView.admobContainer.makeGone()
            } else {
                itemView.admobContainer.makeVisible()
                // A recycled holder that already holds an ad keeps it rather than loading another.
                if (itemView.admobContainer.childCount == 0) {
                    NativeAdManager.addNativeAd(
                        itemView.context,
                        itemView.admobContainer,
                        position
                    )
                }
            }
        }

        fun updateTimer() {
            // Only accepted or pending challenges get a countdown, and each card is checked on its
            // own.
            challengeViewItemLeft?.apply {
                if (challengeInfo?.isAccepted() == true) {
                    itemView.viewLobbyItem.configCountdownTimer()
                } else if (challengeInfo?.isPending() == true) {
                    itemView.viewLobbyItem.configCountdownTimer()
                }
            }
            challengeViewItemRight?.apply {
                if (challengeInfo?.isAccepted() == true) {
                    itemView.viewLobbyItem2.configCountdownTimer()
                } else if (challengeInfo?.isPending() == true) {
                    itemView.viewLobbyItem2.configCountdownTimer()
                }
            }
        }

        fun restartAnimation() {
            // The animation restarts only for cards whose challenge is active.
            challengeViewItemLeft?.apply {
                if (challengeInfo?.isActive() == true) {
                    itemView.viewLobbyItem.restartAnimation()
                }
            }
            challengeViewItemRight?.apply {
                if (challengeInfo?.isActive() == true) {
                    itemView.viewLobbyItem2.restartAnimation()
                }
            }
        }
    }

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(challengeViewItem: ChallengeViewItem, viewModel: ChallengeLobbyViewModel) {
            // The button's visibility is set on every bind and again after new items arrive.
            handleShowMoreButton(challengeViewItem)
            itemView.btnShowMore.setOnClickListener {
                // Items carry types such as News while the footer carries NewsFooter, so this
                // match finds the footer row itself. New rows are inserted at that index, which
                // places them just above the footer.
                var index = displayList.indexOfFirst {
                    it.first?.itemType == challengeViewItem.itemType
                        || it.second?.itemType == challengeViewItem.itemType
                }
                // A footer found at position 0, or not found at all (-1), does nothing.
                if (index > 0) {
                    val page = getNextPage(challengeViewItem.itemType)
                    if (page != -1) {
                        // Because getNextPage rounds down, a partly filled last page makes the
                        // request overlap items already shown. The callback therefore drops new
                        // items whose challenge id is already in any row.
                        viewModel.addMoreItem(
                            itemView.context,
                            challengeViewItem.itemType,
                            page
                        ) { newItems ->
                            // Skip challenges that are already shown
                            val filteredList = newItems.filter { newItem ->
                                displayList.none { displayItem ->
                                    newItem.challengeInfo?.id == displayItem.first?.challengeInfo?.id
                                        || newItem.challengeInfo?.id == displayItem.second?.challengeInfo?.id
                                }
                            }
                            // lastItem is the last row above the footer, the section's final card
                            // row.
                            if (displayList.isNotEmpty() && displayList.size > index - 1) {
                                val lastItem = displayList[index - 1]
                                var newDisplayListIndex = 0
                                // If that row has an empty right slot, the first new item fills it
                                // and the pairing loop starts at the second new item.
                                if (lastItem.second == null) {
                                    displayList[index - 1] = Pair(lastItem.first, filteredList.firstOrNull())
                                    newDisplayListIndex = 1
                                }
                                val filteredListIndex = filteredList.size
                                // The loop steps two items at a time and inserts one row per step,
                                // moving the footer down each time. For example, if the last row
                                // is (A, null) and the new items are B, C, D, E, the rows become
                                // (A, B), (C, D), (E, null).
                                while (newDisplayListIndex < filteredListIndex) {
                                    val leftItem = filteredList[newDisplayListIndex]
                                    val rightItem = filteredList.getOrNull(newDisplayListIndex + 1)
                                    newDisplayListIndex += 1
                                    displayList.add(index, Pair(leftItem, rightItem))
                                    index += 1
                                    newDisplayListIndex += 1
                                }
                                notifyDataSetChanged()
                                handleShowMoreButton(challengeViewItem)
                            }
                        }
                    }
                }
            }
        }

        fun handleShowMoreButton(challengeViewItem: ChallengeViewItem) {
            // The shown items of the section are counted. Only the News and Invites footers are
            // mapped directly, and every other footer type counts Finished items.
            val listOfSameItems: List<ChallengeViewItem?> = when (challengeViewItem.itemType) {
                ChallengeLobbyItemType.NewsFooter -> {
                    displayList.flatMap {
                        listOf(it.first, it.second)
                    }.filter {
                        it?.itemType == ChallengeLobbyItemType.News
                    }
                }
                ChallengeLobbyItemType.InvitesFooter -> {
                    displayList.flatMap {
                        listOf(it.first, it.second)
                    }.filter {
                        it?.itemType == ChallengeLobbyItemType.Invites
                    }
                }
                else -> {
                    displayList.flatMap {
                        listOf(it.first, it.second)
                    }.filter {
                        it?.itemType == ChallengeLobbyItemType.Finished
                    }
                }
            }
            // itemsCount on the footer item is compared with the number of matching cards shown.
            // The button stays visible only while itemsCount is larger.
            if (challengeViewItem.itemsCount > listOfSameItems.size) {
                itemView.btnShowMore.makeVisible()
            } else {
                itemView.btnShowMore.makeGone()
            }
        }

        /**
         * Returns -1 when fewer than one full page of the section is shown. Otherwise it returns
         * the shown count divided by the page size plus one. With a page size of 10, 7 items give
         * -1, 20 give 3 and 25 also give 3.
         */
        private fun getNextPage(itemType: ChallengeLobbyItemType): Int {
            val targetItemType = when (itemType) {
                ChallengeLobbyItemType.NewsFooter -> ChallengeLobbyItemType.News
                ChallengeLobbyItemType.InvitesFooter -> ChallengeLobbyItemType.Invites
                ChallengeLobbyItemType.FinishedFooter -> ChallengeLobbyItemType.Finished
                else -> ChallengeLobbyItemType.None
            }
            val currentItemsThatRequire = displayList.flatMap {
                listOf(it.first, it.second)
            }.filter {
                it?.itemType == targetItemType
            }

            return if (currentItemsThatRequire.size < RestApi.CHALLENGE_LOBBY_PAGE_SIZE) {
                -1
            } else {
                (currentItemsThatRequire.size / RestApi.CHALLENGE_LOBBY_PAGE_SIZE) + 1
            }
        }
    }

    /**
     * Ad rows are inflated from the banner container layout and never bound here.
     */
    inner class AdViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Groups consecutive challenge items into two-column rows
    fun setItem(challenges: ArrayList<ChallengeViewItem>) {
        /**
         * The list is rebuilt from scratch. Headers, footers and ad banners each take a whole row.
         * A card is paired with the next item unless that item is a header or footer, or unless it
         * is the last one. For example, [NewsHeader, N1, N2, N3, NewsFooter] becomes (H), (N1,
         * N2), (N3), (F).
         */
        displayList.clear()
        var index = 0
        while (index < challenges.size) {
            val item = challenges[index]
            if (isHeaderType(item.itemType)
                || isFooterType(item.itemType)
                || isAdBannerType(item.itemType)
            ) {
                displayList.add(Pair(item, null))
                index += 1
                continue
            }
            val itemAhead = challenges.getOrNull(index + 1)
            if (itemAhead != null) {
                if (isHeaderType(itemAhead.itemType) || isFooterType(itemAhead.itemType)) {
                    displayList.add(Pair(item, null))
                    index += 1
                } else {
                    displayList.add(Pair(item, itemAhead))
                    index += 2
                }
            } else {
                displayList.add(Pair(item, null))
                index += 1
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Empties all rows and redraws, leaving the list blank until setItem runs again.
     */
    fun clearData() {
        displayList.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns one page when a reset is asked for or nothing is shown. Otherwise it counts the
     * shown items of itemType in both slots. If that count exceeds one page, it rounds up to whole
     * pages. With a page size of 10, 0 or 10 items give 10, 20 give 20, and 25 give 30.
     */
    fun getCurrentPageSize(itemType: ChallengeLobbyItemType, needResetData: Boolean): Int {
        val countRequiredItems = if (needResetData || displayList.isEmpty()) {
            RestApi.CHALLENGE_LOBBY_PAGE_SIZE
        } else {
            var c = 0
            displayList.forEach {
                if (it.first?.itemType == itemType) {
                    c += 1
                }
                if (it.second?.itemType == itemType) {
                    c += 1
                }
            }
            if (c > RestApi.CHALLENGE_LOBBY_PAGE_SIZE) {
                if (c % RestApi.CHALLENGE_LOBBY_PAGE_SIZE == 0) {
                    c / RestApi.CHALLENGE_LOBBY_PAGE_SIZE
                } else {
                    (c / RestApi.CHALLENGE_LOBBY_PAGE_SIZE) + 1
                }.let {
                    (it * RestApi.CHALLENGE_LOBBY_PAGE_SIZE).toInt()
                }
            } else {
                RestApi.CHALLENGE_LOBBY_PAGE_SIZE
            }
        }
        return countRequiredItems
    }

    /**
     * Null or any non-header type yields false. The footer and ad checks below work the same way.
     */
    private fun isHeaderType(itemType: ChallengeLobbyItemType?) = itemType == ChallengeLobbyItemType.FollowedHeader
        || itemType == ChallengeLobbyItemType.NewsHeader
        || itemType == ChallengeLobbyItemType.InvitesHeader
        || itemType == ChallengeLobbyItemType.JoinedHeader
        || itemType == ChallengeLobbyItemType.LiveHeader
        || itemType == ChallengeLobbyItemType.FinishedHeader

    private fun isFooterType(itemType: ChallengeLobbyItemType?) = itemType == ChallengeLobbyItemType.FollowedFooter
        || itemType == ChallengeLobbyItemType.NewsFooter
        || itemType == ChallengeLobbyItemType.InvitesFooter
        || itemType == ChallengeLobbyItemType.JoinedFooter
        || itemType == ChallengeLobbyItemType.LiveFooter
        || itemType == ChallengeLobbyItemType.FinishedFooter

    private fun isAdBannerType(itemType: ChallengeLobbyItemType?) = itemType == ChallengeLobbyItemType.AdBanner
}
