/*
 * Declares the hook that hands a LineUpFragmentBase its dependencies.
 */
package io.tordazo.ui.component.myteam;

public interface LineUpFragmentBase_GeneratedInjector {
  void injectLineUpFragmentBase(LineUpFragmentBase lineUpFragmentBase);
}
