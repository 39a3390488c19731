/*
 * Base for the app's activities. It wraps the context for ViewPump, loads the language setting on
 * create and again on every resume, and implements BaseView by passing errors to
 * SimpleErrorHandler or showing toasts. Its navigation helpers start activities or swap fragments,
 * and each one first sets the shared DataManager.canLogScreenViewEvent flag to true. BaseFragment
 * forwards its toast, keyboard and navigation calls to these members through its host activity.
 */
package io.tordazo.ui.base

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.mvp.BaseView
import io.tordazo.network.error.handler.SimpleErrorHandler
import io.tordazo.network.rx.RetrofitException
import io.tordazo.utils.AppLanguageManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.Logger
import io.tordazo.utils.Utils

abstract class BaseActivity : AppCompatActivity(), BaseView {

    /**
     * The cast throws ClassCastException if the manifest's Application class is not
     * TordaZoApplication.
     */
    val app: TordaZoApplication
        get() = application as TordaZoApplication

    private lateinit var fragmentManager: FragmentManager

    // region : -[LifeCycle]-
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.i("====> ${javaClass.simpleName} onCreate")

        fragmentManager = supportFragmentManager
        // Runs after super.onCreate so the activity already exists. onResume calls it again, so it
        // is applied on every return to the foreground, not only at creation.
        AppLanguageManager.loadLanguageConfiguration(this)
    }

    override fun onResume() {
        super.onResume()
        Logger.i("====> ${javaClass.simpleName} onResume")
        AppLanguageManager.loadLanguageConfiguration(this)
    }

    override fun onPause() {
        super.onPause()
        Utils.dismissTooltips()
    }

    override fun onDestroy() {
        super.onDestroy()

        Logger.i("====> ${javaClass.simpleName} onDestroy")
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context sends every view inflated by this activity through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
    // endregion

    // region : -[BaseView]-
    override fun showProgress(visible: Boolean) {

    }

    override fun networkError(e: RetrofitException) {
        // The error goes to SimpleErrorHandler only when a network is available. With no network
        // the user sees the fixed no-connection message instead of the error's details.
        if (isNetworkConnected) {
            SimpleErrorHandler(e, this).handleError()
        } else {
            val errorMessage = getString(R.string.app_error_no_network_connection)
            showToast(errorMessage)
        }
    }

    override fun httpError(e: RetrofitException) {
        SimpleErrorHandler(e, this).handleError()
    }

    override fun unexpectedError(e: RetrofitException) {
        SimpleErrorHandler(e, this).handleError()
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showToast(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    override fun showToastWithErrorCode(resId: Int, errorCode: Int?) {
        // errorCode fills the format arguments of the string resource resId, so that resource
        // should have exactly one placeholder.
        Toast.makeText(this, this.getString(resId, errorCode), Toast.LENGTH_SHORT).show()
    }
    // endregion

    // region : -[Methods]-
    fun open(activityName: Class<*>) {
        DataManager.canLogScreenViewEvent = true
        val intent = Intent(this, activityName)
        startActivity(intent)
    }

    fun open(activityName: Class<*>, bundle: Bundle) {
        DataManager.canLogScreenViewEvent = true
        val intent = Intent(this, activityName)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun openAndClearTop(activityName: Class<*>, bundle: Bundle? = null) {
        DataManager.canLogScreenViewEvent = true
        val intent = Intent(this, activityName)
        // If the target activity is already in the task, CLEAR_TOP finishes the activities above
        // it, and SINGLE_TOP passes the intent to that existing instance instead of creating a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        // Zero for both animations turns off the transition for this switch.
        overridePendingTransition(0, 0)
    }

    fun hideKeyboard() {
        // The content root's window token is used, so the keyboard closes whichever view has
        // focus.
        val view = findViewById<View>(android.R.id.content)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard() {
        val view = findViewById<View>(android.R.id.content)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 1)
    }

    open fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    open fun setToolbarTitle(title: Int) {
        supportActionBar?.setTitle(title)
    }

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = false, container: Int = R.id.fragmentContainer) {
        DataManager.canLogScreenViewEvent = true
        val fragmentTag = fragment.javaClass.name
        val fm = supportFragmentManager
        // The fragment's class name is its tag. Popping with flag 0 removes the back-stack entries
        // above the one named by that tag, and returns true if it found one. For example, with
        // stack A, B, C, asking for B pops C and shows B again, and no new transaction is made.
        val popFragment = fm.popBackStackImmediate(fragmentTag, 0)
        // A new transaction is made only if nothing was popped and no fragment with this tag is
        // attached, so calling it again for the fragment already shown does nothing.
        if (!popFragment && fm.findFragmentByTag(fragmentTag) == null) {
            val ft = fm.beginTransaction().replace(container, fragment, fragmentTag)
            if (addToBackStack) {
                ft.addToBackStack(fragmentTag)
            }
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            ft.commit()
        }
    }
    // endregion

    // region : -[Toolbar handle]-
    fun setBackButtonVisibility(visible: Boolean) {
        supportActionBar?.apply {
            setHomeButtonEnabled(visible)
            setDisplayHomeAsUpEnabled(visible)
            setDisplayShowHomeEnabled(visible)
        }
    }

    /**
     * Sets up the toolbar back button, optionally hiding the keyboard when it is pressed.
     */
    fun setupToolbar(toolbar: Toolbar, shouldHideKeyboard: Boolean = false) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // This listener is set only when an action bar exists after setSupportActionBar. The
            // keyboard is hidden after the back press is handled.
            toolbar.setNavigationOnClickListener {
                onBackPressed()
                if (shouldHideKeyboard) hideKeyboard()
            }
        }
    }
    // endregion

    // region : -[Others]-
    val isNetworkConnected: Boolean
        get() {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            // Both a connected and a still-connecting network count as available.
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting
        }

    val isAppInLockTaskMode: Boolean
        get() {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Any lock task state other than NONE counts, so both pinned and fully locked modes
            // return true.
            return activityManager.lockTaskModeState != ActivityManager.LOCK_TASK_MODE_NONE
        }

    fun getActivity(): BaseActivity {
        return this
    }
    // endregion

}
