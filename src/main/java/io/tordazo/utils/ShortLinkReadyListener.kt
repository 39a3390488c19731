/*
 * Runs once a short dynamic link is ready: it builds share text around the short link and opens
 * the system chooser to send that text as plain text. The free build uses a template holding only
 * the link. Other builds also fill in the maximum prize, taken from the task response first and
 * from the challenge info only when the task response gives null.
 */
package io.tordazo.utils

import android.content.Context
import android.content.Intent
import com.google.firebase.dynamiclinks.ShortDynamicLink
import io.tordazo.R
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.network.model.task.ChallengeTaskResponse

internal class ShortLinkReadyListener(    private val context: Context,
                                         private val challengeTaskResponse: ChallengeTaskResponse?,
                                         private val challengeInfo: ChallengeInfo?) : (ShortDynamicLink) -> Unit {
    override fun invoke(result: ShortDynamicLink) {
        Logger.i("======>shortLinkAsync addOnSuccessListener: ${result.shortLink}")
        val intent = Intent(Intent.ACTION_SEND).apply {
            val text = if (Utils.isFreeVersion()) {
                val stringSrc = context.resources.getString(R.string.app_share_challenge_outside_content_title)
                stringSrc.format(result.shortLink)
            } else {
                val stringSrc = context.resources.getString(R.string.rmapp_share_challenge_outside_content_title)
                // If both sources are null, the string template turns the prize into the text
                // "null".
                val taskResponseMaxPrize = challengeTaskResponse?.maxPrize() ?: challengeInfo?.maxPrize
                stringSrc.format("$taskResponseMaxPrize", result.shortLink)
            }
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        // The chooser lets the user pick the target app instead of a default handler.
        context.startActivity(
            Intent.createChooser(intent, context.getString(R.string.app_share_button_title))
        )
    }
}
