package kotlinx.android.synthetic.main.activity_onboarding_new

import android.app.Activity
import android.widget.TextView
import android.widget.VideoView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import io.tordazo.R

/**
 * Views of activity_onboarding_new read by id on the activity, as the Kotlin Android Extensions
 * plugin offered them.
 */
val Activity.btnSignUpOrSignIn: TextView
    get() = findViewById(R.id.btnSignUpOrSignIn)

val Activity.onboardingPager: ViewPager2
    get() = findViewById(R.id.onboardingPager)

val Activity.pagerIndicator: TabLayout
    get() = findViewById(R.id.pagerIndicator)

val Activity.videoView: VideoView
    get() = findViewById(R.id.videoView)
