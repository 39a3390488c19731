/*
 * Shows the languages from AppLanguageManager in a RecyclerView and acts as the adapter's click
 * listener. Tapping a language opens a confirmation dialog. Confirming stores the new locale,
 * shows a loading overlay, waits 200 ms, starts WelcomeActivity in a new task and ends the
 * process, so the app restarts with the chosen language. Cancel only closes the dialog.
 */
package io.tordazo.ui.component.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.dto.setting.LanguageSetting
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.ui.adapter.LanguageSettingAdapter
import io.tordazo.ui.component.welcome.WelcomeActivity
import io.tordazo.ui.custom.DialogMultipleAction
import io.tordazo.utils.AppLanguageManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

@AndroidEntryPoint
class LanguageSettingsActivity : Hilt_LanguageSettingsActivity(), LanguageSettingAdapter.LanguageSettingListener {

    /**
     * Nullable until initAdapter() creates it in onCreate.
     */
    private var adapter: LanguageSettingAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_setting)
        initView()
        initAdapter()
    }

    private fun initView() {
        updateToolbarTitle()
        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            // In lock task mode, finishAffinity() closes this activity together with the
            // activities below it in the task that share its affinity, instead of only this
            // screen.
            if (isAppInLockTaskMode) {
                finishAffinity()
            } else {
                finish()
            }
        }
    }

    private fun updateToolbarTitle() {
        findViewById<TextView>(R.id.toolbarTitle).text =
            getString(R.string.app_language_settings_screen_title)
    }

    private fun initAdapter() {
        adapter = LanguageSettingAdapter(this)
        findViewById<RecyclerView>(R.id.rvLanguageSetting).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvLanguageSetting).adapter = adapter
        // Items are loaded once, when the activity is created.
        adapter?.setItem(AppLanguageManager.getLanguageList(this))
    }

    override fun onItemClick(language: LanguageSetting) {
        val dialog = DialogMultipleAction.create(supportFragmentManager)
        dialog.emojiIv.makeGone()
        dialog.title.setAllCaps(false)
        // The chosen language's subTitle is inserted into the formatted prompt title.
        dialog.title.text = String.format(
            getString(R.string.app_change_language_prompt_title),
            language.subTitle
        )
        dialog.content.setText(R.string.app_change_language_prompt_content)
        dialog.switchBtn.setText(R.string.app_okay_button_title)
        dialog.switchBtn.setOnClickListener {
            dialog.dismiss()
            // The work runs in lifecycleScope, so the delay suspends without blocking the main
            // thread and is cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                AppLanguageManager.setLocale(this@LanguageSettingsActivity, language.languageCode)
                updateToolbarTitle()
                findViewById<View>(R.id.loadingScreen).makeVisible()
                // The pause lets the loading overlay draw before the process is killed.
                delay(200)
                // Restart the app from the welcome screen so the new locale applies everywhere
                val intent = Intent(this@LanguageSettingsActivity, WelcomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
                // Ending the process drops all in-memory state, so WelcomeActivity starts in a
                // fresh process.
                exitProcess(0)
            }
        }
        dialog.keepBtn.setText(R.string.app_cancel_button_title)
        dialog.keepBtn.setOnClickListener {
            dialog.dismiss()
        }
    }
}
