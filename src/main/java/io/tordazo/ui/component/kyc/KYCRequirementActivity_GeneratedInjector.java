/*
 * Declares the method a component calls to fill the injectable fields of a KYCRequirementActivity.
 */
package io.tordazo.ui.component.kyc;

public interface KYCRequirementActivity_GeneratedInjector {
  void injectKYCRequirementActivity(KYCRequirementActivity kYCRequirementActivity);
}
