/*
 * Interface through which a Dagger component injects a NewPasswordActivity.
 */
package io.tordazo.ui.component.authorization;

public interface NewPasswordActivity_GeneratedInjector {
  void injectNewPasswordActivity(NewPasswordActivity newPasswordActivity);
}
