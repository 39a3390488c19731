/*
 * Shows a searchable list of country or state entries in a RecyclerView and reports a tapped entry
 * to the listener. setItems fills both a displayed list and a master copy. filter rebuilds the
 * displayed list from the master copy by a case-insensitive substring match on the name, and
 * binding and item count read only the displayed list.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R
import io.tordazo.network.model.state.CountryBase
import io.tordazo.ui.listener.StateSelectionListener
import java.util.Locale

class CountryStateAdapter(private val listener: StateSelectionListener) :
    RecyclerView.Adapter<CountryStateAdapter.ViewHolder>() {
    /**
     * Displayed list: getItemCount and onBindViewHolder read only this, and filter rebuilds it.
     */
    private val countryStateList: ArrayList<CountryBase> = ArrayList()
    /**
     * Master copy that filter searches; it is never cleared, so no filter can lose entries.
     */
    private val countryStateSearchList: ArrayList<CountryBase> = ArrayList()

    override fun onCreateViewHolder(root: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(root.context)
            .inflate(R.layout.item_state, root, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindCountry(countryStateList[position], listener)
    }

    override fun getItemCount(): Int {
        return countryStateList.size
    }

    /**
     * Appends rather than replaces, so calling twice with the same list doubles every entry in
     * both lists.
     */
    fun setItems(countryStates: List<CountryBase>) {
        countryStateList.addAll(countryStates)
        countryStateSearchList.addAll(countryStates)
        notifyDataSetChanged()
    }

    /**
     * Empty text restores every entry; otherwise it keeps entries whose lowercased name contains
     * the lowercased text in their original order, e.g. "ca" keeps "California" and "Jamaica".
     */
    fun filter(charText: String) {
        countryStateList.clear()
        if (charText.isEmpty()) {
            countryStateList.addAll(countryStateSearchList)
        } else {
            for (country in countryStateSearchList) {
                if (country.name.lowercase(Locale.getDefault())
                        .contains(charText.lowercase(Locale.getDefault()))
                ) {
                    countryStateList.add(country)
                }
            }
        }
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The click listener passes on the same CountryBase object that was bound to this row.
         */
        fun bindCountry(country: CountryBase, listener: StateSelectionListener) {
            itemView.findViewById<TextView>(R.id.tvCountryName).text = country.name
            itemView.setOnClickListener {
                listener.onStateSelected(country)
            }
        }
    }
}
