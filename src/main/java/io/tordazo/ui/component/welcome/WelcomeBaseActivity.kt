/*
 * Base welcome screen for subclasses to extend through its empty open hooks. onCreate applies the
 * saved language and inflates the layout, then calls initView. It watches user info and registers
 * a local connectivity receiver, reads any dynamic link, and starts the token service whenever the
 * app process resumes. On first launch it shows a language picker in a balloon popup, and Continue
 * leads to gotoOnBoardingScreen. Otherwise it hides the picker and runs the update check, which
 * calls navigateForward when its callback reports false.
 */
package io.tordazo.ui.component.welcome

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayRect

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.myteam.LineUpDraft
import io.tordazo.data.dto.setting.LanguageSetting
import io.tordazo.databinding.ActivityWelcomeBinding
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.network.model.user.User
import io.tordazo.service.api.TokenBackgroundService
import io.tordazo.ui.adapter.LanguageSelectionAdapter
import io.tordazo.utils.ApiUtils
import io.tordazo.utils.AppLanguageManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.Logger
import io.tordazo.utils.observe

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
open class WelcomeBaseActivity : Hilt_WelcomeBaseActivity(), LanguageSelectionAdapter.LanguageSettingListener {
    @Inject
    lateinit var localStorage: LocalStorage
    internal val viewModel: WelcomeViewModel by viewModels()
    /**
     * Holds the popup from the latest tap so onItemClick can dismiss it; it stays null until the
     * language row is first tapped.
     */
    private var balloon: Balloon? = null
    /**
     * Kept so onDestroy unregisters from the same instance that registered the receiver.
     */
    private var broadcastManager: LocalBroadcastManager? = null

