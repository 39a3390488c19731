/*
 * Shows a full-screen dialog where the user picks either a state or a country, depending on the
 * flag passed to newInstance. Once the view exists, it subscribes to both view model streams,
 * requests the matching list, then sets up the title, the list adapter and the search box. Results
 * arrive in handleStateResult or handleCountryResult, which fill the adapter. Typing filters the
 * adapter and toggles a no-results label. Choosing an item passes it to the listener and closes
 * the dialog.
 */
package io.tordazo.ui.component.authorization

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.dto.register.CountryData
import io.tordazo.extensions.getDisplayCountryName
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.state.Country
import io.tordazo.network.model.state.CountryBase
import io.tordazo.network.model.state.CountryState
import io.tordazo.ui.adapter.CountryStateAdapter
import io.tordazo.ui.listener.StateSelectionListener
import io.tordazo.utils.observe
import java.lang.ref.WeakReference

@AndroidEntryPoint
class CountryStateSelectionDialog : Hilt_CountryStateSelectionDialog(),
    StateSelectionListener,  SearchView.OnQueryTextListener {
    internal val viewModel : CountryStateViewModel by viewModels()
    /**
     * Adapter
     */
    private var adapterCountry: CountryStateAdapter? = null
    /**
     * Held weakly so the dialog does not keep the caller alive; if the caller has been collected,
     * a selection still closes the dialog but reaches no one.
     */
    private var listener: WeakReference<StateSelectionListener>? = null
    /**
     * Defaults to true, so a dialog built without newInstance loads and titles the state list.
     */
    private var isStateSelection: Boolean = true


    companion object {
        fun newInstance(
            isStateSelection: Boolean,
            listener: StateSelectionListener
        ) =
            CountryStateSelectionDialog().apply {
                this.listener = WeakReference(listener)
                this.isStateSelection = isStateSelection
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A frameless style with the fullscreen theme lets the inflated layout fill the window.
        setStyle(STYLE_NO_FRAME, R.style.PlayerDialogFullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background means only the layout's own drawing is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_state_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        if (isStateSelection)
            viewModel.getState()
        else viewModel.getCountry()

        initView()
        initAdapter()
        initSearchView()

        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener { dismiss() }


    }

    private fun initView() {
        if (isStateSelection) {
            activity?.let {
                AnalyticsManager.shared.logScreenViewEvent(
                    it,
                    "CountryStateSelectionScreen"
                )
            }
            requireView().findViewById<TextView>(R.id.title).text =
                context?.resources?.getString(R.string.app_select_state_placeholder)
        } else {
            activity?.let {
                AnalyticsManager.shared.logScreenViewEvent(
                    it,
                    "CountrySelectionScreen"
                )
            }
            requireView().findViewById<TextView>(R.id.title).text =
                context?.resources?.getString(R.string.app_select_country_placeholder)
        }


    }

    /**
     * Returning false leaves submit handling to the search view; filtering happens only in
     * onQueryTextChange.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false

    }

    private fun observeViewModel() {
        // Both streams are observed whatever the mode, though only one of them is requested in
        // onViewCreated.
        observe(viewModel.countryStateLiveData, ::handleStateResult)
        observe(viewModel.countryLiveData, ::handleCountryResult)
    }

    fun handleStateResult(result: Result<List<CountryState>>) {
        when (result) {
            is Result.Success -> {
                // Copied to a mutable list so the extra entry can be appended without touching the
                // result's own data.
                val list = result.data?.toMutableList()
                // A null or empty result leaves the adapter as it was, so no extra entry is shown
                // on its own.
                if (!list.isNullOrEmpty()) {
                    // A synthetic entry with id -1 is added last, so five states become six rows
                    // with this one at the bottom.
                    val outsideIndiaState = CountryState(-1L, true)
                    outsideIndiaState.name = context?.resources?.getString(R.string.app_country_selection_outside_india_title).toString()

                    list.add(outsideIndiaState)
                    adapterCountry?.setItems(list)
                }
            }

           is Result.DataError -> context?.let { NetworkUtils.handleError(it, result) }
            else -> {}
        }
    }

    fun handleCountryResult(result: Result<CountryData>) {
        when (result) {
            is Result.Success ->{
                val listData = result.data
                listData?.let {
                    if (it.countries.isNotEmpty()) {
                        val arrayList = ArrayList<Country>()
                        // Each country code string becomes one Country holding the code and its
                        // display name, in the order received. For example, three codes give three
                        // rows.
                        for (s in it.countries) {
                            val countryData = Country()
                            countryData.countryCode = s
                            countryData.name = s.getDisplayCountryName()
                            arrayList.add(countryData)
                        }
                        adapterCountry?.setItems(arrayList)
                    }
                }
            }
           is Result.DataError -> context?.let { NetworkUtils.handleError(it, result) }

            else -> {}
        }

    }


    private fun initAdapter() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvState).layoutManager = layoutManager
        adapterCountry = CountryStateAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.rvState).adapter = adapterCountry
    }

    private fun initSearchView() {

        requireView().findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(this)
    }

    /**
     * Filters on every text change. A null text skips filtering but still updates the label below.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let {
            adapterCountry?.filter(it)

        }
        // The no-results label shows only when the adapter exists and holds zero items after
        // filtering. Otherwise it is hidden.
        if (adapterCountry != null && adapterCountry?.itemCount == 0) {
            requireView().findViewById<TextView>(R.id.tvResultNotFound).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvResultNotFound).visibility = View.GONE
        }
        return false
    }

    override fun onStateSelected(countryState: CountryBase) {
        // The selection is forwarded before dismissing, and the dialog closes even if no listener
        // is left.
        listener?.get()?.onStateSelected(countryState)
        dismiss()
    }


}
