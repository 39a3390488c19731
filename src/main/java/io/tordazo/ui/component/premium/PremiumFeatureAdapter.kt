/*
 * Shows premium feature strings in a RecyclerView, drawing the first row as a large highlighted
 * headline and every later row as a normal name with a check icon. setItems copies the strings in
 * and redraws all rows. ItemHolder.bind then chooses the layout variant by position.
 */
package io.tordazo.ui.component.premium

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.utils.StringUtils

class PremiumFeatureAdapter : RecyclerView.Adapter<PremiumFeatureAdapter.ItemHolder>() {

    /**
     * The adapter keeps its own copy, so later changes to the caller's list have no effect until
     * setItems is called again.
     */
    private val featureList = arrayListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_premium_feature, parent, false)
        return ItemHolder(v)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(featureList[position], position)
    }

    override fun getItemCount() = featureList.size

    fun setItems(featureList: List<String>) {
        this.featureList.clear()
        this.featureList.addAll(featureList)
        notifyDataSetChanged()
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(feature: String, position: Int) {
            // Holders are recycled, so both branches set the visibility of all three views. For
            // example, a holder first used for row 0 and later rebound at row 3 must show its
            // small name and check again and hide the big name.
            if(position == 0) {
                itemView.findViewById<TextView>(R.id.tvFeatureName).makeGone()
                itemView.findViewById<ImageView>(R.id.ivCheck).makeGone()

                itemView.findViewById<TextView>(R.id.tvFeatureNameBig).makeVisible()
                itemView.findViewById<TextView>(R.id.tvFeatureNameBig).apply {
                    // The buffer type is SPANNABLE so that the styled text from boldForEffect,
                    // coloured with R.color.coins, keeps its spans.
                    setText(StringUtils.boldForEffect(itemView.context, feature, R.color.coins), TextView.BufferType.SPANNABLE)
                }
            } else {
                itemView.findViewById<TextView>(R.id.tvFeatureName).makeVisible()
                itemView.findViewById<ImageView>(R.id.ivCheck).makeVisible()

                itemView.findViewById<TextView>(R.id.tvFeatureNameBig).makeGone()

                itemView.findViewById<TextView>(R.id.tvFeatureName).apply {
                    text = feature
                }
            }
        }
    }
}
