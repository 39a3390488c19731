/*
 * Single-method contract for injecting dependencies into EditNameActivity.
 */
package io.tordazo.ui.component.setting;

public interface EditNameActivity_GeneratedInjector {
  void injectEditNameActivity(EditNameActivity editNameActivity);
}
