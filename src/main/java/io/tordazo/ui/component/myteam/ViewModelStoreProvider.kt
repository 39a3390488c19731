/*
 * Returns the view model store of the lazily created owner, creating the owner on first access.
 */
package io.tordazo.ui.component.myteam

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

internal class ViewModelStoreProvider(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
  override fun invoke() = ownerDelegate.value.viewModelStore
}
