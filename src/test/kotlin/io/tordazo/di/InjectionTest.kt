/*
 * Starts MessagesActivity after TestHost.start and lets the main looper run so the hosted fragment
 * gets attached. It then checks that the activity and its FriendsFragment received the very same
 * localStorage object.
 */
package io.tordazo.di

import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.ui.component.message.MessagesActivity
import io.tordazo.ui.component.setting.FriendsFragment
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** An activity and the fragment it hosts get their @Inject fields through the checked-in component. */
@RunWith(RobolectricTestRunner::class)
class InjectionTest {
    @Test
    fun activityAndHostedFragmentShareTheSingletonLocalStorage() {
        TestHost.start()
        val activity = Robolectric.buildActivity(MessagesActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as FriendsFragment
        // assertSame compares identity, so two equal but separate instances fail.
        assertSame(activity.localStorage, fragment.localStorage)
    }
}
