/*
 * Function object that returns the activity's view model store each time it is invoked.
 */
package io.tordazo.ui.component.challenge

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
