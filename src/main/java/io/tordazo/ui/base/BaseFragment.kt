/*
 * Fragment base that sends toasts, keyboard control and navigation to its host BaseActivity, so
 * all of these need an attached BaseActivity host. It sets the screen view flag once a view is
 * created and hides the keyboard when the view is destroyed.
 */
package io.tordazo.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import io.tordazo.R
import io.tordazo.utils.DataManager

abstract class BaseFragment : Fragment() {

    val baseActivity: BaseActivity
        get() {
            // Throws IllegalStateException both when the host is another kind of activity and when
            // the fragment is detached and activity is null.
            return activity as? BaseActivity ?: throw IllegalStateException("BaseFragment's parent should be BaseActivity")
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataManager.canLogScreenViewEvent = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Goes through baseActivity, so it throws if the host is not a BaseActivity.
        hideKeyboard()
    }

    fun showToast(message: String) {
        baseActivity.showToast(message)
    }

    fun showToast(resId: Int) {
        baseActivity.showToast(resId)
    }

    fun showToastWithErrorCode(resId: Int, errorCode: Int?) {
        baseActivity.showToastWithErrorCode(resId, errorCode)
    }

    fun hideKeyboard() {
        baseActivity.hideKeyboard()
    }

    fun showKeyboard() {
        baseActivity.showKeyboard()
    }

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, container: Int = R.id.fragmentContainer) {
        baseActivity.replaceFragment(fragment, addToBackStack, container)
    }

    fun open(activityName: Class<*>) {
        baseActivity.open(activityName)
    }

    fun open(activityName: Class<*>, bundle: Bundle) {
        baseActivity.open(activityName, bundle)
    }

    fun openForResult(requestCode: Int, activityName: Class<*>, bundle: Bundle) {
        val intent = Intent(baseActivity, activityName)
        intent.putExtras(bundle)
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        // Unlike open, it does not set canLogScreenViewEvent.
        startActivityForResult(intent, requestCode)
    }

}
