/*
 * Shows the details of one wallet transaction. onCreate registers an observer on the view model's
 * transactionDetailLiveData and builds the list, then asks the view model for the detail using the
 * TransactionInfo passed in the intent extras. A successful result is turned into list rows by
 * viewModel.prepareUIResource and handed to TransactionDetailAdapter. For challenge transactions,
 * a button is also shown that opens ChallengeDetailsActivity with the challenge id.
 */
package io.tordazo.ui.component.wallet

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.databinding.ActivityTransactionDetailBinding
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.model.transaction.TransactionDetail
import io.tordazo.model.transaction.TransactionInfo
import io.tordazo.model.transaction.TransactionType
import io.tordazo.ui.adapter.TransactionDetailAdapter
import io.tordazo.ui.component.challenge.ChallengeDetailsActivity
import io.tordazo.utils.observe

@AndroidEntryPoint
class TransactionDetailActivity : Hilt_TransactionDetailActivity() {
    internal val viewModel: TransactionDetailViewModel by viewModels()
    private lateinit var binding: ActivityTransactionDetailBinding
    /**
     * Nullable so the result handler skips filling the list if it runs before initAdapter has
     * created the adapter.
     */
    private var adapter: TransactionDetailAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer is registered and the adapter built before getTransactionDetail makes the
        // request, so the response has somewhere to land.
        observeViewModel()
        initView()
        initListener()
        initAdapter()
        getTransactionDetail()
    }

    private fun initView() {
        binding.toolbar.toolbarTitle.text =
            getString(R.string.app_transaction_details_screen_title)
    }

    private fun initAdapter() {
        adapter = TransactionDetailAdapter()
        binding.rvTransactionDetail.layoutManager = LinearLayoutManager(this)
        binding.rvTransactionDetail.adapter = adapter
    }

    private fun initListener() {
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
    }

    private fun getTransactionDetail() {
        // Without a transactionInfo extra nothing is requested and the list stays empty.
        val transactionInfo = intent.extras?.getParcelable<TransactionInfo>("transactionInfo")
        transactionInfo?.let {
            var id: String = it.id.toString()
            var type: TransactionType? = it.type

            // Bonus transactions are shown through the deposit they refer to
            if (it.type == TransactionType.BONUS) {
                // For example, a bonus whose refTransactionId is 42 is requested as id "42" with
                // type DEPOSIT instead of under its own id.
                id = it.refTransactionId.toString()
                type = TransactionType.DEPOSIT
            }
            viewModel.getTransactionDetail(
                this,
                id,
                null,
                it.orderId,
                type
            )
        }
    }

    private fun observeViewModel() {
        observe(viewModel.transactionDetailLiveData, ::handleTransactionDetailResponse)
    }

    private fun handleTransactionDetailResponse(result: Result<TransactionDetail>) {
        // Only a Success with non-null data updates the screen; any other Result is ignored here.
        if (result is Result.Success) {
            result.data?.let {
                adapter?.setItem(viewModel.prepareUIResource(this, it))

                if (it.isChallengeType) {
                    binding.btnViewChallenge.makeVisible()
                    binding.btnViewChallenge.setOnSingleClickListener {
                        val bundle = Bundle()
                        // When the detail has no challenge, the id sent is 0.
                        bundle.putLong("challengeId", it.challenge?.id ?: 0L)
                        open(ChallengeDetailsActivity::class.java, bundle)
                    }
                } else {
                    // Hidden for non-challenge details so a button shown for an earlier result
                    // does not stay visible.
                    binding.btnViewChallenge.makeGone()
                }
            }
        }
    }
}
