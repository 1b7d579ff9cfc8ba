/*
 * Supplies a new Engines.Wrapper around a new Table on each get, so separate calls share no table;
 * the module is only null-checked.
 */
package app.provider;

import ai.Engines;
import javax.inject.Provider;
import lookup.Table;

import java.util.Objects;

public final class SearchEngineProvider implements Provider {
  public SearchEngineProvider(ViewModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new Engines.Wrapper<>(new Table<>());
  }

  public final ViewModule module;
}
