/*
 * Builds one of three objects from a single upstream provider, chosen by kind. Kind 0 gives a
 * RemoteConfigProvider from a LoggerFactory, 1 gives an ExecutorEventBus over an Executor, and any
 * other value gives a StoredValue over a StorageBackend.
 */
package app.remoteconfig;

import events.ExecutorEventBus;

import javax.inject.Provider;

import java.util.concurrent.Executor;

import logging.LoggerFactory;

import storage.StorageBackend;
import storage.StoredValue;

public final class ProviderFactory implements Provider {

	@Override
	public Object get() {
		// Each get asks source again and builds a new object; a source of the wrong type fails the
		// cast with ClassCastException.
		switch (kind) {
			case 0:
				LoggerFactory loggerFactory = (LoggerFactory) source.get();
				return new RemoteConfigProvider(loggerFactory);
			case 1:
				Executor executor = (Executor) source.get();
				return new ExecutorEventBus<>(executor);
			default:
				StorageBackend backend = (StorageBackend) source.get();
				return new StoredValue<>(backend);
		}
	}

	public final Provider source;

	public final int kind;

	public ProviderFactory(Provider source, int kind) {
		this.source = source;
		this.kind = kind;
	}

}
