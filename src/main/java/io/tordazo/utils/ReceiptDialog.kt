/*
 * Shows a full-screen, non-cancelable dialog listing the rows of a finished transaction or of a
 * pending withdrawal confirmation, prepared by TransactionDetailViewModel and shown through
 * TransactionDetailAdapter. newInstance puts the data into fields, onSaveInstanceState parcels
 * them, and onViewCreated reads them back before wiring the buttons and filling the list. The OK
 * button either passes a confirmation to the ReceiptListener or closes a receipt, and closing a
 * receipt broadcasts its type.
 */
package io.tordazo.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.databinding.DialogReceiptBinding
import io.tordazo.model.transaction.TransactionDetail
import io.tordazo.model.transaction.TransactionType
import io.tordazo.model.transaction.WithdrawConfirmationResponse
import io.tordazo.ui.adapter.TransactionDetailAdapter
import io.tordazo.ui.component.wallet.TransactionDetailViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class ReceiptDialog : Hilt_ReceiptDialog() {
    private lateinit var binding: DialogReceiptBinding
    internal val viewModel by viewModels<TransactionDetailViewModel>()
    /**
     * When set, this chooses the analytics screen name and the type sent in the close broadcast.
     */
    private var receipt : TransactionDetail? = null // NOSONAR
    /**
     * When set, the OK button confirms through the listener instead of closing with a broadcast.
     */
    private var withdrawConfirmationResponse : WithdrawConfirmationResponse? = null // NOSONAR
    private var adapter : TransactionDetailAdapter? = null // NOSONAR
    /**
     * Held weakly so the dialog does not keep the caller alive. If the caller drops its own
     * reference, confirmWithdrawal is silently skipped. It is not saved: a recreated dialog takes
     * it back from its host, and a confirmation whose host is no ReceiptListener closes.
     */
    private var listener : WeakReference<ReceiptListener?>? = null // NOSONAR

    @Inject
    lateinit var localStorage: LocalStorage

    companion object {
        /**
         * The values live in fields rather than arguments, so only onSaveInstanceState carries
         * them across recreation. Even a null listener is wrapped, so listener is non-null after
         * this call.
         */
        fun newInstance(
            receipt: TransactionDetail? = null,
            withdrawConfirmationResponse : WithdrawConfirmationResponse? = null,
            listener : ReceiptListener? = null
        ) = ReceiptDialog().apply {
            this.receipt = receipt
            this.withdrawConfirmationResponse = withdrawConfirmationResponse
            this.listener = WeakReference(listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentDialogFullScreen)
        // Back presses and outside taps cannot close the dialog; only the two buttons do.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.attributes?.windowAnimations = R.style.DialogFaceAndScaleAnimation
        binding = DialogReceiptBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The listener is not saved; onViewCreated takes it back from the host.
        outState.putParcelable("receipt", receipt)
        outState.putParcelable("withdrawConfirmationResponse", withdrawConfirmationResponse)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On recreation the fields start empty again, so both parcelables are read back and the
        // listener is taken from the parent fragment, or else from the activity.
        if (savedInstanceState!= null) {
             receipt = savedInstanceState.getParcelable("receipt")
             withdrawConfirmationResponse = savedInstanceState.getParcelable("withdrawConfirmationResponse")
             listener = WeakReference((parentFragment ?: activity) as? ReceiptListener)
             // A restored confirmation with no listener host could never be confirmed, so the
             // dialog closes and skips all setup.
             if (withdrawConfirmationResponse != null && listener?.get() == null) return dismiss()
        }

        // initAdapter later logs a second, type-specific screen name.
        activity?.let {
            AnalyticsManager.shared.logScreenViewEvent(it, javaClass.simpleName)
        }
        initListener()
        initAdapter()
    }

    private fun initListener() {
        binding.closeButton.setOnClickListener {
            closeDialog()
        }

        binding.btnOkay.setOnClickListener {
            // Confirm mode calls the listener before dismissing and sends no close broadcast.
            if (withdrawConfirmationResponse != null){
                listener?.get()?.confirmWithdrawal()
                dismiss()
            } else {
                closeDialog()
            }
        }
    }

    private fun initAdapter() {
        // Without a context the list stays empty and no screen name is logged.
        val context = context ?: return
        adapter = TransactionDetailAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        binding.rvTransactionDetail.layoutManager = linearLayoutManager
        binding.rvTransactionDetail.adapter = adapter
        // This name is kept when there is no receipt or its type has no case below. For example, a
        // TOPUP receipt gives TopupCoinsReceiptScreen, but a confirmation, handled afterwards,
        // overrides it with WithdrawalConfirmationScreen.
        var trackingName = "DepositReceiptScreen"
        receipt?.let {
            trackingName = when (it.type) {
                TransactionType.WITHDRAWAL, TransactionType.WITHDRAWAL_RETRY -> "WithdrawalReceiptScreen"
                TransactionType.TOPUP -> "TopupCoinsReceiptScreen"
                TransactionType.PURCHASED_CARD -> "PurchaseCardReceiptScreen"
                else -> trackingName
            }
            // The last argument is true whenever DataManager holds any withdrawal failure.
            adapter?.setItem(viewModel.prepareUIResource(context, it), true, DataManager.withdrawalFails.isNotEmpty())
        }

        withdrawConfirmationResponse?.let {
            binding.tvButtonTitle.text = context.resources.getString(R.string.app_confirm_button_title)

            // Combine withdrawal error to last
            it.retryInfo.addAll(DataManager.withdrawalFails.values)

            adapter?.setItem(viewModel.prepareUIForWithdrawConfirmation(context, it), true, DataManager.withdrawalFails.isNotEmpty())

            trackingName = "WithdrawalConfirmationScreen"
        }
        TordaZoApplication.instance?.topActivity?.run {
            AnalyticsManager.shared.logScreenViewEvent(this, trackingName)
        }
    }

    private fun closeDialog() {
        // The broadcast is sent only with a context and a receipt, and a null type is sent as
        // TOPUP.
        dismiss()
        context?.let {
            receipt?.let { transaction ->  BroadcastManager.sendNotifyCloseReceiptAndGetQuestResult(it, transaction.type ?: TransactionType.TOPUP)}
        }
    }
}
