package confighelpers;

import java.util.concurrent.Callable;

import configservice.ConfigSettings;
import configservice.RemoteConfig;

/**
 * Stands in for the remote config's background calls; kind 1 applies the settings.
 */
public class RemoteConfigCall implements Callable<Void> {
    public final RemoteConfig remoteConfig;
    public final ConfigSettings settings;
    public final int kind;

    public RemoteConfigCall(RemoteConfig remoteConfig, ConfigSettings settings, int kind) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Void call() {
        switch (kind) {
            case 1:
                remoteConfig.setConfigSettings(settings);
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
        return null;
    }
}
