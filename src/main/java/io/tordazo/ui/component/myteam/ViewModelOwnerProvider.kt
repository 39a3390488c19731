/*
 * Wraps an owner producer as a function that calls it afresh on each invoke.
 */
package io.tordazo.ui.component.myteam

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(
  private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner {
    return ownerProducer()
  }
}
