// Stand-in for Play asset delivery's internal factory of the asset-pack settings.
package oblanex;

import javax.inject.Provider;

public enum ConfigModule_ConfigFactory implements Provider<ConfigStore> {
  INSTANCE;

  @Override
  public ConfigStore get() {
    return new ConfigStore();
  }
}
