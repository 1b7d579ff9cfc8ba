package configservice;

/**
 * Stands in for the remote config component: it holds the default remote config.
 */
public class RemoteConfigComponent {
    public final RemoteConfig defaultConfig = new RemoteConfig();

    public RemoteConfig getDefault() {
        return defaultConfig;
    }
}
