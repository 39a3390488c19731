/*
 * Creates PaymentServiceGenerator, which takes no dependencies; get() builds a new one on each
 * call.
 */
package io.tordazo.service;

import dagger.internal.Factory;

public final class PaymentServiceGenerator_Factory implements Factory<PaymentServiceGenerator> {
  @Override
  public PaymentServiceGenerator get() {
    return newInstance();
  }

  public static PaymentServiceGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentServiceGenerator newInstance() {
    return new PaymentServiceGenerator();
  }

  /**
   * Class initialization creates the one shared factory lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final PaymentServiceGenerator_Factory INSTANCE = new PaymentServiceGenerator_Factory();
  }
}
