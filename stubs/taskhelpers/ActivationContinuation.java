package taskhelpers;

import configservice.RemoteConfig;

import configstore.ConfigContainer;

import tasks.Continuation;
import tasks.PendingResult;

/**
 * Stands in for remote config activation: the fetched values become the active ones. Answers
 * whether anything was activated.
 */
public class ActivationContinuation implements Continuation<Void, Boolean> {
    public final RemoteConfig remoteConfig;
    public final PendingResult<ConfigContainer> fetched;
    public final PendingResult<ConfigContainer> activated;

    public ActivationContinuation(RemoteConfig remoteConfig, PendingResult<ConfigContainer> fetched,
                                  PendingResult<ConfigContainer> activated) {
        this.remoteConfig = remoteConfig;
        this.fetched = fetched;
        this.activated = activated;
    }

    @Override
    public Boolean then(PendingResult<Void> task) {
        if (!task.succeeded() || fetched.getResult() == null)
            return false;
        // The stub compares containers by reference only, while the library's activation treats a
        // fetched container as stale when its fetch time equals that of the active one.
        if (fetched.getResult() == activated.getResult())
            return false;
        remoteConfig.activatedCache.put(fetched.getResult());
        return true;
    }
}
