/*
 * Interface through which a Dagger component injects an AuthorizeDialogBase.
 */
package io.tordazo.ui.base;

public interface AuthorizeDialogBase_GeneratedInjector {
  void injectAuthorizeDialogBase(AuthorizeDialogBase authorizeDialogBase);
}
