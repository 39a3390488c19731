/*
 * Supplies the RealmConfiguration from RealmModule.providesRealmConfig, which takes no
 * dependencies. The factory stores only the module and invokes it on every get call without
 * caching. A null configuration results in a NullPointerException from checkNotNullFromProvides.
 */
package io.tordazo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

public final class RealmModule_ProvidesRealmConfigFactory implements Factory<RealmConfiguration> {
  private final RealmModule module;

  public RealmModule_ProvidesRealmConfigFactory(RealmModule module) {
    this.module = module;
  }

  @Override
  public RealmConfiguration get() {
    return providesRealmConfig(module);
  }

  public static RealmModule_ProvidesRealmConfigFactory create(RealmModule module) {
    return new RealmModule_ProvidesRealmConfigFactory(module);
  }

  public static RealmConfiguration providesRealmConfig(RealmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRealmConfig());
  }
}
