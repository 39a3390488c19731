/*
 * Shows a dialog with a live countdown to the upcoming match time that closes itself when the
 * countdown ends. newInstance stores the target time, onCreate sets the dialog style, and
 * onViewCreated logs a screen view, wires both close controls, and starts a CountDownTimer that
 * ticks once per second. Each tick recomputes the time left against the current UTC clock and
 * writes the day, hour, minute and second fields. onDestroy cancels the timer.
 */
package io.tordazo.ui.component.myteam

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.extensions.displayTimeLeft
import io.tordazo.ui.component.main.TordaZoBaseActivity
import io.tordazo.utils.Utils

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

@AndroidEntryPoint
class NoMatchesTodayDialog : Hilt_NoMatchesTodayDialog() {
    private var countDownTimer: CountDownTimer? = null
    /**
     * Target instant in epoch milliseconds. newInstance sets it before the dialog is shown, and
     * every countdown calculation subtracts the current UTC time from it.
     */
    var upcomingMatchTime: Long = 0L

    @Inject
    lateinit var localStorage: LocalStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.DefaultDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_next_match, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TordaZoApplication.instance?.topActivity?.let {
            AnalyticsManager.shared.logScreenViewEvent(
                it,
                "NoMatchesTodayScreen"
            )
        }

        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            dismissAndSendFirebaseEvent()
        }
        requireView().findViewById<Button>(R.id.btnThanks).setOnClickListener {
            dismissAndSendFirebaseEvent()
        }


        // The timer runs for the gap between the target and now, ticking every 1000 ms. For
        // example, a target 90,000 ms ahead gives about 90 ticks and then onFinish. A target
        // already reached or past gives a gap of zero or less, so CountDownTimer calls onFinish at
        // once and the dialog dismisses right away.
        countDownTimer =  object : CountDownTimer(upcomingMatchTime - Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each field recomputes the remaining time from the clock rather than using
                // millisUntilFinished. displayTimeLeft turns it into the text for the given unit
                // key.
                val days = (upcomingMatchTime - Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis)
                    .displayTimeLeft("DAY")
                val hours = (upcomingMatchTime - Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis)
                    .displayTimeLeft("HOUR")
                val minutes = (upcomingMatchTime - Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis)
                    .displayTimeLeft("MINUTE")
                val seconds = (upcomingMatchTime - Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis)
                    .displayTimeLeft("SECOND")

                requireView().findViewById<TextView>(R.id.tvDays).text = days
                requireView().findViewById<TextView>(R.id.tvHours).text = hours
                requireView().findViewById<TextView>(R.id.tvMinutes).text = minutes
                requireView().findViewById<TextView>(R.id.tvSeconds).text = seconds
            }

            override fun onFinish() {
                dismiss()
            }
        }

        countDownTimer?.start()
    }

    /**
     * Both the close icon and the thanks button end up here. The activity is notified only when a
     * current context exists, but dismiss always runs.
     */
    private fun dismissAndSendFirebaseEvent() {
        // mark FIAM ready for display
        TordaZoBaseActivity.currentContext?.let {
            it.handleSentReadyForIAMEvent()
        }

        dismiss()
    }

    companion object {
        fun newInstance(
            upcomingMatchTime: Long,
        ) = NoMatchesTodayDialog().apply {
            // The stored target is the result of Utils.getMatchDay, not the raw time passed in.
            this.upcomingMatchTime = Utils.getMatchDay(upcomingMatchTime)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick calls, which reach into the view through requireView,
        // and stops a late onFinish from dismissing again.
        countDownTimer?.cancel()
    }
}
