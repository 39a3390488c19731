package kotlinx.android.synthetic.main.fragment_onboarding_new

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.tordazo.R
import io.tordazo.ui.custom.PickImageViewOnboarding

/**
 * Views of fragment_onboarding_new read by id on the fragment's view, as the Kotlin Android
 * Extensions plugin offered them.
 */
val Fragment.layoutAcceptPolicies: LinearLayout
    get() = requireView().findViewById(R.id.layoutAcceptPolicies)

val Fragment.shortDescription: TextView
    get() = requireView().findViewById(R.id.shortDescription)

val Fragment.subscribeCheck: PickImageViewOnboarding
    get() = requireView().findViewById(R.id.subscribeCheck)

val Fragment.termsCheckBox: PickImageViewOnboarding
    get() = requireView().findViewById(R.id.termsCheckBox)

val Fragment.termsText: TextView
    get() = requireView().findViewById(R.id.termsText)

val Fragment.title: TextView
    get() = requireView().findViewById(R.id.title)
