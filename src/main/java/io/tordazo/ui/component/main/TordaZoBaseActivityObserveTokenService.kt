package io.tordazo.ui.component.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

// Starts the token service each time the owner reaches the resumed state
internal suspend fun TordaZoBaseActivity.observeTokenService(owner: LifecycleOwner) {
    // This suspends until the owner is destroyed, and the block reruns on every resume.
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        startTokenService()
    }
}
