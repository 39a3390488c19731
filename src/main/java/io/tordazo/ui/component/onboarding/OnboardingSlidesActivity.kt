/*
 * Runs the onboarding flow: a looping background video behind a ViewPager2 of four slide
 * fragments, a tab indicator and one action button. onCreate builds the slide models, wraps each
 * in a fragment kept in fragmentsList, and the pager adapter returns those same instances by
 * position. A page callback keeps selectedPosition current, relabels the button and logs slide
 * views in order. The last slide's fragment reports its terms checkbox through PoliciesListener,
 * which decides whether the button looks active, and on that slide the button hands the click to
 * the fragment's onLetDoThisClick.
 */
package io.tordazo.ui.component.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.extensions.setBackgroundTint
import io.tordazo.ui.listener.PoliciesListener
import io.tordazo.utils.Utils
import kotlinx.android.synthetic.main.activity_onboarding_new.*
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingSlidesActivity : Hilt_OnboardingSlidesActivity(), PoliciesListener {
    /**
     * Sent as the screen class with every slide-view analytics event.
     */
    private val className = OnboardingSlidesActivity::class.java.simpleName
    private lateinit var adapter: RecyclerView.Adapter<*>
    /**
     * Filled once by createContent; items.size - 1 is the index of the last slide that each button
     * and page check compares against.
     */
    private val items = ArrayList<OnboardingModel>()
    private var isTermsChecked = false
    /**
     * Number of slides logged so far, which is also the index of the next slide whose view may be
     * logged.
     */
    private var currentPosition = 0
    /**
     * Index of the page last reported by onPageSelected; the button click uses it to choose
     * between jumping ahead and finishing.
     */
    private var selectedPosition = 0
    internal val fragmentsList = ArrayList<OnboardingSlidesFragment>()
    private var pageListener: ViewPager2.OnPageChangeCallback? = null
    @Inject
    lateinit var localStorage: LocalStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_new)
        // Called during onCreate because registerForActivityResult, used inside, must be called
        // before the activity is started.
        checkNotificationPermission()

        AnalyticsManager.shared.logScreenViewEventWithParams(
                getActivity(),
                className,
                AnalyticsManager.CHILD_SCREEN_KEY,
                "OnboardingSlide1"
        )
        // Slide 1 was just logged, so position 1 is the next one that will be logged.
        currentPosition++
        val video = Uri.parse("android.resource://$packageName/" + R.raw.onboarding_video)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With AUDIOFOCUS_NONE the video does not request audio focus, so other audio playing
            // on the device is not interrupted.
            videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }
        videoView.setVideoURI(video)
        videoView.requestFocus()

        // Scales the view so the video covers it. Example: a 1080x1920 video (ratio 0.5625) in a
        // 1080x2400 view (ratio 0.45) gives scaleX 1.25, so the width is stretched; in a 1080x1800
        // view (ratio 0.6) scaleX is 0.9375, so scaleY becomes about 1.067 instead.
        videoView.setOnPreparedListener { mp->
            // calculate which side to scale
            val videoRatio = mp.videoWidth / mp.videoHeight.toFloat()
            val screenRatio = videoView.width / videoView.height.toFloat()
            val scaleX = videoRatio / screenRatio
            if (scaleX >= 1f) {
                videoView.scaleX = scaleX
            } else {
                videoView.scaleY = 1f / scaleX
            }
        }


        // createContent fills items and returns that same list; each fragment gets this activity
        // as its listener.
        for (model in createContent()) {
            fragmentsList.add(OnboardingSlidesFragment.newInstance(model, this))
        }

        adapter = createViewPagerAdapter()
        onboardingPager.adapter = adapter
        // The empty lambda leaves each tab with no text or icon.
        TabLayoutMediator(pagerIndicator, onboardingPager) { _, _ ->
        }.attach()

        pageListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedPosition = position
                // Every slide but the last shows the sign-up label with an active button.
                if (position < items.size - 1) {
                    btnSignUpOrSignIn.text = getString(R.string.app_onboarding_sign_up_button_title)
                    setButtonBackground(true)
                } else {
                    btnSignUpOrSignIn.text = getString(R.string.app_onboarding_start_button_title)
                    // Uses the stored checkbox state, so returning to the last slide restores how
                    // the button looked.
                    setButtonBackground(isTermsChecked)
                }
                // Logs only the next slide in order: swiping 0→1 logs "OnboardingSlide2" and moves
                // currentPosition to 2. Jumping from 0 to 3 with the button logs nothing, because
                // 3 does not match the expected 1.
                if (position == currentPosition) {
                    currentPosition++
                    AnalyticsManager.shared.logScreenViewEventWithParams(
                            getActivity(),
                            className,
                            AnalyticsManager.CHILD_SCREEN_KEY,
                            "OnboardingSlide$currentPosition"
                    )
                }
            }
        }
        onboardingPager.registerOnPageChangeCallback(pageListener!!)

        btnSignUpOrSignIn.setOnClickListener {
            // Before the last slide the button scrolls straight to the last slide, not to the next
            // one.
            if (selectedPosition < items.size - 1) {
                onboardingPager.setCurrentItem(items.size - 1, true)
            } else {
                // On the last slide the visible fragment decides whether onboarding can finish;
                // nothing happens if it cannot be found.
                val fragment = fetchFragment(selectedPosition)
                fragment?.onLetDoThisClick()
            }
        }
        AnalyticsManager.shared.sendOnboardingSlidesStartedEvent(this)
    }

    override fun onResume() {
        super.onResume()
        playVideo()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    /**
     * Called by the last slide's fragment each time its terms checkbox changes; the value is kept
     * for onPageSelected.
     */
    override fun onTermsCheckboxClick(isChecked: Boolean) {
        isTermsChecked = isChecked
        setButtonBackground(isChecked)
    }

    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The result callback is empty, so onboarding continues whether or not the
                // permission is granted.
                registerForActivityResult(ActivityResultContracts.RequestPermission()) { }.launch(
                        Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }
    }

    /**
     * Switches the action button between its active and dimmed colours.
     */
    private fun setButtonBackground(isActive: Boolean) {
        if (isActive) {
            btnSignUpOrSignIn.setTextColor(Color.parseColor("#0F171C"))
            btnSignUpOrSignIn.setBackgroundTint(Color.parseColor("#00CC99"))
        } else {
            btnSignUpOrSignIn.setTextColor(Color.parseColor("#4DFFFFFF"))
            btnSignUpOrSignIn.setBackgroundTint(Color.parseColor("#575D60"))
        }
    }

    private fun playVideo() {
        videoView.start()
        // Restarting on completion loops the video; each resume sets this listener again,
        // replacing the one set before.
        videoView.setOnCompletionListener {
            it.start()
        }
    }

    /**
     * Returns the prebuilt fragments instead of creating new ones, so fragmentsList and the pager
     * share the same instances.
     */
    private fun createViewPagerAdapter() = object : FragmentStateAdapter(
            this
    ) {
        override fun getItemCount(): Int {
            return fragmentsList.size
        }

        override fun createFragment(position: Int): OnboardingSlidesFragment {
            return fragmentsList[position]
        }
    }

    /**
     * Relies on FragmentStateAdapter tagging each fragment with "f" followed by its item id, which
     * by default equals its position. Returns null when no fragment with that tag is attached.
     */
    private fun fetchFragment(position: Int): OnboardingSlidesFragment? {
        var fragment: OnboardingSlidesFragment? = null
        if (supportFragmentManager.findFragmentByTag("f$position") != null) fragment =
            supportFragmentManager.findFragmentByTag("f$position") as OnboardingSlidesFragment

        return fragment
    }

    /**
     * Builds four slides, and only the last has isLastScreen set. The subheadings of slides 1 and
     * 4 come from Utils.localizedStringVersion by resource name, and those of 2 and 3 come from
     * getString. Each description is resolved to text here, before it goes into the parcel.
     */
    private fun createContent(): ArrayList<OnboardingModel> {
        items.add(
                OnboardingModel(
                        R.string.app_onboarding_slide1_title,
                        Utils.localizedStringVersion(this, "app_onboarding_slide1_subheading"),
                        false
                )
        )
        items.add(
                OnboardingModel(
                        R.string.app_onboarding_slide2_title,
                        getString(R.string.app_onboarding_slide2_subheading),
                        false
                )
        )
        items.add(
                OnboardingModel(
                        R.string.app_onboarding_slide3_title,
                        getString(R.string.app_onboarding_slide3_subheading),
                        false
                )
        )
        items.add(
                OnboardingModel(
                        R.string.app_onboarding_slide4_title,
                        Utils.localizedStringVersion(this, "app_onboarding_slide4_subheading"),
                        true
                )
        )
        return items
    }
}
