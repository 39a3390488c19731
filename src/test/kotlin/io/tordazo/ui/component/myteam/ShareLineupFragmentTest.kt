package io.tordazo.ui.component.myteam

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import com.google.android.material.tabs.TabLayout
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Share a picture of a line-up that is in a challenge, from the line-ups tab. */
@RunWith(RobolectricTestRunner::class)
class ShareLineupFragmentTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    @Test
    fun shareLineup_sendsThePictureThroughTheFileProvider() {
        backend.seedUser("sl1@example.com", "secret123", "Share FC")
        backend.seedChallenge("sl1@example.com") // its line-up is in a challenge: the share control shows
        val main = TestHost.openMainScreen(backend, "sl1@example.com")
        assertTrue(TestHost.waitFor { main.supportFragmentManager.fragments.any { it is MyTeamFragment } })
        main.findViewById<TabLayout>(R.id.bottomTabLayout).getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        val myTeam = main.supportFragmentManager.fragments.filterIsInstance<MyTeamFragment>().single()
        val share = myTeam.requireView().findViewById<View>(R.id.tvShareLineup)
        val shown = { myTeam.childFragmentManager.findFragmentByTag(ShareLineupFragment::class.java.name) as ShareLineupFragment? }
        // The pages reload on the app's background poll; a tap while the new page has no line-up yet does nothing.
        assertTrue(TestHost.waitFor { share.visibility == View.VISIBLE && share.performClick() && shown() != null })
        val dialog = shown()!!
        assertTrue(TestHost.waitFor { dialog.headerAdapter?.getActualListSize() == 3 }) // the server's headers
        dialog.requireView().findViewById<View>(R.id.btnShare).performClick()
        val chooser = generateSequence { TestHost.nextStarted(main, 10) }.first { it.action == Intent.ACTION_CHOOSER }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/*", send.action to send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("io.tordazo.fileprovider", uri.authority)
        assertNotNull(BitmapFactory.decodeFile(File(main.filesDir, "Screenshots/" + uri.lastPathSegment).path)) // the picture taken
    }
}
