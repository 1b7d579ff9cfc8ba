/*
 * Supplies one of four model objects by id, casting the source object to the module type that id
 * needs, so a mismatched source throws ClassCastException. Ids 0 and 2 pass the fetched repository
 * or tracker through after null checks. Id 1 edits the fetched log config, and any other id builds
 * an achievement resolver.
 */
package app.core;

import javax.inject.Provider;
import app.di.GameModule;
import challenge.ChallengeConfig;
import app.inject.ModuleHolder;
import app.log.LogConfig;
import app.log.LogLevel;
import app.match.MatchRepository;
import app.platform.Platform;
import app.provider.AchievementIdResolver;
import app.provider.ContextHolder;
import app.stats.StatsTracker;
import java.util.Objects;

public final class ModelProvider implements Provider {
	public final int id;
	public final Object source;
	public final Provider provider;

	public ModelProvider(Object source, Provider provider, int id) {
		this.id = id;
		this.source = source;
		this.provider = provider;
	}

	@Override
	public Object get() {
		switch (this.id) {
			case 0:
				GameModule gameModule = (GameModule)this.source;
				MatchRepository matchRepository = (MatchRepository)this.provider.get();
				Objects.requireNonNull(gameModule);
				Objects.requireNonNull(matchRepository, "Cannot return null from a non-@Nullable @Provides method");
				return matchRepository;
			case 1:
				ModuleHolder moduleHolder = (ModuleHolder)this.source;
				LogConfig logConfig = (LogConfig)this.provider.get();
				Objects.requireNonNull(moduleHolder);
				// The level is set on the fetched object itself, so every holder of that LogConfig
				// sees WARN; a null LogConfig throws NullPointerException here.
				logConfig.level = LogLevel.WARN;
				return logConfig;
			case 2:
				ContextHolder contextHolder = (ContextHolder)this.source;
				StatsTracker statsTracker = (StatsTracker)this.provider.get();
				Objects.requireNonNull(contextHolder);
				Objects.requireNonNull(statsTracker, "Cannot return null from a non-@Nullable @Provides method");
				return statsTracker;
			default:
				ChallengeConfig challengeConfig = (ChallengeConfig)this.source;
				Platform platform = (Platform)this.provider.get();
				Objects.requireNonNull(challengeConfig);
				// A new resolver on each call, from the challenge config and the platform; the
				// platform is not null-checked.
				return new AchievementIdResolver(challengeConfig, platform);
		}
	}
}
