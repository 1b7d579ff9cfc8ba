/*
 * Handles the end of a remote-config fetch. On success it waits for both the fetched and the
 * activated caches to load, then runs an ActivationContinuation on the config's executor. A failed
 * fetch is dropped without logging.
 */
package app.remoteconfig;

import configservice.RemoteConfig;

import configstore.ConfigContainer;

import taskhelpers.ActivationContinuation;

import tasks.CompletionListener;
import tasks.PendingResult;
import tasks.PendingResults;

public final class FetchCompleteListener implements CompletionListener {

	@Override
	public final void onComplete(PendingResult task) {
		if (task.succeeded()) {
			// activate the fetched configuration once both caches are loaded
			RemoteConfig remoteConfig = provider.remoteConfig;
			PendingResult<ConfigContainer> fetchedTask = remoteConfig.fetchedCache.get();
			PendingResult<ConfigContainer> activatedTask = remoteConfig.activatedCache.get();
			// The same two task objects go to whenAll and to the continuation, so the continuation
			// reads the results whenAll waited for.
			PendingResults.whenAll(fetchedTask, activatedTask).continueWith(remoteConfig.executor,
					new ActivationContinuation(remoteConfig, fetchedTask, activatedTask));
			provider.logger.debug("Firebase fetched successful");
		}
	}

	public final RemoteConfigProvider provider;

	public FetchCompleteListener(RemoteConfigProvider provider) {
		this.provider = provider;
	}

}