    // Re-checks for an app update once connectivity comes back
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    // Only runs the update check while the flag says the network is up; any other
                    // action is ignored.
                    if (TordaZoApplication.Variables.isNetworkConnected)
                        checkAppUpdateVersion()
                }
            }
        }
    }
    lateinit var binding: ActivityWelcomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation, so whatever configuration it applies is already in place when the
        // layout is built.
        AppLanguageManager.loadLanguageConfiguration(this)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called after setContentView, so subclass overrides can reach binding views.
        initView()
        observeViewModel()
        registerBroadcastReceiver()
        handleDeeplink()
        // Follows the process-wide lifecycle, so this reruns each time the whole app returns to
        // the foreground, not just this screen. It stops once this activity is destroyed.
        lifecycleScope.launch {
            ProcessLifecycleOwner.get().lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                try {
                    val comp = Intent(this@WelcomeBaseActivity, TokenBackgroundService::class.java)
                    startService(comp)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The line-up draft is reset on every creation, whichever branch below runs.
        localStorage.lineUpDraft = LineUpDraft.empty
        if (localStorage.firstTimeLaunchApp) {
            binding.viewContainer.makeVisible()
            // Shows and applies the default language before the user picks one, so the screen is
            // never left without a selection.
            updateLanguage(AppLanguageManager.getDefaultLanguage(this))
            binding.viewSelectLanguage.setOnClickListener {
                val builder = Balloon.Builder(this)
                builder.setLayout(R.layout.dialog_select_language)
                    .setArrowSize(10)
                    .setArrowOrientation(ArrowOrientation.TOP)
                    .setArrowPosition(0.9f)
                    .setArrowColor(ContextCompat.getColor(this, R.color.dark))
                    .setWidthRatio(0.8f)
                    .setCornerRadius(1f)
                    .setHeight(BalloonSizeSpec.WRAP)
                    .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                    .setLifecycleOwner(builder.lifecycleOwner)
                    .setFocusable(true)
                    .setIsVisibleOverlay(true)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.select_language_default))
                    .setDismissWhenOverlayClicked(true)
                    .setOverlayShape(BalloonOverlayRect)
                    .build()
                // A new Balloon is built on each tap and replaces the stored reference.
                balloon = builder.build()
                balloon?.showAlignBottom(findViewById<LinearLayout>(R.id.viewSelectLanguage))

                // The activity is the listener, so a tapped row arrives at onItemClick.
                val adapter = LanguageSelectionAdapter(this)
                // If the popup content has no such RecyclerView, the ?. calls below do nothing and
                // the list stays empty.
                val recyclerView = balloon?.getContentView()?.findViewById<RecyclerView>(R.id.rvLanguageSetting)
                recyclerView?.layoutManager = LinearLayoutManager(this)
                recyclerView?.adapter = adapter
                adapter.setItem(AppLanguageManager.getLanguageList(this))
            }
        } else {
            // On later launches the stored language code is reported and the picker is hidden,
            // with no chance to change language here.
            AnalyticsManager.shared.sendAppLanguageProperties(this, AppLanguageManager.getLanguage(localStorage.currentLanguageCode))
            binding.viewContainer.makeGone()
            checkAppUpdateVersion()
        }
        // Continue is wired in both branches, even when its container is hidden.
        binding.btnContinue.setOnClickListener {
            gotoOnBoardingScreen()
        }
    }

    /**
     * Empty hook called when Continue is tapped.
     */
    open fun gotoOnBoardingScreen() {

    }

    /**
     * Empty hook for subclass view setup, run right after the layout is set.
     */
    open fun initView() {

    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy; broadcastManager is set in onCreate, so this
        // normally runs.
        broadcastManager?.unregisterReceiver(receiver)
        super.onDestroy()
    }

    private fun localize() {
        binding.tvSelectLanguageTitle.setText(R.string.app_onboarding_select_language_title)
        binding.btnContinue.setText(R.string.app_continue_button_title)
    }

    /**
     * Sets label and flag, applies the locale, then re-sets the two texts through localize so they
     * are loaded again after setLocale.
     */
    private fun updateLanguage(language: LanguageSetting) {
        binding.tvLanguage.setText(language.title)
        binding.ivFlag.setImageResource(language.icon)
        AppLanguageManager.setLocale(this, language.languageCode)
        localize()
    }

    private fun registerBroadcastReceiver() {
        // Creates the manager only once and reuses it if this method runs again.
        if (broadcastManager == null) {
            broadcastManager = LocalBroadcastManager.getInstance(this)
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        broadcastManager?.registerReceiver(receiver, intentFilter)
    }

    /**
     * Dismisses the popup first, then applies the chosen language.
     */
    override fun onItemClick(language: LanguageSetting) {
        balloon?.dismiss()
        updateLanguage(language)
    }

    private fun handleDeeplink() {
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                }
                deepLink?.let { uri ->
                    Logger.e("============> uri: $uri")
                    // Stores the raw query only when both host and path match exactly. For a
                    // matching link with query id=5, challengeInviteDeeplink becomes "id=5"; a
                    // link with no query stores null.
                    if (uri.host == "app.example" && uri.path == "/challenges/invitation/accept") {
                        DataManager.challengeInviteDeeplink = uri.query
                    }
                }
            }
            .addOnFailureListener(this) { e ->
                Logger.e("=====>getDynamicLink:onFailure: $e")
            }
    }

    /**
     * Empty hook called when the update check's callback reports false.
     */
    open fun navigateForward() {

    }

    private fun checkAppUpdateVersion() {
        // Tied to this activity's lifecycleScope, so it is cancelled on destroy; it can run both
        // from onCreate and from the receiver, so it may run more than once.
        lifecycleScope.launch {
            ApiUtils.checkAppUpdateVersion(this@WelcomeBaseActivity, this@WelcomeBaseActivity) {
                if (!it)
                    navigateForward()
            }
        }
    }

    private fun observeViewModel() {
        // Each emission of user info is passed to handleUserInfo.
        observe(viewModel.userInfoLiveData, ::handleUserInfo)
    }

    fun handleUserInfo(status: Result<User>) {
        // Only a Success with non-null data goes further; every other result is ignored without
        // feedback.
        if (status is Result.Success) {
            status.data?.let { user ->
                checkArgumentsAndOpen(user)
            }
        }
    }

    /**
     * Empty hook that receives the loaded user.
     */
    open fun checkArgumentsAndOpen(user: User) {

    }
}
