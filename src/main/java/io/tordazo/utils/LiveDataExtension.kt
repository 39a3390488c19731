package io.tordazo.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Calls action with each value liveData delivers while this owner is at least started. A null
 * value is skipped, so action can take a non-null type even for a LiveData of nullable values.
 */
fun <T : Any> LifecycleOwner.observe(liveData: LiveData<out T?>, action: (t: T) -> Unit) {
    liveData.observe(this, Observer<T?> { it?.let(action) })
}

/**
 * The same with the owner passed first, as in observe(this, viewModel.xLiveData, ::handleX).
 */
@JvmName("observeWithOwner")
fun <T : Any> observe(lifecycleOwner: LifecycleOwner, liveData: LiveData<out T?>, action: (t: T) -> Unit) =
    lifecycleOwner.observe(liveData, action)
