/*
 * Turns three link titles inside a TextView's text into clickable spans. Each span opens
 * WebViewActivity with a fixed page address and that title's string resource.
 */
package io.tordazo.utils

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import io.tordazo.R
import io.tordazo.ui.component.webview.WebViewActivity

object AuthHelper {

    /**
     * Turns the names of the game rules, the terms and the privacy policy inside the text view's
     * text into links (in the given colour) that open those pages.
     */
    fun createClickableTermsPolicy(context: Context, textView: TextView, color: Int) {
        val text = textView.text.toString()
        val spannable = SpannableString(text)
        listOf(
            R.string.app_register_account_accept_terms_link_rules_text to "https://company.example/game-rules/",
            R.string.app_register_account_accept_terms_link_terms_text to "https://company.example/terms-and-conditions/",
            R.string.app_register_account_accept_terms_link_privacy_text to "https://company.example/privacy-policy/"
        ).forEach { (titleRes, url) ->
            val title = context.getString(titleRes)
            // indexOf marks only the first occurrence of each title in the text.
            val start = text.indexOf(title)
            // An empty title would match at index 0 and give a zero-length span, so it is skipped
            // along with titles missing from the text.
            if (title.isNotEmpty() && start >= 0) {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtras(WebViewActivity.createBundle(url, titleRes))
                        context.startActivity(intent)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // super keeps the default link styling, and only the colour is replaced by
                        // the given one.
                        ds.color = color
                    }
                }, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.text = spannable
        // Without LinkMovementMethod the spans are drawn, but taps on them never reach onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
