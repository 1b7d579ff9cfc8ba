package app.remoteconfig;

import events.ExecutorEventBus;

import javax.inject.Provider;

import java.util.concurrent.Executor;

import logging.LoggerFactory;

import lombok.RequiredArgsConstructor;

import storage.StorageBackend;
import storage.StoredValue;

@RequiredArgsConstructor
public final class ProviderFactory implements Provider {

	@Override
	public Object get() {
		// kind decides what source must yield: 0 a LoggerFactory, 1 an Executor, any other value a
		// StorageBackend. A mismatch throws ClassCastException.
		switch (kind) {
			case 0:
				LoggerFactory loggerFactory = (LoggerFactory) source.get();
				// Every call builds a new provider, and each one starts its own fetch.
				return new RemoteConfigProvider(loggerFactory);
			case 1:
				Executor executor = (Executor) source.get();
				return new ExecutorEventBus<>(executor);
			default:
				StorageBackend component = (StorageBackend) source.get();
				return new StoredValue<>(component);
		}
	}

	public final Provider source;

	public final int kind;

}
