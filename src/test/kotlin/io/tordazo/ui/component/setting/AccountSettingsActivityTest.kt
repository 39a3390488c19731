/*
 * Tests the account details screen, the two edit screens it starts for a result, account deletion
 * and the subscription link, against the backend from TestHost.start. accountScreen seeds an
 * account, signs in through the main screen and builds AccountSettingsActivity. The edit helper
 * clicks a row, checks which screen was started for a result, and builds that screen from the same
 * intent. Dialogs are found under the class-name tag of TordaZoDialogFragment. Changes are checked
 * twice: on the backend account the app's requests update, and in local storage or on the screen's
 * labels.
 */
package io.tordazo.ui.component.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.ui.component.welcome.WelcomeActivity
import io.tordazo.ui.custom.TordaZoDialogFragment
import io.tordazo.utils.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper

/** The account details screen, its two edit screens and account deletion. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    /**
     * The team name comes from the part of the email before the @: for acc-name it is Team
     * acc-name.
     */
    private fun accountScreen(email: String): Pair<BackendStandIn.Account, AccountSettingsActivity> {
        val account = backend.seedUser(email, "secret123", "Team ${email.substringBefore('@')}")
        // Signs in by opening the main screen first; that activity is not kept.
        TestHost.openMainScreen(backend, email)
        return account to Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
    }

    /**
     * Returns the recorded request along with the built screen, because the caller needs the
     * request's intent to hand the result back with receiveResult.
     */
    private fun <T : Activity> AccountSettingsActivity.edit(row: View, screen: Class<T>): Pair<ShadowActivity.IntentForResult, T> {
        row.performClick()
        // These rows start their screens for a result, so the for-result queue is read; each call
        // removes the entry it returns.
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(screen.name, started.intent.component?.className)
        return started to Robolectric.buildActivity(screen, started.intent).setup().get()
    }

    /**
     * Returns null instead of failing when no dialog is shown, which the too-short team name test
     * relies on.
     */
    private fun androidx.fragment.app.FragmentActivity.dialog() =
        supportFragmentManager.findFragmentByTag(TordaZoDialogFragment::class.java.name) as TordaZoDialogFragment?

    private fun EditNameActivity.save(first: String, last: String) {
        findViewById<EditText>(R.id.etFirstName).setText(first)
        findViewById<EditText>(R.id.etLastName).setText(last)
        findViewById<Button>(R.id.btnSave).performClick()
        // Save shows a confirmation dialog, and its positive button is pressed to go ahead.
        dialog()!!.positiveButton.performClick()
    }

    @Test
    fun editName_savedOnServerAndShownBack() {
        val (account, screen) = accountScreen("acc-name@example.com")
        val (started, edit) = screen.edit(screen.binding.tvUserNameEdit, EditNameActivity::class.java)
        edit.save("Ana", "Lopez")
        // The edit screen finishing is the sign that the save completed.
        assertTrue(TestHost.waitFor { edit.isFinishing })
        assertEquals("Ana" to "Lopez", account.firstName to account.lastName)
        // Robolectric does not pass results between activities on its own, so the edit screen's
        // result code and intent are delivered to the account screen by hand before its labels are
        // checked.
        shadowOf(screen).receiveResult(started.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        assertEquals("Ana Lopez", screen.binding.tvUserName.text.toString())
        assertEquals(screen.getString(R.string.app_edit_name_success_title), screen.binding.tvStatus.text.toString())
    }

    @Test
    fun editName_secondChangeRefusedAndSaveDisabled() {
        val (account, screen) = accountScreen("acc-name2@example.com")
        // Marks the account as having already changed its name once; the test expects a second
        // change to be refused.
        account.nameChanged = true
        val (_, edit) = screen.edit(screen.binding.tvUserNameEdit, EditNameActivity::class.java)
        edit.save("Bea", "Ruiz")
        val save = edit.findViewById<Button>(R.id.btnSave)
        // Refusal shows as a disabled save button and a screen that stays open; the first name
        // keeps the empty value it was seeded with.
        assertTrue(TestHost.waitFor { !save.isEnabled })
        assertFalse(edit.isFinishing)
        assertEquals("", account.firstName)
    }

    @Test
    fun editTeamName_savedOnServerAndLocally() {
        val (account, screen) = accountScreen("acc-team@example.com")
        val (_, edit) = screen.edit(screen.binding.tvTeamEdit, EditTeamNameActivity::class.java)
        edit.findViewById<EditText>(R.id.etTeamName).setText("Renamed FC")
        edit.findViewById<Button>(R.id.btnSave).performClick()
        edit.dialog()!!.positiveButton.performClick()
        assertTrue(TestHost.waitFor { edit.isFinishing })
        assertEquals("Renamed FC", account.team)
        // Besides the server, the new team name must also land in the user held in local storage.
        assertEquals("Renamed FC", TestHost.localStorage().user.userTeam?.name)
        // The edit screen reports RESULT_OK so the account screen knows to refresh.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
    }

    @Test
    fun editTeamName_tooShortIsNotOffered() {
        val (_, screen) = accountScreen("acc-team2@example.com")
        val (_, edit) = screen.edit(screen.binding.tvTeamEdit, EditTeamNameActivity::class.java)
        // Three characters count as too short, so save must not even open the confirmation dialog.
        edit.findViewById<EditText>(R.id.etTeamName).setText("abc")
        edit.findViewById<Button>(R.id.btnSave).performClick()
        assertNull(edit.dialog())
    }

    @Test
    fun deleteAccount_typedConfirmationRemovesAccountAndRestarts() {
        val (account, screen) = accountScreen("acc-delete@example.com")
        // The confirming action is the dialog's negative button, and the typed word must match in
        // case: lowercase delete only makes the error text visible.
        screen.binding.btnDeleteAccount.performClick()
        val confirm = screen.dialog()!!
        confirm.viewInput.setText("delete")
        confirm.negativeButton.performClick()
        assertEquals(View.VISIBLE, confirm.errorText.visibility)
        confirm.viewInput.setText("DELETE")
        confirm.negativeButton.performClick()
        val done = screen.getString(R.string.app_popup_remove_account_success_title)
        // Success shows as the fragment under the dialog tag carrying the success title.
        assertTrue(TestHost.waitFor { screen.dialog()?.title?.text?.toString() == done })
        // The account no longer exists on the backend.
        assertNull(backend.account(account.email))
        screen.dialog()!!.positiveButton.performClick()
        val top = io.tordazo.TordaZoApplication.instance!!.topActivity!! // the app restarts from its top screen
        assertEquals(WelcomeActivity::class.java.name, TestHost.nextStarted(top, WelcomeActivity::class.java)?.component?.className)
        // Local storage is reset, so the app treats the next launch as a first one.
        assertTrue(TestHost.localStorage().firstTimeLaunchApp)
    }

    @Test
    fun deleteAccount_afterRecentDownload_cancelledWarningUncoversTheScreen() {
        val (account, screen) = accountScreen("acc-delete2@example.com")
        // A data download an hour ago, as the settings screen records it.
        TestHost.localStorage().userSettings = hashMapOf(account.id to Settings(downloadUserDataTime = System.currentTimeMillis() - 3_600_000))
        screen.binding.btnDeleteAccount.performClick()
        val confirm = screen.dialog()!!
        confirm.viewInput.setText("DELETE")
        confirm.negativeButton.performClick()
        // Lets the queued main-thread work run, so the download warning replaces the confirmation
        // dialog.
        ShadowLooper.idleMainLooper()
        val warning = screen.dialog()!!
        assertEquals(screen.getString(R.string.app_popup_remove_account_downloading_title), warning.title.text.toString())
        // dontShowAgainButton cancels here: the progress overlay is hidden again and the account
        // is not deleted.
        warning.dontShowAgainButton.performClick()
        assertEquals(View.GONE, screen.binding.progressContainer.visibility)
        assertNotNull(backend.account(account.email))
    }

    @Test
    fun manageSubscription_opensPlaySubscriptions() {
        val (_, screen) = accountScreen("acc-sub@example.com")
        // The subscriptions page opens as a plain ACTION_VIEW intent with the store address as
        // data, not as a screen of the app.
        screen.binding.btnManegeSubscription.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://play.google.com/store/account/subscriptions", next.dataString)
    }
}
