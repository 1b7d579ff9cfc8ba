/*
 * Builds a search engine for an AI difficulty, taking depth, width, time limit and playout count
 * from the SearchSettings. Each create call makes a new SearchEngine wrapped around a new
 * ShogiEngine. The logger factory, event bus and lookup table given to the constructor are shared
 * by every engine it makes.
 */
package app.provider;

import com.rensalix.serializable.settings.AIDifficulty;

import ai.Engine;
import ai.EngineFactory;
import ai.SearchConfig;
import ai.SearchEngine;
import ai.SearchSettings;
import app.engine.ShogiEngine;
import events.EventBus;
import logging.LoggerFactory;
import lookup.Table;

import java.time.Clock;
import java.time.Duration;

public final class SearchFactory implements EngineFactory {

  @Override
  public final Engine create(AIDifficulty difficulty) {
    return new SearchEngine<>(
        loggerFactory,
        eventBus,
        new ShogiEngine(
            loggerFactory,
            new SearchConfig(settings.getDepth(difficulty),
            Duration.ofMillis(200L),
            Clock.systemUTC(),
            true)
        ),
        table,
        settings.getWidth(difficulty),
        settings.getTimeLimit(difficulty),
        settings.getPlayoutCount(difficulty)
    );
  }

  public SearchFactory(
      SearchSettings settings,
      LoggerFactory loggerFactory,
      EventBus eventBus,
      Table table
  ) {
    this.settings = settings;
    this.loggerFactory = loggerFactory;
    this.eventBus = eventBus;
    this.table = table;
  }

  public final LoggerFactory loggerFactory;
  public final Table table;
  public final SearchSettings settings;

  public final EventBus eventBus;
}
