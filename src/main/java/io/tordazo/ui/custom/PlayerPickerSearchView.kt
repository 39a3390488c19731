/*
 * Implements a search bar with two filter checkboxes that switches between an inactive state
 * (search icon, labelled checkboxes) and an active state (text field, compact unlabelled
 * checkboxes, close button). Each text change goes into a subject and is debounced for 500 ms.
 * After that pause, an empty field calls defaultSearchFunc and a field of at least the minimal
 * length calls onScrollSearchFunc. The keyboard's search action calls onScrollSearchFunc at once.
 * onSearchClick enters the active state and the close button leaves it, with isSearchActive making
 * each transition apply only once.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import io.reactivex.rxjava3.subjects.PublishSubject
import io.tordazo.R
import io.tordazo.extensions.afterTextChanged
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.string
import io.tordazo.utils.GeneralConstants
import io.tordazo.utils.RxUtils
import io.tordazo.utils.Utils
import kotlinx.android.synthetic.main.item_search_picker.view.*
import java.util.concurrent.TimeUnit

class PlayerPickerSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These three lateinit views are assigned by the owner and must be set before onSearchClick or
     * the close button runs, or access throws.
     */
    lateinit var favorite: CheckBox
    lateinit var playable: CheckBox
    lateinit var ivSearch: View
    /**
     * Guards against repeated clicks re-applying layouts or firing defaultSearchFunc twice.
     */
    private var isSearchActive: Boolean = false

    /**
     * Runs when the query becomes empty after the debounce, or when the search is closed.
     */
    var defaultSearchFunc: () -> Unit = Utils.EMPTY_LAMBDA
    /**
     * Runs for queries of at least GeneralConstants.searchMinimalLength characters.
     */
    var onScrollSearchFunc: () -> Unit = Utils.EMPTY_LAMBDA

    private val searchStream: PublishSubject<String> = PublishSubject.create()

    init {
        inflate(context, R.layout.item_search_picker, this)
        search.afterTextChanged {
            searchStream.onNext(it)
        }

        // Only the last change in a 500 ms quiet window passes, so typing "a", "ab", "abc" quickly
        // yields one callback. Non-empty queries below the minimum length trigger nothing.
        searchStream
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(RxUtils.composeSchedulers())
            .subscribe {
                // Rereads the field instead of using the emitted value, so the check sees the
                // current text.
                val stringQuery = search.string()

                if (stringQuery.isEmpty()) {
                    defaultSearchFunc()
                } else if (stringQuery.length >= GeneralConstants.searchMinimalLength) {
                    onScrollSearchFunc()
                }
            }

        // The search action is consumed (true) even when the query is too short, while other
        // actions return false for default handling.
        search.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val stringQuery = search.string()

                    if (!stringQuery.isNullOrEmpty() && stringQuery.length >= GeneralConstants.searchMinimalLength) {
                        onScrollSearchFunc()
                    }

                    true
                }
                else -> {
                    return@setOnEditorActionListener false
                }
            }
        }

        searchViewClose.setOnClickListener {
            if (isSearchActive) {
                setupInactiveSearchView()

                val imm = searchViewClose.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Uses this view's window token to dismiss the keyboard before the default results
                // are requested.
                imm.hideSoftInputFromWindow(this.windowToken, 0)

                defaultSearchFunc()

                isSearchActive = false
            }
        }
    }

    fun onSearchClick() {
        if (!isSearchActive) {
            setupActiveSearchView()
            isSearchActive = true
        }
    }

    val text: String get() = search.string()

    /**
     * Restores the weighted search area and the labelled, margined checkboxes, then hides the
     * close button. It also clears and unfocuses the field and swaps the field's container back
     * for the search icon.
     */
    private fun setupInactiveSearchView() {
        val margin = resources.getDimension(R.dimen.default_extra_small_margin).toInt()
        val searchViewParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT,
            1.0f
        )
        searchViewParams.marginStart = margin
        searchView.layoutParams = searchViewParams

        val playableParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        playableParams.marginEnd = margin
        playable.layoutParams = playableParams
        playable.text = context.getString(R.string.app_players_playable_button_title)

        val favoriteParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        favoriteParams.marginEnd = margin
        favoriteParams.marginStart = margin
        favorite.layoutParams = favoriteParams
        favorite.text = context.getString(R.string.app_players_favorites_button_title)

        searchViewClose.visibility = View.GONE
        search.text.clear()
        search.clearFocus()

        searchView.makeGone()
        ivSearch.makeVisible()
    }

    /**
     * Gives both checkboxes one fixed-width params object sized from line_up_picker_filers_height
     * and empties their labels. It then shows the close button, focuses the field and opens the
     * keyboard.
     */
    private fun setupActiveSearchView() {
        ivSearch.makeGone()
        searchView.makeVisible()
        val filerButtonParams = LinearLayout.LayoutParams(
            resources.getDimension(R.dimen.line_up_picker_filers_height).toInt(),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        filerButtonParams.marginEnd =
            resources.getDimension(R.dimen.default_extra_small_margin).toInt()
        playable.layoutParams = filerButtonParams
        favorite.layoutParams = filerButtonParams
        playable.text = ""
        favorite.text = ""

        searchViewClose.visibility = View.VISIBLE

        searchView.layoutParams =
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)

        search.requestFocus()
        Utils.showKeyboard(search, context)
    }
}
