/*
 * Shows one web page with a toolbar title and an optional share button, both set from launch
 * extras built by createBundle. onCreate reads the extras, configures the WebView, starts loading
 * and wires the buttons. The WebViewClient copies each finished page into currentUrl, so sharing
 * sends the page on screen. Back navigation walks the WebView history before leaving the activity.
 */
package io.tordazo.ui.component.webview

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import io.tordazo.R
import io.tordazo.ui.base.BaseFirebaseActivity
import io.tordazo.utils.AppLanguageManager
import io.tordazo.utils.PresenterUtils
import kotlinx.android.synthetic.main.activity_web.*

class WebViewActivity : BaseFirebaseActivity() {

    // The share button sends this value, so the default is used only if no URL was passed and no
    // page has finished loading.
    var currentUrl = "https://community.forum.example/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLanguageManager.loadLanguageConfiguration(this)
        setContentView(R.layout.activity_web)
        val url = intent.extras?.getString(ARG_URL)
        intent.extras?.getInt(ARG_TITLE)?.also {
            toolbarTitle.setText(it)
            // The share icon shows only for the forum tab title; INVISIBLE still reserves its
            // layout space.
            if (it == R.string.app_profile_forum_tab) {
                ivShare.visibility = View.VISIBLE
            } else {
                ivShare.visibility = View.INVISIBLE
            }
        }
        webView.settings.javaScriptEnabled = true
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = false
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Consumes only the ACTION_UP half of a back press, and only when history exists;
        // returning false lets the activity handle back normally.
        webView.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
                if (webView.canGoBack()) {
                    webView.goBack()
                    return@setOnKeyListener true
                }
            }
            false
        }
        progressContainer.visibility = View.VISIBLE
        if (url != null) {
            currentUrl = url
            webView.loadUrl(url)
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                currentUrl = url
                progressContainer.visibility = View.GONE
            }
        }

        backButton.setOnClickListener {
            handleBackPress()
        }

        ivShare.setOnClickListener {
            PresenterUtils.shareForumContent(this@WebViewActivity, currentUrl)
        }
    }

    override fun onResume() {
        super.onResume()
        AppLanguageManager.loadLanguageConfiguration(this@WebViewActivity)
    }

    // Steps back through the page history while possible, then falls through to the activity's
    // normal back behaviour.
    private fun handleBackPress() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            onBackPressed()
        }
    }

    companion object {
        const val ARG_URL = "ARG_URL"
        const val ARG_TITLE = "ARG_TITLE"

        /**
         * Builds the extras onCreate reads; title must be a string resource id because it is
         * passed to setText.
         */
        fun createBundle(url: String, @StringRes title: Int): Bundle {
            val bundle = Bundle()
            bundle.putString(ARG_URL, url)
            bundle.putInt(ARG_TITLE, title)
            return bundle
        }
    }
}
