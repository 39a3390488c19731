/*
 * Shows a dialog where the user either picks a team formation directly or, in auto-fill mode,
 * picks a strategy that stands for a formation. create() puts the listener, action type and
 * starting formation on a new instance and shows it. onViewCreated then fills four maps with the
 * tile and label views, keyed by formation or strategy, and shows one of two panels. Click
 * handlers update formationType and strategyType, and onDoneClick reads formationType to report
 * the choice. Each selection first resets every tile in its group to normal styling, then styles
 * the chosen tile.
 */
package io.tordazo.ui.component.myteam

import android.annotation.SuppressLint
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.setPadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.enums.FormationType
import io.tordazo.data.enums.LineUpActionType
import io.tordazo.data.enums.StrategyType
import io.tordazo.mvp.FormationListener
import io.tordazo.ui.custom.SquareImageView

class FormationsDialog(): DialogFragment() {

    companion object {
        fun create(
            lineUpActionType: LineUpActionType,
            formationType: FormationType,
            formationListener: FormationListener,
            fragmentManager: FragmentManager
        ): FormationsDialog {
            // The fields are set before showNow because showNow runs the transaction at once, so
            // onViewCreated reads them before create returns.
            val formationFragment = FormationsDialog()
            formationFragment.lineUpActionType = lineUpActionType
            formationFragment.formationType = formationType
            formationFragment.formationListener = formationListener
            formationFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DefaultDialog)
            formationFragment.showNow(fragmentManager, FormationsDialog::class.java.name)
            return formationFragment
        }
    }

    /**
     * Null means no formation is preselected; while it stays null, Done does nothing and the
     * dialog stays open.
     */
    private var formationType: FormationType? = null
    /**
     * FORMATION opens the formation grid; any other value opens the auto-fill panel and makes Done
     * report true as its second argument.
     */
    private var lineUpActionType = LineUpActionType.FORMATION
    private var formationListener : FormationListener? = null
    /**
     * The strategy highlighted when the auto-fill panel opens; picking a strategy tile replaces
     * it.
     */
    private var strategyType = StrategyType.BALANCED

    /**
     * Filled in initData; the select and reset methods work only on views stored here and in the
     * other three maps.
     */
    private var formations: HashMap<FormationType, ImageView> = HashMap<FormationType, ImageView>()
    private var formationsText: HashMap<FormationType, TextView> = HashMap<FormationType, TextView>()
    private var formationStrategy = HashMap<StrategyType, ImageView>()
    private var formationStrategyText = HashMap<StrategyType, TextView>()

    //formation dot and text colors
    private val formationDotNormalColor = "#ABC1BC"
    private val formationDotSelectedColor = "#1F1F1F"
    /**
     * Eight hex digits are read by Color.parseColor as ARGB, so the normal text is a partly
     * transparent white.
     */
    private val formationTextNormalColor = "#99FFFFFF"
    private val formationTextSelectedColor ="#FFFFFF"
    private val formationStrategySelectedColor = "#000000"

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_formation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initFormationUI or initAutoFillUI, whose select calls look tiles up in
        // the maps; on empty maps every lookup gives null and nothing is styled.
        initData()

        if (lineUpActionType == LineUpActionType.FORMATION) {
            initFormationUI()
            activity?.let { AnalyticsManager.shared.logScreenViewEvent(it, "FormationsScreen") }
        } else {
            initAutoFillUI()
            activity?.let { AnalyticsManager.shared.logScreenViewEvent(it, "AutoFillScreen") }
        }

        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            // Closing tells the listener about the dismissal without reporting any formation.
            formationListener?.onFormationDismiss()
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.doneButton).setOnClickListener {
            onDoneClick()
        }

        // Switches to the grid in place but leaves lineUpActionType unchanged, so Done still
        // passes true after this switch.
        requireView().findViewById<TextView>(R.id.customFillButton).setOnClickListener {
            initFormationUI()
        }
    }

    private fun onDoneClick() {
        // With a null formationType the block is skipped, so dismiss is never reached.
        formationType?.let {
            if (lineUpActionType == LineUpActionType.FORMATION) {
                formationListener?.onFormationSelected(it, false)
            } else {
                formationListener?.onFormationSelected(it, true)
            }

            dismiss()
        }
    }

    private fun initFormationUI() {
        requireView().findViewById<LinearLayout>(R.id.layoutFormation).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.layoutAutoFill).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.customFillButton).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.app_select_formation_screen_title)

        // Highlights the starting formation; the grid opens with no tile highlighted when none was
        // given.
        formationType?.let {
            selectFormation(it)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initAutoFillUI() {
        requireView().findViewById<LinearLayout>(R.id.layoutFormation).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.layoutAutoFill).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.customFillButton).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.app_my_team_auto_fill_tab)

        // Only the highlight changes here; formationType is not derived from this default until a
        // strategy tile is tapped.
        selectStrategy(strategyType)
    }

    private fun initData() {
        // binding button
        formations[FormationType.FOUR_FOUR_TWO] = requireView().findViewById<SquareImageView>(R.id.formation442)
        formations[FormationType.FOUR_THREE_THREE] = requireView().findViewById<SquareImageView>(R.id.formation433)
        formations[FormationType.THREE_FOUR_THREE] = requireView().findViewById<SquareImageView>(R.id.formation343)
        formations[FormationType.THREE_FIVE_TWO] = requireView().findViewById<SquareImageView>(R.id.formation352)
        formations[FormationType.FOUR_FIVE_ONE] = requireView().findViewById<SquareImageView>(R.id.formation451)
        formations[FormationType.FIVE_FOUR_ONE] = requireView().findViewById<SquareImageView>(R.id.formation541)

        // Each tile's handler styles the grid first and then stores the key, so the formation Done
        // reports always matches the highlighted tile.
        formations.forEach { (key, value) ->
            value.setOnClickListener {
                selectFormation(key)
                formationType = key
            }
        }

        formationsText[FormationType.FOUR_FOUR_TWO] = requireView().findViewById<TextView>(R.id.tvFormation442)
        formationsText[FormationType.FOUR_THREE_THREE] = requireView().findViewById<TextView>(R.id.tvFormation433)
        formationsText[FormationType.THREE_FOUR_THREE] = requireView().findViewById<TextView>(R.id.tvFormation343)
        formationsText[FormationType.THREE_FIVE_TWO] = requireView().findViewById<TextView>(R.id.tvFormation352)
        formationsText[FormationType.FOUR_FIVE_ONE] = requireView().findViewById<TextView>(R.id.tvFormation451)
        formationsText[FormationType.FIVE_FOUR_ONE] = requireView().findViewById<TextView>(R.id.tvFormation541)

        formationStrategy[StrategyType.ATTACKING] = requireView().findViewById<SquareImageView>(R.id.formationAttacking)
        formationStrategy[StrategyType.BALANCED] = requireView().findViewById<SquareImageView>(R.id.formationBalanced)
        formationStrategy[StrategyType.DEFENSIVE] = requireView().findViewById<SquareImageView>(R.id.formationDefensive)

        formationStrategy.forEach { (key, value) ->
            value.setOnClickListener {
                selectStrategy(key)
                strategyType = key

                // Tapping a strategy also chooses the formation Done reports; for example, tapping
                // Defensive sets FIVE_FOUR_ONE even though the grid highlight is not updated.
                formationType = when (strategyType) {
                    StrategyType.ATTACKING -> FormationType.THREE_FOUR_THREE
                    StrategyType.BALANCED -> FormationType.FOUR_FOUR_TWO
                    StrategyType.DEFENSIVE -> FormationType.FIVE_FOUR_ONE
                }
            }
        }

        formationStrategyText[StrategyType.ATTACKING] = requireView().findViewById<TextView>(R.id.attackingTitle)
        formationStrategyText[StrategyType.BALANCED] = requireView().findViewById<TextView>(R.id.balanceTitle)
        formationStrategyText[StrategyType.DEFENSIVE] = requireView().findViewById<TextView>(R.id.defensiveTitle)
    }

    //region Formation selected
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun selectFormation(formation: FormationType) {
        resetFormationBackground()
        formations[formation]?.setBackgroundResource(R.drawable.bg_formation_selected)
        // If the image has no drawable, the tint and padding steps are skipped and only the
        // background changes.
        formations[formation]?.drawable?.let {
            setFormationDotColor(formationDotSelectedColor, it)
            // Setting a background can replace a view's padding with the background drawable's
            // own, so the padding is applied again after it.
            formations[formation]?.setPadding(resources.getDimensionPixelSize(R.dimen.default_margin)) //Apply padding
        }
        formationsText[formation]?.setTextColor(Color.parseColor(formationTextSelectedColor))
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun resetFormationBackground() {
        formations.forEach { (_, value) ->
            value.setBackgroundResource(R.drawable.bg_formation_normal)
            // Returns every tile's tint to the normal color before selectFormation tints the
            // chosen one.
            setFormationDotColor(formationDotNormalColor, value.drawable)
            value.setPadding(resources.getDimensionPixelSize(R.dimen.default_margin)) //Apply padding
        }
        formationsText.forEach { (_, value)->
            value.setTextColor(Color.parseColor(formationTextNormalColor))
        }
    }

    /**
     * From API 29 (Q) the tint uses BlendModeColorFilter; older versions use the PorterDuff
     * overload. SRC_ATOP colors only the non-transparent pixels, so the dot shapes keep their
     * outline.
     */
    private fun setFormationDotColor(color: String, drawable: Drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.colorFilter = BlendModeColorFilter(
                Color.parseColor(color), BlendMode.SRC_ATOP)
        } else {
            drawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP)
        }
    }
    //endregion

    //region Strategy Selected
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun resetStrategyBackground() {
        // Strategy tiles reuse the formation tiles' normal background, tint and text color.
        formationStrategy.forEach { (_, value) ->
            value.setBackgroundResource(R.drawable.bg_formation_normal)
            setFormationDotColor(formationDotNormalColor, value.drawable)
            value.setPadding(resources.getDimensionPixelSize(R.dimen.default_margin)) //Apply padding
        }
        formationStrategyText.forEach { (_, value) ->
            value.setTextColor(Color.parseColor(formationTextNormalColor))
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun selectStrategy(strategyType: StrategyType) {
        resetStrategyBackground()
        formationStrategy[strategyType]?.setBackgroundResource(R.drawable.bg_formation_selected)
        formationStrategy[strategyType]?.drawable?.let {
            // Selected strategy tiles are tinted black, while selected formation tiles use
            // formationDotSelectedColor.
            setFormationDotColor(formationStrategySelectedColor, it)
            formationStrategy[strategyType]?.setPadding(resources.getDimensionPixelSize(R.dimen.default_margin)) //Apply padding
        }
        formationStrategyText[strategyType]?.setTextColor(Color.parseColor(formationTextSelectedColor))
    }
    //endregion
}
