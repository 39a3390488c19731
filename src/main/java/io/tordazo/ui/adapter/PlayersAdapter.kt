/*
 * Shows a list of players in a RecyclerView and keeps a shared count of how many are ticked,
 * capped at maxSelectionSize. The adapter owns the player list and a copy of the preselected
 * players. Each ViewHolder receives the same AtomicInteger counter, so ticks made in a row and
 * calls such as reloadItemAtPosition or removePlayer change one count. Every change to the count
 * is reported through PlayerAdapterListener.onPlayerSelected with the new total, and a tick
 * attempted at the cap goes to onMaxPlayerLimit instead. setSelectedPlayer needs to run before
 * rows are bound, since bindItem reads selectedPlayers to mark rows as ticked.
 */
package io.tordazo.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.data.dto.myteam.Player
import io.tordazo.extensions.loadUrl
import io.tordazo.ui.custom.SquareImageView
import io.tordazo.ui.listener.OnItemClickListener
import io.tordazo.ui.listener.PlayerAdapterListener
import io.tordazo.utils.LineUpUtils

import java.util.concurrent.atomic.AtomicInteger

class PlayersAdapter(
    val context: Context?,
    val players: MutableList<Player>,
    private val maxSelectionSize: Int,
    private val playerListener: PlayerAdapterListener,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<PlayersAdapter.ViewHolder>() {

    private var needShowTooltip = false
    /**
     * Shared by reference with every ViewHolder, this is the only record of the current selection
     * size; it is never recomputed from the players' flags.
     */
    private val selectedPlayersCount: AtomicInteger = AtomicInteger(0)
    /**
     * Copy of the list given to setSelectedPlayer; rows whose id matches an entry here are drawn
     * ticked.
     */
    private val selectedPlayers = ArrayList<Player>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_player, parent, false),
            listener,
            playerListener,
            selectedPlayersCount,
            maxSelectionSize
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(context, players[position], selectedPlayers, position, needShowTooltip)
    }

    override fun getItemCount(): Int = players.size

    /**
     * Only the counter is zeroed; selectedPlayers and each player's isPlayerSelected flag keep
     * their values, and no rows are redrawn.
     */
    fun resetSelectedPlayers() {
        selectedPlayersCount.set(0)
    }

    fun setItems(players: MutableList<Player>) {
        this.players.clear()
        this.players.addAll(players)
        notifyDataSetChanged()
    }

    /**
     * New rows go after the existing ones, so the inserted range starts at the old size: with 5
     * players and 3 added, positions 5 to 7 are announced. An empty list sends no notification.
     */
    fun addItems(players: List<Player>) {
        if (players.isNotEmpty()) {
            val insertStart = this.players.size
            this.players.addAll(players)
            notifyItemRangeInserted(insertStart, players.size)
        }
    }

    /**
     * The contains check keeps an equal entry from being appended twice, and the new row is always
     * at the last position.
     */
    fun addEmptyItem(player: Player) {
        if (!players.contains(player)) {
            players.add(player)
            notifyItemInserted(players.size - 1)
        }
    }

    /**
     * The counter is set to the list size, so a later tick is checked against the cap with these
     * preselected players already counted.
     */
    fun setSelectedPlayer(selectedPlayers: ArrayList<Player>) {
        this.selectedPlayers.clear()
        this.selectedPlayers.addAll(selectedPlayers)
        this.selectedPlayersCount.set(this.selectedPlayers.size)
    }

    /**
     * Removes the first entry equal to a default Player. If that entry was last, players.size
     * afterwards equals the index it held, which is the position reported as removed.
     */
    fun removeEmptyItem() {
        players.remove(Player())
        notifyItemRemoved(players.size)
    }

    /**
     * Clears the flag on the list entry equal to player, lowers the shared count by one and
     * reports the new total before redrawing all rows.
     */
    fun removePlayer(player: Player) {
        players[players.indexOf(player)].isPlayerSelected = false
        playerListener.onPlayerSelected(selectedPlayersCount.decrementAndGet(), player)
        notifyDataSetChanged()
    }

    /**
     * Treats the player's current isPlayerSelected as the requested state. With a cap of 11 and 11
     * already counted, a checked player only triggers onMaxPlayerLimit and the count stays 11; an
     * unchecked one lowers the count to 10. A player not found in the list changes nothing.
     */
    fun reloadItemAtPosition(player: Player) {
        val isChecked = player.isPlayerSelected
        if (selectedPlayersCount.get() >= maxSelectionSize && isChecked) {
            playerListener.onMaxPlayerLimit()
        } else {
            val playerIndex = players.indexOf(player)
            if (playerIndex != -1) {
                playerListener.onPlayerSelected(
                    if (isChecked) selectedPlayersCount.incrementAndGet() else selectedPlayersCount.decrementAndGet(),
                    players[playerIndex]
                )
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The flag is never reset here, and every row is rebound.
     */
    fun showTooltip() {
        needShowTooltip = true
        notifyDataSetChanged()
    }

    fun clearList() {
        players.clear()
        notifyDataSetChanged()
    }

    class ViewHolder(
        itemView: View,
        itemListener: OnItemClickListener,
        private val listener: PlayerAdapterListener,
        private val selectedQty: AtomicInteger,
        private val maxSelectionQty: Int
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The listener is attached once per holder and reads bindingAdapterPosition at click time,
         * so it reports the row's current position after recycling or moves.
         */
        init {
            itemView.setOnClickListener {
                itemListener.onItemClick(bindingAdapterPosition)
            }
        }

        fun bindItem(
            context: Context?,
            player: Player,
            selectedPlayers: java.util.ArrayList<Player>,
            position: Int,
            needShowTooltip: Boolean
        ) {
            // Both branches set the container height and the item visibility because a recycled
            // holder may last have shown the other kind of row. With a null context the height is
            // left as it was.
            if (player.id != "") {
                val lp = itemView.findViewById<FrameLayout>(R.id.rootPlayerContainer).layoutParams
                context?.let {
                    lp.height = it.resources.getDimensionPixelSize(R.dimen.player_item_height)
                    itemView.findViewById<FrameLayout>(R.id.rootPlayerContainer).layoutParams = lp
                }
                itemView.visibility = View.VISIBLE
                // A match only ever sets isPlayerSelected to true; a player missing from
                // selectedPlayers keeps whatever flag it already had, though its icon is drawn
                // unticked.
                if (selectedPlayers.any { it.id == player.id }) {
                    handleCheckButton(itemView.findViewById(R.id.playerCheck), true)
                    player.isPlayerSelected = true
                } else
                    handleCheckButton(itemView.findViewById(R.id.playerCheck), false)

                handleFavoriteButton(itemView.findViewById<SquareImageView>(R.id.favourite), player.isSaved)
                itemView.findViewById<TextView>(R.id.playerName).text =
                    LineUpUtils.playerNameShorter(player)
                itemView.findViewById<TextView>(R.id.playerTeam).text = player.teamName
                itemView.findViewById<TextView>(R.id.playerPoints).text =
                    player.point.toString()
                itemView.findViewById<TextView>(R.id.playerTime).text =
                    "${player.timeOnField}m"

                // INVISIBLE rather than GONE keeps the button's space, so rows for unavailable
                // players keep the same layout without the button.
                itemView.findViewById<ImageView>(R.id.playerCheck).visibility =
                    if (player.isAvailable) View.VISIBLE else View.INVISIBLE

                player.jerseyUri?.let { jerseyUri ->
                    itemView.findViewById<ImageView>(R.id.playerJerseyImage)
                        .loadUrl(jerseyUri, R.drawable.tr_jersey_bg)
                }

                // Listeners are replaced on every bind so they act on the player currently bound,
                // not on one from an earlier use of this holder.
                itemView.findViewById<ImageView>(R.id.playerCheck).setOnClickListener {
                    triggerCheckClick(player)
                }
                itemView.findViewById<SquareImageView>(R.id.favourite).setOnClickListener {
                    // The saved flag is toggled on the Player object itself, then the listener
                    // gets the position and the icon is redrawn from the new value.
                    player.isSaved = !player.isSaved
                    listener.onFavouriteClick(bindingAdapterPosition)
                    handleFavoriteButton(itemView.findViewById<SquareImageView>(R.id.favourite), player.isSaved)
                }

            } else {
                val lp = itemView.findViewById<FrameLayout>(R.id.rootPlayerContainer).layoutParams
                context?.let {
                    lp.height =
                        it.resources.getDimensionPixelSize(R.dimen.line_up_player_picker_bottom_bat_height)
                    itemView.findViewById<FrameLayout>(R.id.rootPlayerContainer).layoutParams = lp
                }
                itemView.visibility = View.INVISIBLE
                handleCheckButton(itemView.findViewById(R.id.playerCheck), false)
            }
        }

        /**
         * isChecked is the requested new state. With maxSelectionQty 3 and selectedQty 3, ticking
         * an unticked player redraws it unticked and calls onMaxPlayerLimit. Unticking is allowed
         * at any count, and the counter is not lowered below 0.
         */
        private fun triggerCheckClick(player: Player) {
            val isChecked = !player.isPlayerSelected
            if (selectedQty.get() >= maxSelectionQty && isChecked) {
                handleCheckButton(itemView.findViewById(R.id.playerCheck), false)
                listener.onMaxPlayerLimit()
            } else {
                handleCheckButton(itemView.findViewById(R.id.playerCheck), isChecked)
                player.isPlayerSelected = isChecked
                listener.onPlayerSelected(
                    if (isChecked) selectedQty.incrementAndGet() else {
                        if (selectedQty.get() > 0) selectedQty.decrementAndGet() else 0
                    },
                    player
                )
            }
        }

        private fun handleCheckButton(btnCheck: ImageView, isChecked: Boolean) {
            if (isChecked) {
                btnCheck.setImageResource(R.drawable.ic_add_selected)
            } else {
                btnCheck.setImageResource(R.drawable.ic_add_green)
            }
        }

        private fun handleFavoriteButton(btnFavorite: ImageView, isChecked: Boolean) {
            if (isChecked) {
                btnFavorite.setImageResource(R.drawable.ic_heart_full)
            } else {
                btnFavorite.setImageResource(R.drawable.ic_heart_normal)
            }
        }
    }
}
