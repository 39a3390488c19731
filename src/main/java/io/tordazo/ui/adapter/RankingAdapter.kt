/*
 * Lists ranking entries in a RecyclerView, one item_ranking row each, and reports row clicks to
 * the listener as adapter positions. The row count comes from the itemCount argument, not the list
 * size, so only the first itemCount entries are shown. itemCount must not exceed
 * displayRankingList.size, or binding throws IndexOutOfBoundsException. Each bind fills in place,
 * rank change, jersey, team name, flag, points and score.
 */
package io.tordazo.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R
import io.tordazo.data.dto.profile.Ranking
import io.tordazo.extensions.countryCodeToEmojiFlag
import io.tordazo.extensions.displayCurrency
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.extensions.setUpRankChange
import io.tordazo.ui.custom.ProfileJerseyImageView
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.Utils

class RankingAdapter(
    private val displayRankingList: List<Ranking>,
    private val itemCount: Int,
    private val listener: ((Int) -> Unit)
) :
    RecyclerView.Adapter<RankingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ranking, parent, false)
        return ViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(displayRankingList[position])
    }

    class ViewHolder(itemView: View, listener: ((Int) -> Unit)) : RecyclerView.ViewHolder(itemView) {

        init {
            // Registered once per holder, and the position is read at click time, so a recycled
            // holder reports its current row. bindingAdapterPosition is RecyclerView.NO_POSITION
            // (-1) when the holder is not bound to a position, and that value is passed on to the
            // listener unchanged.
            itemView.setOnSingleClickListener {
                listener(bindingAdapterPosition)
            }
        }

        fun bindItem(rank: Ranking) {
            ScreenRecordUtils.setBlackListForView(listOf(itemView.findViewById<TextView>(R.id.tvUserTeamName)))
            setUpRankingPlace(rank.rankPlace)
            itemView.findViewById<ImageView>(R.id.ivRankChanged).setUpRankChange(rank.rankChanged)
            Utils.showSmallJersey(
                itemView.context,
                itemView.findViewById<ProfileJerseyImageView>(R.id.ivUserJersey),
                rank.jersey
            )
            itemView.findViewById<TextView>(R.id.tvUserTeamName).text = rank.teamName
            // A null country code sets null text, which the TextView shows as empty.
            itemView.findViewById<TextView>(R.id.tvUserFlag).text = rank.countryCode?.countryCodeToEmojiFlag()
            itemView.findViewById<TextView>(R.id.tvLineupPoint).text = rank.point.displayCurrency()
            itemView.findViewById<TextView>(R.id.tvScore).text = rank.score.displayCurrency()
        }

        @SuppressLint("SetTextI18n")
        private fun setUpRankingPlace(rankPlace: Int) {
            // Both views are reset first because holders are reused. A row that last showed a
            // number must hide that text again when bound to places 1 to 3.
            itemView.findViewById<TextView>(R.id.tvRankPosition).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.ivRankPosition).visibility = View.VISIBLE
            when (rankPlace) {
                1 -> {
                    itemView.findViewById<ImageView>(R.id.ivRankPosition).setImageResource(R.drawable.ic_num1)
                }
                2 -> {
                    itemView.findViewById<ImageView>(R.id.ivRankPosition).setImageResource(R.drawable.ic_num2)
                }
                3 -> {
                    itemView.findViewById<ImageView>(R.id.ivRankPosition).setImageResource(R.drawable.ic_num3)
                }
                else -> {
                    // Any other place, including 0 or negatives, shows the number as text: place 7
                    // shows "7".
                    itemView.findViewById<TextView>(R.id.tvRankPosition).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.ivRankPosition).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvRankPosition).text = "$rankPlace"
                }
            }
        }
    }
}
