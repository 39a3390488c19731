/*
 * Collects app-wide helpers in one singleton: Basic-auth headers, password-field toggling, view
 * fades and slides, UTC calendar arithmetic, tooltip display with saved show counts, currency
 * choice and formatting, phone-number normalising and checking, version comparison, jersey bitmap
 * compositing, screenshot sharing and invite-link sharing. Most helpers keep no state of their
 * own. Shared state lives in the tooltips list, in DataManager flags and in the preference-backed
 * LocalStorage, which getLocalStorage rebuilds on every call from the top activity of
 * TordaZoApplication. Tooltips flow through canShowTooltip, then displayTooltip, then saveTooltip,
 * and dismissTooltips drains the list. Currency and string choices depend on isFreeVersion and
 * isRealMoneyVersion, which return fixed values.
 */
package io.tordazo.utils

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceManager

import com.google.android.material.tabs.TabLayout
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayRect

import io.github.inflationx.calligraphy3.CalligraphyUtils
import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.database.localStorage.PrefsManager
import io.tordazo.data.dto.challenge.Opponent
import io.tordazo.data.dto.register.Jersey
import io.tordazo.extensions.displayCurrency
import io.tordazo.extensions.parseAppVersionName
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.network.model.line.up.Card
import io.tordazo.network.model.task.ChallengeTaskResponse
import io.tordazo.network.model.user.UserTeam
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.component.welcome.WelcomeActivity
import io.tordazo.ui.custom.TordaZoDialogFragment
import io.tordazo.ui.custom.richpath.RichPathView
import io.tordazo.ui.custom.richpath.animator.RichPathAnimator
import io.tordazo.ui.custom.tooltips.Typefaces
import io.tordazo.utils.model.CardType
import io.tordazo.utils.model.Currency

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object Utils {

    private const val REQUEST_EXTERNAL_STORAGE = 1

    /**
     * canOpenProfileView compares team names against this value exactly, and the match is
     * case-sensitive.
     */
    private val TROPHYROOMIE = "TrophyRoomie"

    /**
     * A shared no-op callback for callers that need a () -> Unit default.
     */
    val EMPTY_LAMBDA: () -> Unit = {}

    /**
     * displayTooltip appends every balloon it shows to this list. dismissTooltips empties it, and
     * nothing else in this object removes entries.
     */
    val tooltips = arrayListOf<Balloon>()

    /**
     * Joins the two credentials as "user:password", Base64-encodes the bytes and puts "Basic " in
     * front.
     */
    fun basicAuthEncode(): String {
        val auth = String.format(Locale.getDefault(), "%s:%s", APIConstants.basicAuthUsername, APIConstants.basicAuthPassword)
        // Base64.DEFAULT ends its output with a line break, so the trimEnd below removes it and
        // the header value stays on one line.
        val ret = Base64.encode(auth.toByteArray(), Base64.DEFAULT).toString(charset = Charsets.UTF_8)
        return "Basic $ret".trimEnd()
    }

    /**
     * Switches a password field between masked and plain text. The label TextView holds the state:
     * it names the action the next tap will perform.
     */
    fun triggerPasswordHint(editText: EditText, textView: TextView) {
        val display = textView.text.toString()
        // The comparison ignores case, so an all-caps rendering of the "show" label still matches.
        val showDisplayed = display.equals(
            textView.context.getString(R.string.app_password_show_placeholder),
            true
        )

        textView.setText(
            if (showDisplayed) R.string.app_password_hide_placeholder else
                R.string.app_password_show_placeholder
        )
        textView.isAllCaps = false

        // If the label read "show", the text is now revealed; otherwise it is masked again.
        if (showDisplayed) {
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Changing the transformation method resets the cursor, so this puts it back at the end of
        // the text.
        editText.setSelection(editText.text.length)
    }

    /**
     * Adds up the UTF-16 code of every character, so the sum ignores order: "ab" and "ba" both
     * give 97 + 98 = 195. An empty string gives 0.
     */
    fun generateHashSum(input: String): Int {
        return input.toCharArray().sumBy { it.code }
    }

    /**
     * This is read from the system resources on every access, so it reflects the whole display
     * rather than one window.
     */
    val screenWidth: Int get() {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    val screenHeight: Int get() {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * Returns true for a null team as well as for a null or empty name.
     */
    fun teamEmpty(team: UserTeam?): Boolean {
        return team?.name.isNullOrEmpty()
    }

    fun viewsVisibility(visibility: Int, vararg views: View) {
        views.forEach { it.visibility = visibility }
    }

    /**
     * Logs the pixel value that R.dimen.system_test_density resolves to on this device.
     */
    fun dimensFile(context: Context) {
        Logger.i(
            "Dimen",
            "Dimens value = ${context.resources.getDimension(R.dimen.system_test_density)}"
        )
    }

    /**
     * Groups thousands with the default locale's separator; for example, 1234567 becomes
     * "1,234,567" in an English locale.
     */
    fun displayCurrencyFormat(value: Int): String {
        return String.format("%,d", value)
    }

    fun canOpenProfileView(teamName: String): Boolean {
        return teamName != TROPHYROOMIE
    }

    /**
     * The view passed in must be a ScrollView, because the listener casts it before scrolling.
     */
    fun setupKeyboardListener(scrollView: View) {
        scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            scrollView.getWindowVisibleDisplayFrame(r)
            // The keyboard counts as shown when the root view's height differs from the visible
            // frame by more than 100 px. The check runs on every global layout pass, so the scroll
            // repeats for as long as the keyboard stays open.
            if (abs(scrollView.rootView.height - (r.bottom - r.top)) > 100) {
                onKeyboardShow(scrollView as ScrollView)
            }
        }
    }

    private fun onKeyboardShow(scrollView: ScrollView) {
        scrollView.scrollToBottomWithoutFocusChange()
    }

    private fun ScrollView.scrollToBottomWithoutFocusChange() {
        // This needs at least one child. delta is the distance from the current visible bottom to
        // the last child's bottom plus padding. For example, bottom 2000, scrollY 800 and height
        // 1000 give a 200 px scroll; a negative delta scrolls up.
        val lastChild = getChildAt(childCount - 1)
        val bottom = lastChild.bottom + paddingBottom
        val delta = bottom - (scrollY + height)
        smoothScrollBy(0, delta)
    }

    /**
     * Fades the image out over 1.5 s while the mask is fully opaque. It then starts the fade back
     * in and hides the mask at once.
     */
    fun setImageWithAnimationInFirstTime(imageView: ImageView, mask: View): Unit = with(imageView) {
        mask.alpha = 1f
        this
            .animate()
            .alpha(0f)
            .setDuration(1500L)
            .withEndAction {
                // A ViewPropertyAnimator starts on its own at the next frame, so neither this fade
                // nor the ones below need a start() call.
                this
                    .animate()
                    .alpha(1f)
                    .setDuration(1500)
                mask.alpha = 0f
            }
    }

    /**
     * Fades the image to fully shown or fully hidden over 500 ms. Alpha does not change
     * visibility, so a faded-out view still takes up space in the layout.
     */
    fun setImageWithAnimation(imageView: ImageView, show: Boolean): Unit = with(imageView) {
        if (show) {
            this
                .animate()
                .alpha(1f)
                .setDuration(500)
        } else {
            this.animate()
                .alpha(0f)
                .setDuration(500)
        }
    }

    /**
     * Performs the same fade as setImageWithAnimation, for any View and over 400 ms.
     */
    fun View.setViewWithAnimation(show: Boolean) {
        if (show) {
            this
                .animate()
                .alpha(1f)
                .setDuration(400)
        } else {
            this.animate()
                .alpha(0f)
                .setDuration(400)
        }
    }

    /**
     * Fades the view in over 700 ms. It then slides the view one parent width to the left over
     * 1000 ms while fading it out over 700 ms.
     */
    fun animationShowUpAndOutToLeft(view: View): Unit = with(view) {
        animate()
            .alpha(1f)
            .setDuration(700L)
            .withEndAction {
                startAnimation(outToLeftAnimation())
                animate()
                    .alpha(0f)
                    .setDuration(700)
            }
    }

    /**
     * Mirrors animationShowUpAndOutToLeft, but slides one parent width to the right.
     */
    fun animationShowUpAndOutToRight(view: View): Unit = with(view) {
        animate()
            .alpha(1f)
            .setDuration(700L)
            .withEndAction {
                startAnimation(outToRightAnimation())
                animate()
                    .alpha(0f)
                    .setDuration(700)
            }
    }

    private fun outToLeftAnimation(): Animation {
        // With RELATIVE_TO_PARENT, an end X of -1.0 moves the view by its parent's full width to
        // the left, and Y stays at 0. The accelerate interpolator starts slowly and then speeds
        // up.
        return TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        ).apply {
            duration = 1000
            interpolator = AccelerateInterpolator()
        }
    }

    private fun outToRightAnimation(): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        ).apply {
            duration = 1000
            interpolator = AccelerateInterpolator()
        }
    }

    /**
     * The milliseconds from now until one minute after the next UTC midnight.
     */
    val timeToMidnight: Long get() {
        // For example, at 23:30:00 UTC the target is 00:01:00 of the next day, so the result is
        // about 31 minutes, or 1,860,000 ms. The millisecond field is not reset, so the target
        // keeps the current sub-second part.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        cal.add(Calendar.DAY_OF_MONTH, 1)
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        return cal.timeInMillis + 1000 * 60 * 1 - System.currentTimeMillis()
    }

    /**
     * Returns the day of the year in UTC, from 1 to 366; the same number comes back every year.
     */
    val currentDay: Int get() {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        return cal.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * The month is zero-based, so January is 0.
     */
    fun getCurrentMonth(): Int {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        return cal.get(Calendar.MONTH)
    }

    /**
     * Setting the time zone after the instant makes the fields recompute in UTC, so for the same
     * moment the result matches currentDay.
     */
    fun getDay(millis: Long): Int {
        val cal = Calendar.getInstance()
        cal.timeInMillis = millis
        cal.timeZone = TimeZone.getTimeZone("UTC")
        return cal.get(Calendar.DAY_OF_YEAR)
    }

    fun getMonth(millis: Long): Int {
        val cal = Calendar.getInstance()
        cal.timeInMillis = millis
        cal.timeZone = TimeZone.getTimeZone("UTC")
        return cal.get(Calendar.MONTH)
    }

    /**
     * Returns true when the stored in-app review time falls in a different UTC year or month from
     * now. It also returns true when no LocalStorage is available.
     */
    fun isDifferentMonthFromLastReview(): Boolean {
        var needReview = true
        getLocalStorage()?.let {
            val nowCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val nowYear = nowCal.get(Calendar.YEAR)
            val nowMonth = nowCal.get(Calendar.MONTH)
            val lastReviewMonthCal = Calendar.getInstance()
            // A stored 0 maps to the epoch, which lies in a different month from any current time.
            lastReviewMonthCal.timeInMillis = it.inappReviewUpdateDate
            lastReviewMonthCal.timeZone = TimeZone.getTimeZone("UTC")
            val lastReviewYear = lastReviewMonthCal.get(Calendar.YEAR)
            val lastReviewMonth = lastReviewMonthCal.get(Calendar.MONTH)
            needReview = !(nowYear == lastReviewYear && nowMonth == lastReviewMonth)
        }

        return needReview
    }

    /**
     * Runs the same check by UTC week of year. Unlike the review check, it returns false when no
     * LocalStorage is available.
     */
    fun isDifferentWeekFromLastRanking(): Boolean {
        var needGetUserRankingsAPI = false
        getLocalStorage()?.let {
            val nowCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val nowYear = nowCal.get(Calendar.YEAR)
            // WEEK_OF_YEAR numbering follows the default locale's first day of the week and its
            // minimal days, so week boundaries can differ between locales.
            val nowWeek = nowCal.get(Calendar.WEEK_OF_YEAR)

            val lastCheckUserRankChangedCal = Calendar.getInstance()
            lastCheckUserRankChangedCal.timeInMillis = it.lastTimeCheckUserRankChangedOfThisWeek
            lastCheckUserRankChangedCal.timeZone = TimeZone.getTimeZone("UTC")
            val lastCheckYear = lastCheckUserRankChangedCal.get(Calendar.YEAR)
            val lastCheckWeek = lastCheckUserRankChangedCal.get(Calendar.WEEK_OF_YEAR)
            needGetUserRankingsAPI = !(nowYear == lastCheckYear && nowWeek == lastCheckWeek)
        }

        return needGetUserRankingsAPI
    }

    /**
     * Returns 23:59:59 UTC of the day before date, keeping the millisecond part of date. For
     * example, a date at 18:00 on day D gives 23:59:59 on day D-1.
     */
    fun getMatchDay(date: Long): Long {
        val c: Calendar = Calendar.getInstance()
        c.timeZone = TimeZone.getTimeZone("UTC")
        c.timeInMillis = date
        c.add(Calendar.DAY_OF_YEAR, -1)
        c.set(Calendar.HOUR_OF_DAY, 23)
        c.set(Calendar.MINUTE, 59)
        c.set(Calendar.SECOND, 59)
        return c.timeInMillis
    }

    /**
     * Builds the dialog through TordaZoDialogFragment.create and fills in its texts. The content
     * string is formatted with DataManager.maxFriendlyChallenges.
     */
    fun showChallengeReachedOutDialog(context: Context, fragmentManager: FragmentManager) {
        TordaZoDialogFragment.create(fragmentManager).also {
            it.title.setText(R.string.app_popup_friendly_mode_max_challenges_title)
            it.description.text =
                String.format(context.resources.getString(R.string.app_popup_friendly_mode_max_challenges_content), DataManager.maxFriendlyChallenges)
            it.positiveButton.setText(R.string.app_okay_button_title)
        }
    }

    fun showChallengeGroupFullDialog(context: Context, fragmentManager: FragmentManager) {
        TordaZoDialogFragment.create(fragmentManager).also {
            it.title.setText(R.string.app_popup_group_join_full_title)
            it.description.setText(R.string.app_popup_group_join_full_content)
            it.positiveButton.setText(R.string.app_okay_button_title)
            // The OK button first dismisses the dialog, then sends the notify-back broadcast
            // through BroadcastManager using the given context.
            it.positiveButton.setOnClickListener { _ ->
                it.dismiss()
                BroadcastManager.sendNotifyBack(context)
            }
        }
    }

    fun showKeyboard(editText: EditText, context: Context): Unit = with(editText) {
        // post delays the focus and keyboard request until the view's message queue runs, after
        // the current layout pass.
        post {
            requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Clears focus first, then asks the input method to hide using this view's window token.
     * HIDE_NOT_ALWAYS does not close a keyboard that was shown with SHOW_FORCED.
     */
    fun hideKeyboard(editText: EditText, context: Context): Unit = with(editText) {
        post {
            clearFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun View.hideView() {
        visibility = View.GONE
    }

    fun View.showView() {
        visibility = View.VISIBLE
    }

    /**
     * The coordinates are relative to the window.
     */
    fun View.getLocationInWindowPoint(): Point {
        val xy = IntArray(2)
        getLocationInWindow(xy)
        return Point(xy[0], xy[1])
    }

    /**
     * Returns [x, y] of the view's top-left corner in window coordinates.
     */
    private fun getWindowLocation(view: View): IntArray {
        val coordinates = IntArray(2)
        view.getLocationInWindow(coordinates)
        return coordinates
    }

    /**
     * Posts the lookup so it runs on the UI thread after pending layout work, and the location
     * then reflects a finished layout.
     */
    fun View.windowLocationSafe(callback: (x: Int, y: Int) -> Unit) {
        post {
            val location = getWindowLocation(this)
            callback(location[0], location[1])
        }
    }

    /**
     * Reduces the cards to their distinct types in the order first seen. Null or empty input gives
     * NONE, two distinct types give BOTH, and any other count returns the first type. For example,
     * [A, A] gives A and [A, B, A] gives BOTH.
     */
    fun getCardEffect(cards: List<Card>?): CardType {
        return if (cards == null) {
            CardType.NONE
        } else {
            if (cards.isNotEmpty()) {
                val cardTypes = arrayListOf<CardType>()
                for (card in cards) {
                    if (!cardTypes.contains(card.type)) {
                        cardTypes.add(card.type)
                    }
                }
                if (cardTypes.size == 2) {
                    CardType.BOTH
                } else {
                    cardTypes[0]
                }
            } else {
                CardType.NONE
            }
        }
    }

    /**
     * Runs an endless 2000 ms trim-offset loop on the paths named "part2" and "part4" together,
     * restarting each time. Going from 0.125 to 1.125 shifts the trim window by one full path
     * length. Nothing happens if either path is missing.
     */
    fun initPathBorder(view: RichPathView) {
        val rightLine = view.findRichPathByName("part2")
        val leftLine = view.findRichPathByName("part4")
        if (rightLine != null && leftLine != null) {
            RichPathAnimator.animate(rightLine)
                .trimPathOffset(0.125f, 1.125f)
                .andAnimate(leftLine)
                .trimPathOffset(0.125f, 1.125f)
                .durationSet(2000)
                .repeatModeSet(RichPathAnimator.RESTART)
                .repeatCountSet(-1)
                .interpolatorSet(LinearInterpolator())
                .start()
        }
    }

    /**
     * Builds the storage from the default SharedPreferences of the current top activity. It
     * returns null while the application instance or the top activity is null, and it makes a new
     * PrefsManager on every call.
     */
    fun getLocalStorage(): LocalStorage? {
        var localStorage: LocalStorage? = null
        val tordazoApp = TordaZoApplication.instance
        val topActivity = tordazoApp?.topActivity
        var settings: SharedPreferences? = null
        if (tordazoApp != null && topActivity != null) {
            settings = PreferenceManager.getDefaultSharedPreferences(topActivity)
        }
        if (settings != null) localStorage = PrefsManager(settings)

        return localStorage
    }

    /**
     * Works like the version without arguments but uses the given context, so it does not need a
     * top activity.
     */
    fun getLocalStorage(context: Context): LocalStorage? {
        var localStorage: LocalStorage? = null

        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        if (settings != null) localStorage = PrefsManager(settings)

        return localStorage
    }

    /**
     * Returns the top activity's support FragmentManager only when that activity is a
     * FragmentActivity, the activity is not destroyed and its manager is not destroyed. Otherwise
     * it returns null.
     */
    val currentFragmentManager: FragmentManager? get() {
        val tordazoApp = TordaZoApplication.instance
        val topActivity = tordazoApp?.topActivity
        var fragmentManager: FragmentManager? = null

        if (tordazoApp != null && topActivity != null && !topActivity.isDestroyed) {
            val topFragmentActivity = tordazoApp.topActivity as? FragmentActivity
            val tempFragmentManager = topFragmentActivity?.supportFragmentManager

            if (tempFragmentManager != null && !tempFragmentManager.isDestroyed) {
                fragmentManager = tempFragmentManager
            }
        }

        return fragmentManager
    }

    /**
     * Colours the first occurrence of each of the short day, hour, minute and second labels. Each
     * of the four labels must appear in text, because otherwise indexOf returns -1 as the span
     * start.
     */
    fun fillStringWithColor(context: Context, text: String, color: Int): SpannableString {
        val spannable = SpannableString(text)

        val dayShort = context.resources.getString(R.string.app_day_short_title)
        val hourShort = context.resources.getString(R.string.app_hour_short_title)
        val minuteShort = context.resources.getString(R.string.app_minute_short_title)
        val secondShort = context.resources.getString(R.string.app_second_short_title)

        spannable.setSpan(
            ForegroundColorSpan(color),
            text.indexOf(dayShort),
            text.indexOf(dayShort) + dayShort.length, 0
        )
        spannable.setSpan(
            ForegroundColorSpan(color),
            text.indexOf(hourShort),
            text.indexOf(hourShort) + hourShort.length, 0
        )
        spannable.setSpan(
            ForegroundColorSpan(color),
            text.indexOf(minuteShort),
            text.indexOf(minuteShort) + minuteShort.length, 0
        )
        spannable.setSpan(
            ForegroundColorSpan(color),
            text.indexOf(secondShort),
            text.indexOf(secondShort) + secondShort.length, 0
        )

        return spannable
    }

    /**
     * Walks the view tree depth-first. It applies the Calligraphy font to every TextView,
     * including subclasses such as EditText and Button, and descends into nested ViewGroups.
     */
    fun changeFontInViewGroup(viewGroup: ViewGroup, fontName: String) {
        (0 until viewGroup.childCount).forEach { index ->
            val childView = viewGroup.getChildAt(index)
            // TextView is checked first. A child that is neither a TextView nor a ViewGroup is
            // skipped.
            when (childView) {
                is TextView -> CalligraphyUtils.applyFontToTextView(
                    childView.context,
                    childView,
                    fontName
                )
                is ViewGroup -> changeFontInViewGroup(childView, fontName)
            }
        }
    }

    /**
     * Shows the tooltip only when canShowTooltip allows it. checkConditionHandler runs after the
     * balloon is dismissed.
     */
    fun checkConditionAndShowTooltip(
        id: Int,
        context: Context,
        description: String,
        view: View,
        checkConditionHandler: () -> Unit = {},
    ) {
        if (Utils.canShowTooltip(id)) {
            displayTooltip(id, context, description, view, checkConditionHandler)
        }
    }

    /**
     * Shows at most one tooltip at a time, because only the dismiss listener clears the
     * DataManager flag set below. If the font asset cannot be loaded, nothing is shown or
     * recorded.
     */
    fun displayTooltip(
        id: Int,
        context: Context,
        description: String,
        view: View,
        checkConditionHandler: () -> Unit = {},
    ) {
        if (DataManager.hasTooltipsShowing) {
            return
        }

        val tooltipTypeFont = Typefaces.get(context, "fonts/Gotham-Book.otf")

        if (tooltipTypeFont != null) {
            val builder = Balloon
                .Builder(context)
                .setWidth(BalloonSizeSpec.WRAP)
                .setHeight(BalloonSizeSpec.WRAP)
                .setMaxWidth(250)
                .setText(description)
                .setTextSize(15f)
                .setTextTypeface(tooltipTypeFont)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setBackgroundColorResource(R.color.white)
                .setTextColorResource(R.color.dark_base)
                .setDismissWhenOverlayClicked(true)
                .setDismissWhenClicked(true)
                .setDismissWhenTouchOutside(true)
                .setArrowSize(6)
                .setArrowPosition(0.5f)
                .setPadding(12)
                .setCornerRadius(8f)
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .setFocusable(true)
                .setIsVisibleOverlay(true)
                .setOverlayShape(BalloonOverlayRect)
                .build()
            val balloon: Balloon = builder
            // These five tooltip ids open above their anchor; every other id opens below it.
            if (id == ToolTipId.PICKING_PLAYER.value ||
                id == ToolTipId.SELECT_BENCH.value ||
                id == ToolTipId.CREATE_CHALLENGE.value ||
                id == ToolTipId.USABLE_BONUS.value ||
                id == ToolTipId.SELECT_STATICS_CARD.value
            ) {
                balloon.showAlignTop(view)
                DataManager.hasTooltipsShowing = true
            } else {
                balloon.showAlignBottom(view)
                DataManager.hasTooltipsShowing = true
            }
            // The flag is cleared before the handler runs, so the handler can open the next
            // tooltip in a chain.
            balloon.setOnBalloonDismissListener {
                DataManager.hasTooltipsShowing = false
                checkConditionHandler.invoke()
            }
            // dismissTooltips closes the balloons kept in this list. saveTooltip counts this
            // showing and marks the id as shown for the session.
            tooltips.add(balloon)
            saveTooltip(id)
        }
    }

    fun dismissTooltips() {
        // A dismissed balloon may show the next tooltip, which joins the list: each is closed in turn.
        while (tooltips.isNotEmpty()) tooltips.removeAt(0).dismiss()
    }

    /**
     * Ids act as bit flags. If the id's bit is already set in DataManager.displayedToolTipTypes,
     * the tooltip was shown this session and is refused. For example, mask 0b0101 AND id 0b0100 is
     * nonzero, so the result is false.
     */
    fun canShowTooltip(id: Int): Boolean {
        if ((DataManager.displayedToolTipTypes and id) != 0) {
            return false
        }
        var displayCurrentTooltip = true

        // Across sessions, a stored show count of 2 or more refuses the tooltip, and the first
        // stored entry with the id decides. With no LocalStorage or no entry, the tooltip may
        // show.
        getLocalStorage()?.toolTipObject?.let { storedTooltips ->
            if (storedTooltips.isNotEmpty()) {
                if (storedTooltips.any { it.id == id }) {
                    val tooltipToDisplay =
                        storedTooltips.filter { it.id == id }
                    if (tooltipToDisplay[0].showCount >= 2)
                        displayCurrentTooltip = false
                }
            }
        }

        return displayCurrentTooltip
    }

    /**
     * Adds 1 to the first stored entry for the id, or adds a new entry with count 1. It then
     * writes the list back and ORs the id into the session mask. With no LocalStorage nothing is
     * recorded, not even the session bit.
     */
    private fun saveTooltip(type: Int) {
        val localStorage = getLocalStorage()
        localStorage?.let {
            it.toolTipObject.let { tooltips ->
                if (tooltips.isNotEmpty()) {
                    if (tooltips.any { tooltip -> tooltip.id == type }) {
                        val tooltipToUpdate = tooltips.filter { tooltip -> tooltip.id == type }
                        tooltipToUpdate[0].showCount++
                    } else {
                        // show for the first time
                        tooltips.add(ToolTipObject(type, 1))
                    }
                } else {
                    // show for the first time
                    tooltips.add(ToolTipObject(type, 1))
                }
                getLocalStorage()?.toolTipObject = tooltips
            }
            DataManager.displayedToolTipTypes = DataManager.displayedToolTipTypes or type
        }
    }

    /**
     * Returns the country code of the first opponent whose userId matches, or null if none
     * matches.
     */
    fun getCountryCode(creatorId: String, playerOpponent: List<Opponent>): String? {
        playerOpponent.forEach {
            if (it.userId == creatorId)
                return it.countryCode
        }
        return null
    }

    /**
     * Needs a top activity that is a FragmentActivity; otherwise the cast fails.
     */
    fun showTimeoutError() {
        GeneralMessageDialogs.showErrorMessage(
            (TordaZoApplication.instance?.topActivity as FragmentActivity).supportFragmentManager,
            R.string.app_error_title,
            R.string.app_error_no_network_connection,
        )
    }

    /**
     * Checks in this order. It returns COINS when this is not the real-money build or when
     * friendly mode is on. It returns INR when the INR main balance is above 0, or when the INR
     * balance is exactly 0.0 and coins are 0. Otherwise it returns COINS. For example, no INR
     * balance object and 0 coins gives COINS, since null does not equal 0.0.
     */
    fun defaultCurrencyShowInLobby(): Currency = if (isRealMoneyVersion().not() || DataManager.isFriendlyMode()) {
        Currency.COINS
    } else if (DataManager.balanceCards.inr?.mainBalance ?: 0.0 > 0.0) {
        Currency.INR
    } else if (DataManager.balanceCards.inr?.mainBalance == 0.0 &&
        DataManager.balanceCards.coins == 0L
    ) {
        Currency.INR
    } else {
        Currency.COINS
    }

    /**
     * Uses the same order as defaultCurrencyShowInLobby, without the friendly-mode check.
     */
    fun defaultCurrencyShowInShop(): Currency = if (isRealMoneyVersion().not()) {
        Currency.COINS
    } else if (DataManager.balanceCards.inr?.mainBalance ?: 0.0 > 0.0) {
        Currency.INR
    } else if (DataManager.balanceCards.inr?.mainBalance == 0.0 &&
        DataManager.balanceCards.coins == 0L
    ) {
        Currency.INR
    } else {
        Currency.COINS
    }

    /**
     * isFreeVersion returns true as written, so this returns COINS.
     */
    fun mainCurrency(): Currency {
        return if (isFreeVersion()) Currency.COINS else Currency.INR
    }

    fun displayStringWithCurrency(currency: Currency, amount: Int, showDecimal: Boolean): String {
        return "${currency.symbol} ${amount.displayCurrency(showDecimal)}"
    }

    fun displayStringWithCurrency(currency: Currency, amount: Double, showDecimal: Boolean): String {
        return "${currency.symbol} ${amount.displayCurrency(showDecimal)}"
    }

    /**
     * Shows decimals for every currency except COINS.
     */
    fun displayStringWithCurrency(currency: Currency, amount: Double): String {
        return "${currency.symbol} ${amount.displayCurrency(currency != Currency.COINS)}"
    }

    fun displayStringWithCurrency(currency: Currency, amount: Long, showDecimal: Boolean): String {
        return "${currency.symbol} ${amount.displayCurrency(showDecimal)}"
    }

    /**
     * Falls back to mainCurrency when no currency is given, and always asks for decimals.
     */
    fun zeroValueWithCurrency(currency: Currency? = null): String {
        return displayStringWithCurrency(currency ?: mainCurrency(), 0.0, true)
    }

    /**
     * Matches running services by substring of their short class name, so a name contained in a
     * longer class name also matches. It returns false when the ActivityManager is unavailable. On
     * newer Android versions, getRunningServices reports only the calling app's own services.
     */
    fun isServiceRunning(context: Context, serviceClass: String): Boolean {
        return ContextCompat.getSystemService(context, ActivityManager::class.java)
            ?.getRunningServices(Integer.MAX_VALUE)
            ?.any {
                it.service.shortClassName.contains(serviceClass)
            } == true
    }

    /**
     * Returns true when the first character is 6, 7, 8 or 9. The string must not be empty;
     * isValidPhoneNumber makes sure of this by checking the length first.
     */
    private fun isValidShortNumberNumber(number: String): Boolean {
        return listOf("6", "7", "8", "9").contains(number.substring(0, 1))
    }

    /**
     * Returns false when there is no LocalStorage, or when the current UTC day of year equals the
     * upcoming match's day. Otherwise it returns true while now is before
     * DataManager.upcomingMatchTime. Only the day of the year is compared, not the year.
     */
    val isNoMatchDay: Boolean get() {
        val localStorage = getLocalStorage()
        localStorage?.let {
            return if (currentDay == getDay(DataManager.upcomingMatchTime)) {
                false
            } else {
                val now = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
                now < DataManager.upcomingMatchTime
            }
        }
        return false
    }

    /**
     * Shows the small jersey built by computeJerseyLayers in the image view.
     */
    fun showSmallJersey(context: Context, imageView: ImageView, jersey: Jersey) {
        imageView.setImageBitmap(
            computeJerseyLayers(
                context,
                jersey
            )
        )
    }

    /**
     * Tints the base jersey drawable with the main colour and the detail drawable with the details
     * colour. Each tint uses MULTIPLY onto a blank bitmap of the same size, and the detail layer
     * is then stacked on the base. Both colour strings must parse with Color.parseColor, so jersey
     * must be non-null and hold valid colours.
     */
    fun computeJerseyLayers(context: Context, jersey: Jersey?, isBigSize: Boolean = false): Bitmap {
        val opts = BitmapFactory.Options()
        val paint = Paint()
        val canvas = Canvas()
        val mainColor = BitmapFactory.decodeResource(
            context.resources, if (isBigSize) R.drawable.jersey_bg_big else R.drawable.jersey_bg, opts
        )
        val colorJersey = Bitmap.createBitmap(mainColor.width, mainColor.height, mainColor.config)
        val mainColorFilter =
            PorterDuffColorFilter(Color.parseColor(jersey?.mainColor()), PorterDuff.Mode.MULTIPLY)

        // One Paint and one Canvas serve both layers: before the second draw, the filter is
        // replaced and the canvas is pointed at the new bitmap.
        paint.colorFilter = mainColorFilter
        canvas.setBitmap(colorJersey)
        canvas.drawBitmap(mainColor, Matrix(), paint)
        val borderJersey = BitmapFactory.decodeResource(
            context.resources,
            if (isBigSize) R.drawable.jersey_color_big else R.drawable.jersey_color,
            opts
        )
        val borderJerseyBm = Bitmap.createBitmap(borderJersey.width, borderJersey.height, borderJersey.config)
        val borderJerseyFilter =
            PorterDuffColorFilter(Color.parseColor(jersey?.detailsColor()), PorterDuff.Mode.MULTIPLY)
        paint.colorFilter = borderJerseyFilter
        canvas.setBitmap(borderJerseyBm)
        canvas.drawBitmap(borderJersey, Matrix(), paint)

        // Overlay the two bitmaps
        return overlay(colorJersey, borderJerseyBm)
    }

    // method which overlays the bitmap1 and bitmap2
    private fun overlay(bmp1: Bitmap, bmp2: Bitmap): Bitmap {
        // The result takes bmp1's size and config. bmp2 is drawn at the origin on top, so any part
        // of it outside bmp1's bounds is cut off.
        val bmOverlay = Bitmap.createBitmap(bmp1.width, bmp1.height, bmp1.config)
        val canvas = Canvas(bmOverlay)
        canvas.drawBitmap(bmp1, Matrix(), null)
        canvas.drawBitmap(bmp2, 0f, 0f, null)
        return bmOverlay
    }

    /**
     * In the real-money build the key gets an "rm" prefix, so "title" becomes "rmtitle". An
     * unknown name gives id 0, getString then throws NotFoundException, and the catch returns the
     * key followed by " NotFound".
     */
    fun localizedStringVersion(context: Context, key: String): String {
        return try {
            val newKey = if (isRealMoneyVersion()) "rm$key" else key
            val id =
                context.resources.getIdentifier(newKey, "string", context.packageName)

            context.resources.getString(id)
        } catch (e: Resources.NotFoundException) {
            "$key NotFound"
        }
    }

    /**
     * Returns a colour resource id, not a resolved colour value.
     */
    fun getCurrencySymbolColor(currency: Currency): Int {
        return if (currency == Currency.COINS) R.color.coins else R.color.inr
    }

    /**
     * Returns the KYC retry time stored in userSettings for the current user id, or 0 when there
     * is no entry or it is null.
     */
    fun getKYCRetryTime(localStorage: LocalStorage): Long {
        val userId = localStorage.user.id
        val userSettings = localStorage.userSettings
        return if (userSettings.containsKey(userId)) {
            userSettings[userId]?.let {
                it.kycRetryTime
            } ?: 0
        } else {
            0
        }
    }

    fun needGetAffiliateInfo(): Boolean {
        return isRealMoneyVersion()
    }

    /**
     * Removes one country or trunk prefix, then removes all spaces. "0091" is tested before "00"
     * because it also starts with "00". For example, "+91 90000 00000" becomes " 90000 00000" and
     * then "9000000000".
     */
    fun getShortPhoneNumber(mobileNumber: String): String {
        var shortMobileNumber = mobileNumber
        val removeCountryCodeNumberMethod = { countryCode: String ->
            shortMobileNumber = mobileNumber.removePrefix(countryCode)
        }
        if (mobileNumber.startsWith("+91")) {
            removeCountryCodeNumberMethod("+91")
        } else if (mobileNumber.startsWith("0091")) {
            removeCountryCodeNumberMethod("0091")
        } else if (mobileNumber.startsWith("00") && mobileNumber.length >= 12) {
            removeCountryCodeNumberMethod("00")
        } else if (mobileNumber.startsWith("0") && mobileNumber.length >= 11) {
            removeCountryCodeNumberMethod("0")
        }
        shortMobileNumber = shortMobileNumber.replace(" ", "")
        return shortMobileNumber
    }

    /**
     * Each limit equals the prefix length plus 11: "+91" gives 14, "0091" gives 15, "00" gives 13,
     * "0" gives 12 and no prefix gives 11. The one literal number listed also gets 12.
     */
    fun getMaxLengthForPhoneNumber(mobileNumber: String): Int {
        return when {
            mobileNumber.startsWith("+91") -> {
                14
            }
            mobileNumber.startsWith("0091") -> {
                15
            }
            mobileNumber.startsWith("00") -> {
                13
            }
            mobileNumber.startsWith("0") || mobileNumber == "11111 99999" -> {
                12
            }
            else -> {
                11
            }
        }
    }

    /**
     * The admin check runs on the shortened number. Otherwise the number must have exactly 10
     * characters and start with 6 to 9. The length check comes first, so the first-character test
     * never gets an empty string.
     */
    fun isValidPhoneNumber(mobileNumber: String): Boolean {
        val shortNumber = getShortPhoneNumber(mobileNumber)
        return isAdminNumber(shortNumber) || (shortNumber.length == 10 && isValidShortNumberNumber(
            shortNumber
        ))
    }

    /**
     * Compares numeric version parts from left to right over the shorter list. The first part
     * where the minimum is higher returns true, the first where the current is higher returns
     * false, and equal parts up to the last compared index return false. For example, "1.2.3"
     * against a minimum of "1.3.0" returns true at the second part.
     */
    fun isNeedUpdateApp(currentAppVersion: String, minimumAppSupportVersion: String): Boolean {
        val currentVersions = currentAppVersion.parseAppVersionName()
        val minimumVersions = minimumAppSupportVersion.parseAppVersionName()
        val indices = if (currentVersions.size < minimumVersions.size)
            currentVersions.indices
        else
            minimumVersions.indices

        var needUpdate = false
        run loop@{
            indices.forEach {
                // Parts beyond the shorter list are never compared, so "1.2" against a minimum of
                // "1.2.1" returns false. A part that is not a number makes toInt throw
                // NumberFormatException.
                if (minimumVersions[it].toInt() <= currentVersions[it].toInt()) {
                    if (minimumVersions[it].toInt() < currentVersions[it].toInt() ||
                        it == indices.last
                    ) {
                        needUpdate = false
                        // return@loop leaves the run block, which stops the forEach early.
                        return@loop
                    }
                } else {
                    needUpdate = true
                    return@loop
                }
            }
        }

        return needUpdate
    }

    fun canGetWelcomeBonusQuest(): Boolean {
        return isRealMoneyVersion()
    }

    /**
     * Hashes the UTF-8 bytes and writes each byte as two lowercase hex digits, giving 64
     * characters.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun sha256(data: String): String {
        return MessageDigest.getInstance("SHA-256").digest(data.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    /**
     * Uses the last lifecycle event stored in TordaZoApplication.currentAppState. ON_PAUSE already
     * counts as background.
     */
    fun isAppInBackground(): Boolean {
        return TordaZoApplication.currentAppState == Lifecycle.Event.ON_PAUSE ||
                TordaZoApplication.currentAppState == Lifecycle.Event.ON_STOP ||
                TordaZoApplication.currentAppState == Lifecycle.Event.ON_DESTROY
    }

    fun areNotificationsEnabled(notificationManager: NotificationManager): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (notificationManager.areNotificationsEnabled()) {
                // If the build version is >= Build.VERSION_CODES.O, make sure the notification importance is not none
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channels = notificationManager.notificationChannels
                    // One channel with importance NONE makes the result false, even when other
                    // channels are enabled.
                    val importanceNone = channels.firstOrNull {
                        it.importance == NotificationManager.IMPORTANCE_NONE
                    }
                    importanceNone == null
                } else {
                    // Notifications are enabled and build version is < OREO, so return true.
                    true
                }
            } else {
                // Notifications are disabled
                false
            }
        } else {
            // Below Nougat the setting can't be checked, so it is treated as enabled
            true
        }
    }
    /**
     * Matches one literal number exactly. isValidPhoneNumber passes the shortened form.
     */
    fun isAdminNumber(mobileNumber: String): Boolean {
        return mobileNumber == "11111999991"
    }

    /**
     * Each deep-link check below is an exact, case-sensitive string comparison with its
     * DeeplinkConstants value.
     */
    fun isWalletsAppLink(deeplink: String): Boolean {
        return deeplink == DeeplinkConstants.walletsAppLink
    }

    fun isShopINRAppLink(deeplink: String): Boolean {
        return deeplink == DeeplinkConstants.shopINRAppLink
    }

    fun isShopCoinAppLink(deeplink: String): Boolean {
        return deeplink == DeeplinkConstants.shopCoinAppLink
    }

    fun isDepositAppLink(deeplink: String): Boolean {
        return deeplink == DeeplinkConstants.depositAppLink
    }

    fun isTopUpAppLink(deeplink: String): Boolean {
        return deeplink == DeeplinkConstants.topUpAppLink
    }

    fun isLobbyINRAppLink(deeplink: String): Boolean {
        return deeplink == DeeplinkConstants.lobbyINRAppLink
    }

    fun isLobbyCoinAppLink(deeplink: String): Boolean {
        return deeplink == DeeplinkConstants.lobbyCoinAppLink
    }

    fun isQuestActiveAppLink(deeplink: String): Boolean {
        return deeplink == DeeplinkConstants.questActiveAppLink
    }

    fun isFixtureAppLink(deeplink: String): Boolean {
        return deeplink == DeeplinkConstants.fixtureAppLink
    }

    fun isForumAppLink(deeplink: String): Boolean {
        return deeplink == DeeplinkConstants.forumAppLink
    }

    fun isKYCAppLink(deeplink: String): Boolean {
        return deeplink == DeeplinkConstants.kycAppLink
    }

    val isMainScreen: Boolean get() {
        // Returns false when the application instance or its top activity is null.
        return TordaZoApplication.instance?.topActivity is TordaZoActivity
    }

    fun isWelcomeScreen(): Boolean {
        return TordaZoApplication.instance?.topActivity is WelcomeActivity
    }

    /**
     * The bitmap needs a positive width and height, so the view must be non-null and already laid
     * out. draw renders the view's current state into it.
     */
    fun captureView(view: View?): Bitmap {
        val bitmap = Bitmap.createBitmap(view?.width ?: 0, view?.height ?: 0, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view?.draw(canvas)
        return bitmap
    }

    /**
     * Writes a JPEG at quality 70 into a Screenshots folder in app-internal storage, named with
     * the current time in milliseconds. Returns the file, or null after an IOException.
     */
    fun saveScreenshot(bitmap: Bitmap, context: Context): File? {
        val screenshotDir = File(context.filesDir, "Screenshots")
        if (!screenshotDir.exists()) {
            screenshotDir.mkdirs()
        }
        val screenshotFile = File(screenshotDir, "screenshot_${System.currentTimeMillis()}.jpg")
        return try {
            val outputStream = FileOutputStream(screenshotFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
            outputStream.flush()
            outputStream.close()
            Logger.e("=====Save file success")
            screenshotFile
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun shareScreenshot(context: Context, file: File) {
        // getUriForFile throws IllegalArgumentException unless the file lies under a path
        // configured for the packageName + ".fileprovider" authority. The read-URI grant lets the
        // receiving app open the image.
        val uri: Uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(shareIntent, "Share screenshot"))
    }

    /**
     * Builds an invite link with the challenge id and currency, taken from challengeTaskResponse
     * or else from challengeInfo, plus the sender id and creation time. Firebase Dynamic Links
     * shortens it asynchronously, and the short link is shared as plain text. A failure is only
     * logged, and no share sheet opens.
     */
    fun shareChallengeInvite(context: Context, challengeTaskResponse: ChallengeTaskResponse? = null, challengeInfo: ChallengeInfo? = null) {
        val userId = DataManager.currentUser?.id
        val timeStamp = Dates.currentTime
        val shortLink = "https://app.example/challenges/invitation/accept?challengeId=${challengeTaskResponse?.id ?: challengeInfo?.id}&currency=${challengeTaskResponse?.currency?.name ?: challengeInfo?.currency?.name}&senderId=$userId&createdDate=$timeStamp"
        val previewLink = "https://app.example/download?challengeId=${challengeTaskResponse?.id ?: challengeInfo?.id}&currency=${challengeTaskResponse?.currency?.name ?: challengeInfo?.currency?.name}&senderId=$userId"

        // The SHORT suffix asks for a path only as long as it must be to stay unique. The social
        // meta tags set the title and preview image shown in link previews.
        Firebase.dynamicLinks.shortLinkAsync(ShortDynamicLink.Suffix.SHORT) {
            link = Uri.parse(shortLink)
            domainUriPrefix = getAppDynamicLinkPrefix()
            // Open links with this app on Android
            androidParameters {}
            iosParameters(iosBundleId()) {
                appStoreId = iOSAppStoreId()
            }
            socialMetaTagParameters {
                title = "Share Challenge"
                imageUrl = Uri.parse(previewLink)
            }
        }.addOnSuccessListener { result ->
            val shortLinkUrl = result.shortLink
            Logger.e("======>shortLinkAsync addOnSuccessListener: shortLinkUrl ${shortLinkUrl.toString()}")
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shortLinkUrl.toString())
            context.startActivity(Intent.createChooser(sharingIntent, "Share Challenge!"))
        }
            .addOnFailureListener {
                Logger.e("======>shortLinkAsync addOnFailureListener: ${it.message}")
            }
    }

    /**
     * Picks the store id according to isFreeVersion.
     */
    internal fun iOSAppStoreId(): String {
        return if (isFreeVersion()) "FREE_APP_STORE_ID" else "RM_APP_STORE_ID"
    }

    internal fun iosBundleId(): String {
        return "com.example.app"
    }

    internal fun getAppDynamicLinkPrefix(): String {
        return "https://links.example"
    }

    /**
     * Equal install and update times mean the package has not been updated since it was installed.
     * If the package info is missing, it counts as a first install.
     */
    fun isFirstInstall(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime ==
                    context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            true
        }
    }

    /**
     * These build switches are read throughout this object. With these values, mainCurrency is
     * COINS, localizedStringVersion uses keys without a prefix and both default-currency helpers
     * return COINS.
     */
    fun isFreeVersion(): Boolean = true

    fun isRealMoneyVersion(): Boolean = false

    fun shouldDisableAutoFill(): Boolean = false

    /**
     * Gives each tab a newly inflated item_tab_big layout as its custom view. Inflating with a
     * null parent means the layout root's layout parameters are not applied.
     */
    fun setupTabHeaderBigFont(context: Context, tabLayout: TabLayout) {
        for (i in 0 until tabLayout.tabCount) {
            val tabHeaderTextView = LayoutInflater.from(context).inflate(R.layout.item_tab_big, null)
            val tab = tabLayout.getTabAt(i)
            tab?.customView = tabHeaderTextView
        }
    }

    enum class ToolTipOrientation {
        TOP,
        BOTTOM,
        RIGHT,
        LEFT,
        BOTTOM_RIGHT,
        TOP_RIGHT
    }
}
