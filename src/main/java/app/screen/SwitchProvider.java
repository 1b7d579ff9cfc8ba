/*
 * Raw Provider whose kind picks what get builds: 0 a PieceSetScreenFactory, 1 a
 * LeaderboardProvider, any other value a SearchFactory. For kinds 0 and 1 the five providers and
 * extra are passed straight through, while the default branch resolves the providers itself and
 * needs extra to be a ViewModule.
 */
package app.screen;

import java.util.Objects;

import app.data.SearchFilter;
import lookup.Table;
import events.EventBus;
import javax.inject.Provider;
import logging.LoggerFactory;
import app.provider.SearchFactory;
import app.provider.ViewModule;
import ai.SearchSettings;

public final class SwitchProvider implements Provider {

    public final Object extra;

    public final int kind;
	  public final Provider firstProvider;
	  public final Provider secondProvider;
	  public final Provider thirdProvider;
	  public final Provider fourthProvider;
	  public final Provider fifthProvider;
	  /**
	   * Sets kind 2, so get always takes the default branch with this ViewModule.
	   */
	  public SwitchProvider(ViewModule extra, Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider) {
		kind = 2;
		this.extra = extra;
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
		this.fourthProvider = fourthProvider;
		this.fifthProvider = fifthProvider;
	}
	  /**
	   * For kinds 0 and 1, extra must be a Provider, because get casts it to one.
	   */
	  public SwitchProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider extra, int kind) {
		this.kind = kind;
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
		this.fourthProvider = fourthProvider;
		this.fifthProvider = fifthProvider;
		this.extra = extra;
	}

    @Override
	@SuppressWarnings("unchecked")
    public Object get() {
		switch (kind) {
			default:
				 // Every call resolves all five providers in order and casts their values, so a
				 // wrong type fails with ClassCastException; a null module is only rejected after
				 // the providers have been called.
				 ViewModule module = (ViewModule) extra;
				 LoggerFactory loggerFactory = (LoggerFactory) firstProvider.get();
				 EventBus eventBus = (EventBus) secondProvider.get();
				 SearchSettings searchSettings = (SearchSettings) thirdProvider.get();
				 Table searchSource = (Table) fourthProvider.get();
				 SearchFilter searchFilter = (SearchFilter) fifthProvider.get();
				 Objects.requireNonNull(module);
				return new SearchFactory(searchSettings, loggerFactory, eventBus, searchSource);
        case 1:
            return new LeaderboardProvider(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, (Provider) extra);
			case 0:
			    return new PieceSetScreenFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, (Provider) extra);
		}
	}
}
