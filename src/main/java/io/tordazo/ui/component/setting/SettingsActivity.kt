/*
 * Shows the account settings menu as a list and sends each tapped row to a screen, a web page,
 * support chat, a data-download request or a logout confirmation. onCreate sets up the binding,
 * the view model observer and the back button. It can also open KYC straight away when the
 * launching intent carries the "openKYC" extra. onResume rebuilds the title and the whole row list
 * every time, so the language flag and the real-money check are read again when the user returns.
 * A successful download-data request stores the current time in LocalStorage's per-user settings
 * map.
 */
package io.tordazo.ui.component.setting

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.setting.ItemType
import io.tordazo.data.dto.setting.Setting
import io.tordazo.data.dto.setting.SettingID
import io.tordazo.databinding.FragmentAccountBinding
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.network.NetworkUtils
import io.tordazo.network.handler.Logout
import io.tordazo.ui.adapter.SettingAdapter
import io.tordazo.ui.component.kyc.KYCRequirementActivity
import io.tordazo.ui.component.wallet.WalletActivity
import io.tordazo.ui.component.webview.WebViewActivity
import io.tordazo.ui.custom.TordaZoDialogFragment
import io.tordazo.utils.ChatSupportUtils
import io.tordazo.utils.LanguageCode
import io.tordazo.utils.Settings
import io.tordazo.utils.Utils
import io.tordazo.utils.observe
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * SettingAdapter calls back into onItemClick, and the adapter is handed this activity as its
 * SettingListener.
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity(), SettingAdapter.SettingListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // viewModel is lateinit, so it must be assigned here before observeViewModel reads it on
        // the next line, or that read would throw.
        viewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        observeViewModel()
        initListener()
        // Runs after the observer is registered, so a KYC screen opened from the intent extra is
        // stacked above a fully set-up settings screen.
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Title and list are built here rather than in onCreate, so they are rebuilt every time
        // the screen comes back into view.
        initView()
        initAdapter()
    }

    /**
     * This screen never shows a progress indicator, so the request to show one is ignored.
     */
    override fun showProgress(visible: Boolean) {
        //No implement here
    }

    private fun initData() {
        // Extras may be absent, and getBoolean returns false for a missing key, so KYC opens only
        // when "openKYC" is explicitly true.
        this.intent.extras?.let {
            if (it.getBoolean("openKYC")) {
                open(KYCRequirementActivity::class.java)
            }
        }
    }

    /**
     * Assigned in onCreate; initView and initListener depend on it being set first.
     */
    private lateinit var binding: FragmentAccountBinding

    fun initView() {
        binding.apply {
            toolbar.apply {
                toolbarTitle.text = getString(R.string.app_setting_screen_title)
            }
        }
    }

    fun initListener() {
        binding.toolbar.backButton.setOnSingleClickListener {
            finish()
        }
    }

    /**
     * HEADER rows and any other id not listed fall through to the empty else branch, so tapping a
     * separator does nothing.
     */
    override fun onItemClick(setting: Setting) {
        when (setting.id) {
            SettingID.WALLET -> open(WalletActivity::class.java)
            SettingID.KYC -> open(KYCRequirementActivity::class.java)
            SettingID.FRIEND -> open(FriendsActivity::class.java)
            SettingID.ACCOUNT_SETTING -> open(AccountSettingsActivity::class.java)
            SettingID.NOTIFICATION -> open(NotificationActivity::class.java)
            SettingID.PRIVACY -> open(PrivacySettingsActivity::class.java)
            SettingID.LANGUAGE_SETTING -> open(LanguageSettingsActivity::class.java)
            SettingID.GAME_RULES -> open(
                WebViewActivity::class.java,
                WebViewActivity.createBundle(
                    "https://company.example/game-rules/",
                    R.string.app_register_account_accept_terms_link_rules_text
                )
            )

            SettingID.SUPPORT -> {
                // User details are passed to the chat helper before the chat view is shown, so the
                // conversation opens with the current user's info.
                ChatSupportUtils.initUserInfo(this, localStorage.user)
                ChatSupportUtils.showSupportChatView(this)
            }

            SettingID.DOWNLOAD_DATA -> createSendDataDialog()
            SettingID.TERM_CONDITION -> open(
                WebViewActivity::class.java,
                WebViewActivity.createBundle(
                    "https://company.example/terms-and-conditions/",
                    R.string.app_register_account_accept_terms_link_terms_text
                )
            )

            SettingID.PRIVACY_POLICY -> open(
                WebViewActivity::class.java,
                WebViewActivity.createBundle(
                    "https://company.example/privacy-policy/",
                    R.string.app_register_account_accept_terms_link_privacy_text
                )
            )

            SettingID.LOGOUT -> signOut()
            else -> {
                /* Nothing to do here*/
            }
        }
    }

    /**
     * Replaced with a new instance on every onResume by initAdapter.
     */
    private var adapter: SettingAdapter? = null

    @Inject
    lateinit var localStorage: LocalStorage

    /**
     * Clearing first matters because this runs on every resume; without it each return would
     * append a second copy of every row. With the real-money check true the list has 16 rows (13
     * items plus 3 HEADER separators); without it, 15.
     */
    private fun initAdapter() {
        settingsList.clear()
        settingsList.add(
            Setting(
                SettingID.WALLET,
                getString(R.string.app_wallet_title),
                R.drawable.ic_account_wallet,
                ItemType.TOP
            )
        )

        // KYC is added only in the real-money build. WALLET stays TOP and FRIEND stays BOT either
        // way, so that group still opens and closes correctly when KYC is left out.
        if (Utils.isRealMoneyVersion()) {
            settingsList.add(
                Setting(
                    SettingID.KYC,
                    getString(R.string.app_setting_kyc_item),
                    R.drawable.ic_kyc,
                    ItemType.MID
                )
            )
        }

        settingsList.add(
            Setting(
                SettingID.FRIEND,
                getString(R.string.app_friends_title),
                R.drawable.ic_friends,
                ItemType.BOT
            )
        )

        // Separator row between groups: it has an empty title and an icon resource of 0, and
        // clicks on it are ignored in onItemClick.
        settingsList.add(
            Setting(
                id = SettingID.HEADER, title = "", iconResource = 0, type = ItemType.HEADER
            )
        )

        settingsList.add(
            Setting(
                SettingID.ACCOUNT_SETTING,
                getString(R.string.app_account_settings_screen_title),
                R.drawable.ic_account,
                ItemType.TOP
            )
        )

        settingsList.add(
            Setting(
                SettingID.NOTIFICATION,
                getString(R.string.app_notification_settings_screen_title),
                R.drawable.ic_notification_setting,
                ItemType.MID
            )
        )

        settingsList.add(
            Setting(
                SettingID.PRIVACY,
                getString(R.string.app_privacy_settings_screen_title),
                R.drawable.ic_privacy_settings,
                ItemType.MID
            )
        )

        // The flag icon follows the stored language. Any code other than the English value shows
        // the India flag.
        settingsList.add(
            Setting(
                SettingID.LANGUAGE_SETTING,
                getString(R.string.app_language_settings_screen_title),
                if (localStorage.currentLanguageCode == LanguageCode.ENGLISH.value) R.drawable.ic_flag_eng else R.drawable.ic_flag_india,
                ItemType.BOT
            )
        )

        settingsList.add(
            Setting(
                id = SettingID.HEADER, title = "", iconResource = 0, type = ItemType.HEADER
            )
        )

        settingsList.add(
            Setting(
                SettingID.GAME_RULES,
                getString(R.string.app_register_account_accept_terms_link_rules_text),
                R.drawable.ic_game_rules,
                ItemType.TOP
            )
        )

        settingsList.add(
            Setting(
                SettingID.SUPPORT,
                getString(R.string.app_setting_support_item),
                R.drawable.ic_support,
                ItemType.MID
            )
        )

        settingsList.add(
            Setting(
                SettingID.DOWNLOAD_DATA,
                getString(R.string.app_setting_download_data_item),
                R.drawable.ic_download,
                ItemType.MID
            )
        )

        settingsList.add(
            Setting(
                SettingID.TERM_CONDITION,
                getString(R.string.app_register_account_accept_terms_link_terms_text),
                R.drawable.ic_terms,
                ItemType.MID
            )
        )

        settingsList.add(
            Setting(
                SettingID.PRIVACY_POLICY,
                getString(R.string.app_register_account_accept_terms_link_privacy_text),
                R.drawable.ic_privacy_policy,
                ItemType.BOT
            )
        )

        settingsList.add(
            Setting(
                id = SettingID.HEADER, title = "", iconResource = 0, type = ItemType.HEADER
            )
        )

        settingsList.add(
            Setting(
                SettingID.LOGOUT,
                getString(R.string.app_setting_log_out_item),
                R.drawable.ic_logout,
                ItemType.FULL
            )
        )

        // A fresh adapter and layout manager are attached to rvSettings each time, and setItem
        // hands it the list built above.
        adapter = SettingAdapter(this)
        val myLayoutManager = LinearLayoutManager(this)
        this.findViewById<RecyclerView>(R.id.rvSettings).layoutManager = myLayoutManager
        this.findViewById<RecyclerView>(R.id.rvSettings).adapter = adapter
        adapter?.setItem(settingsList)
    }

    /**
     * Shared buffer filled by initAdapter and given to the adapter; it is emptied and refilled in
     * place on every resume.
     */
    private val settingsList = arrayListOf<Setting>()

    /**
     * Asks for confirmation before logging out. "No" only closes the dialog. "Yes" runs
     * Logout().execute(true) in lifecycleScope, so that coroutine is tied to this activity's
     * lifecycle.
     */
    private fun signOut() {
        AlertDialog.Builder(this)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle(R.string.app_warning_title)
            .setMessage(R.string.app_popup_setting_log_out_confirm_content)
            .setNegativeButton(R.string.app_no_button_title) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.app_yes_button_title) { _, _ ->
                this.lifecycleScope.launch {
                    Logout().execute(true)
                }
            }
            .create()
            .show()
    }

    /**
     * The view is read with !!, so it must already exist when create returns. OK closes the dialog
     * and then asks the view model to send the data; the result comes back through
     * sentDownloadDataLiveData.
     */
    private fun createSendDataDialog() {
        val dialog = TordaZoDialogFragment.create(supportFragmentManager)
        dialog.title.setText(R.string.app_popup_download_data_title)
        dialog.title.isAllCaps = false
        dialog.description.setText(R.string.app_popup_download_data_content)
        dialog.positiveButton.setText(R.string.app_okay_button_title)
        dialog.positiveButton.setOnClickListener {
            dialog.dismiss()
            viewModel.sendDownloadedData()
        }
        // The btnDontShowAgain button is relabelled as Cancel and made visible, so here it only
        // closes the dialog.
        dialog.view!!.findViewById<TextView>(R.id.btnDontShowAgain)
            .setText(R.string.cancel_action)
        dialog.view!!.findViewById<TextView>(R.id.btnDontShowAgain).setOnClickListener {
            dialog.dismiss()
        }
        dialog.view!!.findViewById<TextView>(R.id.btnDontShowAgain).isVisible = true
        dialog.exitButton.isVisible = true
    }

    private lateinit var viewModel: SettingViewModel

    /**
     * Takes a snapshot of the value the view model already holds before observing, because the
     * observer is called at once with that stored value.
     */
    private fun observeViewModel() {
        // A result already held when this screen is recreated was handled by the earlier instance.
        val alreadyHandled = viewModel.sentDownloadDataLiveData.value
        observe(viewModel.sentDownloadDataLiveData) {
            // The check compares object identity, not equality. After recreation, the replayed old
            // Result is skipped, and only a Result object set later is handled, even one equal to
            // the old one.
            if (it !== alreadyHandled) handleDownloadDataResponse(it)
        }
    }

    /**
     * Only a successful response changes state. DataError goes to the shared network error
     * handler, and any other result type is ignored.
     */
    internal fun handleDownloadDataResponse(response: Result<out Any>) {
        when (response) {
            is Result.Success -> {
                // The map is read, changed and then assigned back to localStorage.userSettings at
                // the end, so the update goes through that setter.
                val userSettings = localStorage.userSettings
                // First download for this user id: a new Settings entry is created that holds only
                // the timestamp.
                if (userSettings[localStorage.user.id] == null) {
                    val setting = Settings(
                        downloadUserDataTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                            .timeInMillis
                    )
                    userSettings[localStorage.user.id] = setting
                } else {
                    // The user already has settings, so only downloadUserDataTime is overwritten
                    // and the entry's other fields are kept.
                    userSettings[localStorage.user.id]?.also {
                        it.downloadUserDataTime =
                            Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
                    }
                }
                // Writing the whole map back stores the timestamp under the current user's id
                // alongside other users' entries.
                localStorage.userSettings = userSettings
            }

            is Result.DataError -> NetworkUtils.handleError(this, response)
            else -> {
                /*Nothing to do here*/
            }
        }
    }
}
