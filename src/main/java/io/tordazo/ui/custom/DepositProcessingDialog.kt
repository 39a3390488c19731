/*
 * Shows a full-screen processing notice for a deposit, reward or top-up, and picks the texts,
 * icon, buttons and analytics screen name from the transaction type given to newInstance.
 * newInstance puts the type in the arguments and keeps the listener only in a weak field. onCreate
 * reads the type back and sets the style, onCreateView inflates the binding, and onViewCreated
 * runs localize and then initListener. A dialog rebuilt by the system has no listener, so its
 * buttons then only dismiss it.
 */
package io.tordazo.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.databinding.DialogDepositProcessingBinding
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.model.transaction.TransactionType
import io.tordazo.utils.BroadcastManager
import java.lang.ref.WeakReference

@AndroidEntryPoint
class DepositProcessingDialog : Hilt_DepositProcessingDialog() {

    /**
     * A weak reference, so this dialog does not keep the listener alive; when get() returns null,
     * a button tap only dismisses.
     */
    private var listener: WeakReference<DepositProcessingListener?>? = null
    /**
     * newInstance puts this in the arguments, and onCreate reads it back, so a recreated dialog
     * keeps it. Null, like any type other than DEPOSIT or REWARD, gets the top-up texts in
     * localize.
     */
    private var type: TransactionType? = null

    /**
     * Assigned in onCreateView, and localize and initListener read it, so both must run after
     * inflation or they throw.
     */
    private lateinit var binding: DialogDepositProcessingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getParcelable("type")
        // DialogFragment applies the style only when it builds the dialog, so this call has to
        // come before that, here in onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentDialogFullScreen)
        // Back press and outside taps do nothing, so only the close and action buttons can dismiss
        // the dialog.
        isCancelable = false

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.attributes?.windowAnimations = R.style.DialogFaceAndScaleAnimation
        // Inflated with no parent and returned as the fragment's root view.
        binding = DialogDepositProcessingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        localize()
        initListener()
    }

    private fun localize() {
        binding.apply {
            // These are the defaults and btnDashboard is hidden for every type; the branches below
            // override them, e.g. REWARD renames btnLineups to the awesome text, shows it, and
            // hides btnNewChallenge, while a tap on it still calls openLineups.
            btnLineups.text = context?.resources?.getString(R.string.app_tabbar_lineups_title)
            btnNewChallenge.text = context?.resources?.getString(R.string.app_challenges_title)
            btnDashboard.makeGone()
        }
        when (type) {
            TransactionType.DEPOSIT -> {
                // This runs on every onViewCreated, so a recreated view logs the screen again;
                // nothing is logged without an activity.
                activity?.let { AnalyticsManager.shared.logScreenViewEvent(it, "DepositProcessingScreen") }
                binding.apply {
                    tvTitle.text = context?.resources?.getString(R.string.app_deposit_is_processing_prompt_title)
                    tvContent.text = context?.resources?.getString(R.string.app_deposit_is_processing_prompt_content)
                    ivIcon.setImageResource(R.drawable.ic_deposit_processing)
                }
            }
            TransactionType.REWARD -> {
                activity?.let { AnalyticsManager.shared.logScreenViewEvent(it, "RewardProcessingScreen") }
                binding.apply {
                    tvTitle.text = context?.resources?.getString(R.string.app_rewarded_is_processing_prompt_title)
                    tvContent.text = context?.resources?.getString(R.string.app_rewarded_is_processing_prompt_content)
                    ivIcon.setImageResource(R.drawable.ic_coin_reward)
                    btnLineups.text = context?.resources?.getString(R.string.app_awesome_button_title)
                    btnLineups.makeVisible()
                    btnNewChallenge.makeGone()
                    btnDashboard.makeGone()
                }
            }
            else -> {
                activity?.let { AnalyticsManager.shared.logScreenViewEvent(it, "TopupCoinsProcessingScreen") }
                binding.apply {
                    tvTitle.text = context?.resources?.getString(R.string.app_topup_is_processing_prompt_title)
                    tvContent.text = context?.resources?.getString(R.string.app_topup_is_processing_prompt_content)
                    ivIcon.setImageResource(R.drawable.ic_topup_processing)
                }
            }
        }
    }

    private fun initListener() {
        binding.apply {
            // Unlike the other buttons, close does not use the listener; it sends a broadcast
            // after dismissing, and sends nothing if context is already null.
            closeButton.setOnClickListener { dismiss(); context?.let { it1 -> BroadcastManager.sendNotifyCloseDepositProcessingDialog(it1) } }
            // Each action dismisses first and then calls the listener, if it is still alive.
            btnLineups.setOnSingleClickListener { dismiss(); listener?.get()?.openLineups() }
            btnDashboard.setOnSingleClickListener { dismiss(); listener?.get()?.openDashboard() }
            btnNewChallenge.setOnSingleClickListener { dismiss(); listener?.get()?.openNewChallenge() }
        }
    }

    companion object {
        /**
         * The type is required here, while the listener may be null and is wrapped in a
         * WeakReference either way.
         */
        fun newInstance(type: TransactionType, listener: DepositProcessingListener? = null): DepositProcessingDialog {
            val df = DepositProcessingDialog()
            df.listener = WeakReference((listener))
            df.arguments = Bundle().apply { putParcelable("type", type) }
            return df
        }
    }
}
