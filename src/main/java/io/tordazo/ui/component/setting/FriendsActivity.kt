/*
 * Shows FriendsFragment, created with newInstance(false), in this activity's container. The back
 * button calls onBackPressed(), and the result is set to RESULT_OK as soon as the activity is
 * created.
 */
package io.tordazo.ui.component.setting

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R

@AndroidEntryPoint
class FriendsActivity : Hilt_FriendsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_friends)

        findViewById<ImageView>(R.id.backButton).setOnClickListener { onBackPressed() }
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, FriendsFragment.newInstance(false)).commit()
        }

        setResult(Activity.RESULT_OK)
    }

}
