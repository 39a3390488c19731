/*
 * Renders one selectable deposit-amount tile and the bonus quest that applies to it. bindItem
 * picks the first quest in the list whose deposit threshold the amount reaches. It then shows one
 * of three layouts: a selected tile with a reward list and total balance, an unselected tile with
 * a compact bonus summary, or a plain tile when no quest matches. A final step overrides the
 * amount text, and for the free-entry tile (amount -1) it also overrides the bonus title and
 * reward views. The views are reused across binds, so each branch resets the visibility,
 * backgrounds and child views that the other branches change.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import io.tordazo.R
import io.tordazo.data.dto.dashboard.quest.Quest
import io.tordazo.data.dto.dashboard.quest.RewardTypes
import io.tordazo.data.dto.dashboard.quest.WelcomeBonusType
import io.tordazo.data.dto.deposit.DepositAmount
import io.tordazo.extensions.displayCurrency
import io.tordazo.extensions.setColorForCurrencySymbol
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.ui.custom.richpath.RichPathView
import io.tordazo.utils.QuestUtils
import io.tordazo.utils.model.Currency

class DepositAmountItemView : FrameLayout {

    /**
     * Upper limit on the bonus added to the selected amount in bindItem. A computed bonus of 15050
     * is shown as 10000.
     */
    private val maxBonus = 10000

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize()
    }

    /**
     * Every constructor calls this. Inflating with this view as the root attaches item_deposit's
     * children, so the later findViewById calls resolve inside this tile.
     */
    private fun initialize() {
        inflate(context, R.layout.item_deposit, this)
    }

    /**
     * itemSelected is the currently chosen amount, and the tile counts as selected when its own
     * amount equals it. When isFromUserInput is true, the selected tile shows the ivExp icon and
     * does not rebuild the reward rows.
     */
    fun bindItem(
        itemSelected: Int,
        amountDisplay: DepositAmount,
        bonusQuest: ArrayList<Quest>,
        isFromUserInput: Boolean
    ) {
        val amount = amountDisplay.amount
        // The list order decides the match, and a null depositAmount counts as 0. With quests at
        // thresholds [500, 100] and an amount of 300, the 500 quest fails and the 100 quest is
        // chosen.
        val quest =
            bonusQuest.firstOrNull { amount >= (it.depositAmount ?: 0) }
        if (quest != null) quest.run {
            val rewards = this.rewards
            findViewById<TextView>(R.id.tvBonusTitle).text =
                QuestUtils.getQuestName(context, this)

            if (amountDisplay.amount == itemSelected) {
                findViewById<LinearLayout>(R.id.layoutAmount).makeGone()
                findViewById<ConstraintLayout>(R.id.layoutDepositBalance).makeVisible()
                findViewById<ConstraintLayout>(R.id.viewContainer)
                    .setBackgroundResource(R.drawable.bg_stroked_radius_12dp_bold_green_border)
                findViewById<LinearLayout>(R.id.layoutBonus).setBackgroundColor(
                    Color.parseColor("#0D00CC99")
                )
                findViewById<ImageView>(R.id.ivExp).isVisible = isFromUserInput
                if (!isFromUserInput) {
                    // Clearing the container first stops rows from piling up when the same view is
                    // bound again.
                    findViewById<LinearLayout>(R.id.layoutItemBonus).removeAllViews()
                    rewards.forEach { reward ->
                        val view = LayoutInflater.from(context)
                            .inflate(
                                R.layout.layout_item_bonus,
                                findViewById<LinearLayout>(R.id.layoutItemBonus),
                                false
                            )
                        view.findViewById<TextView>(R.id.tvAmount).text =
                            "x${reward.count}"

                        val ivCardType = view.findViewById<ImageView>(R.id.ivCardType)
                        val tvCardType = view.findViewById<TextView>(R.id.tvCardType)
                        QuestUtils.handleRewardLayout(context, ivCardType, tvCardType, reward)
                        findViewById<LinearLayout>(R.id.layoutItemBonus).addView(view)
                    }
                }
                // Sums the percentage and fixed parts of every DEPOSIT_BONUS reward. Rewards of
                // 10% + 50 and 5% + 0 give (15.0, 50.0). Other reward types add nothing.
                val (percent, amount) = rewards.filter {
                    it.type == RewardTypes.DEPOSIT_BONUS
                }.fold(Pair(0.0, 0.0)) { acc, cur ->
                    acc.first + cur.percent to acc.second + cur.amount
                }

                if (percent > 0 || amount > 0) {
                    findViewById<TextView>(R.id.tvAndGet).makeVisible()
                    findViewById<LinearLayout>(R.id.layoutBalance).makeVisible()
                    // The bonus is based on itemSelected, and toInt drops the fraction. With 1000,
                    // 15% and 50 fixed, the bonus is 150 + 50 = 200 and the tile shows 1200. With
                    // 100000 the bonus is 15050, which is capped to 10000.
                    val bonus = itemSelected * percent / 100 + amount
                    val finalBonus = if (bonus.toInt() >= maxBonus) maxBonus else bonus.toInt()
                    findViewById<TextView>(R.id.tvBalanceBonus).displayAmount(
                        (itemSelected + finalBonus).displayCurrency(
                            showFull = false
                        )
                    )
                } else {
                    findViewById<TextView>(R.id.tvAndGet).makeGone()
                    findViewById<LinearLayout>(R.id.layoutBalance).makeGone()
                }
                // The border effect is drawn only for a selected tile with a matching quest.
                initPathBorder()
            } else {
                // Unselected tile: this undoes the selected-state background, layouts and reward
                // rows left by an earlier bind.
                findViewById<LinearLayout>(R.id.layoutBonus).setBackgroundColor(
                    Color.parseColor("#00000000")
                )
                findViewById<LinearLayout>(R.id.layoutAmount).makeVisible()
                findViewById<ConstraintLayout>(R.id.layoutDepositBalance).makeGone()
                findViewById<ImageView>(R.id.ivExp).makeVisible()
                findViewById<LinearLayout>(R.id.layoutItemBonus).removeAllViews()

                findViewById<ConstraintLayout>(R.id.viewContainer)
                    .setBackgroundResource(R.drawable.bg_stroked_radius_12dp_normal)

                findViewById<TextView>(R.id.tvCashBonus).makeGone()
                findViewById<TextView>(R.id.tvGSTBonus).makeGone()
                findViewById<ImageView>(R.id.ivBonusMore).makeGone()
                // Each reward type turns on its own summary view. If several DEPOSIT_BONUS rewards
                // are present, the last one's text wins, and its percent is truncated, so 12.5 is
                // shown as 12.
                rewards.forEach {
                    when (it.type) {
                        RewardTypes.DEPOSIT_BONUS -> {
                            findViewById<TextView>(R.id.tvCashBonus).text =
                                "${it.percent.toInt()}% ${context.getString(R.string.app_deposit_amount_bonus_title)}"
                            findViewById<TextView>(R.id.tvCashBonus).makeVisible()
                        }
                        RewardTypes.GST_BONUS -> {
                            findViewById<TextView>(R.id.tvGSTBonus).makeVisible()
                            findViewById<TextView>(R.id.tvGSTBonus).text =
                                context.getString(R.string.app_deposit_gst_on_us_title)
                        }
                        RewardTypes.RANDOM_CARD -> {
                            findViewById<ImageView>(R.id.ivBonusMore).makeVisible()
                        }
                        else -> {}
                    }
                }
            }
            // When welcomeBonusType is null, ivBonusType keeps whatever image it already had.
            this.welcomeBonusType?.let { type ->
                findViewById<ImageView>(R.id.ivBonusType).setImageResource(
                    WelcomeBonusType.getImageRes(type)
                )
            }
        } else run {
            // No quest matches: the tile shows the plain amount and clears the quest title, rows,
            // tint and bonus icon.
            findViewById<ImageView>(R.id.ivExp).makeGone()
            findViewById<ConstraintLayout>(R.id.layoutDepositBalance).makeGone()
            findViewById<LinearLayout>(R.id.layoutAmount).makeVisible()
            findViewById<LinearLayout>(R.id.layoutItemBonus).removeAllViews()
            findViewById<TextView>(R.id.tvBonusTitle).text = ""
            findViewById<LinearLayout>(R.id.layoutBonus).setBackgroundColor(
                Color.parseColor("#00000000")
            )
            findViewById<ImageView>(R.id.ivBonusType)
                .setImageResource(R.drawable.bg_radius_full_transparent)

            // A tile without a quest still gets the selected border when it is the chosen amount.
            if (amountDisplay.amount == itemSelected){
                findViewById<ConstraintLayout>(R.id.viewContainer)
                    .setBackgroundResource(R.drawable.bg_stroked_radius_12dp_bold_green_border)
            }else{
                findViewById<ConstraintLayout>(R.id.viewContainer)
                    .setBackgroundResource(R.drawable.bg_stroked_radius_12dp_normal)
            }
        }

        // update enter amount
        if (amountDisplay.amount == -1) {
            // This runs after the quest branches, so for the free-entry tile (amount -1) it
            // overrides their amount text, title and reward views.
            findViewById<TextView>(R.id.tvAmount)
                .displayAmount(context.resources.getString(R.string.app_enter_amount_title))

            findViewById<TextView>(R.id.tvBonusTitle).text =
                context.resources.getString(R.string.app_unknow_bonus_title)
            findViewById<ImageView>(R.id.ivExp).makeVisible()
            findViewById<ConstraintLayout>(R.id.layoutDepositBalance).makeGone()
            findViewById<LinearLayout>(R.id.layoutItemBonus).removeAllViews()
            findViewById<LinearLayout>(R.id.layoutGSTBonus).makeGone()
            findViewById<LinearLayout>(R.id.layoutBonus).setBackgroundColor(
                Color.parseColor("#00000000")
            )
        } else {
            // Both the tile label and the selected-state balance line show the formatted deposit
            // amount.
            findViewById<LinearLayout>(R.id.layoutGSTBonus).makeVisible()
            val name = amountDisplay.amountDisplay()
            findViewById<TextView>(R.id.tvAmount).displayAmount(name)
            findViewById<TextView>(R.id.tvBalanceDeposit).displayAmount(name)
        }
    }


    /**
     * Prefixes the INR symbol and a space, then styles that symbol. tvBalanceBonus also uses this
     * method.
     */
    private fun TextView.displayAmount(amount: String) {
        this.text = "${Currency.INR.symbol} $amount"
        this.setColorForCurrencySymbol(Currency.INR)
    }

    /**
     * Loads the bonus vector into pathView and looks up the path named "path". It then sets a
     * gradient border drawable, tied to layoutBalance, on ivEffects. If the path is missing, no
     * effect is set.
     */
    private fun initPathBorder() {
        findViewById<View>(R.id.layoutBorderEffect).findViewById<RichPathView>(R.id.pathView)
            .setVectorDrawable(R.drawable.vector_deposit_bonus)
        val path =
            findViewById<View>(R.id.layoutBorderEffect).findViewById<RichPathView>(R.id.pathView)
                .findRichPathByName("path")
        // A new effect drawable is created on each call, so nothing carries over from the previous
        // bind.
        val richPathBorderEffects = RectangleBorderEffectsView()
        if (path != null) {
            // Each color pairs with the stop at the same index in the float array, running from 0
            // to 1.0.
            richPathBorderEffects.setCustomPath(
                path,
                findViewById<LinearLayout>(R.id.layoutBalance),
                intArrayOf(
                    Color.parseColor("#00000000"), Color.parseColor("#4C000000"),
                    Color.parseColor("#CC000000"),
                    Color.parseColor("#CC000000"), Color.parseColor("#4C000000"),
                    Color.parseColor("#00000000")
                ),
                floatArrayOf(0f, 0.13f, 0.35f, 0.66f, 0.83f, 1.0f)
            )
            findViewById<View>(R.id.layoutBorderEffect).findViewById<ImageView>(R.id.ivEffects)
                .setImageDrawable(richPathBorderEffects)
        }
    }
}
