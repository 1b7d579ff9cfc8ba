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

/**
 * One class serves several bindings, and kind selects which object get() builds.
 */
public final class SwitchProvider implements Provider {

    public final Object extra;

    public final int kind;
	  public final Provider providerB;
	  public final Provider providerC;
	  public final Provider providerD;
	  public final Provider providerE;
	  public final Provider providerF;
	  public SwitchProvider(ViewModule extra, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF) {
		// This constructor always uses kind 2, which goes to the default branch and needs extra to
		// be a ViewModule.
		kind = 2;
		this.extra = extra;
		this.providerB = providerB;
		this.providerC = providerC;
		this.providerD = providerD;
		this.providerE = providerE;
		this.providerF = providerF;
	}
	  public SwitchProvider(Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF, Provider extra, int kind) {
		// Kinds 0 and 1 cast extra to Provider. Any other kind casts extra to ViewModule, so extra
		// must be one.
		this.kind = kind;
		this.providerB = providerB;
		this.providerC = providerC;
		this.providerD = providerD;
		this.providerE = providerE;
		this.providerF = providerF;
		this.extra = extra;
	}

    @Override
	@SuppressWarnings("unchecked")
    public Object get() {
		// Every call builds a new object. In the default branch, each provider's get() is also
		// called on every call.
		switch (kind) {
			default:
				 ViewModule module = (ViewModule) extra;
				 LoggerFactory loggerFactory = (LoggerFactory) providerB.get();
				 EventBus eventBus = (EventBus) providerC.get();
				 SearchSettings searchSettings = (SearchSettings) providerD.get();
				 Table searchSource = (Table) providerE.get();
				 SearchFilter searchFilter = (SearchFilter) providerF.get();
				 Objects.requireNonNull(module);
				return new SearchFactory(searchSettings, loggerFactory, eventBus, searchSource);
        case 1:
            return new LeaderboardProvider(providerB, providerC, providerD, providerE, providerF, (Provider) extra);
			case 0:
			    // The argument order must match PieceSetScreenFactory's constructor, with extra
			    // passed last as its config provider.
			    return new PieceSetScreenFactory(providerB, providerC, providerD, providerE, providerF, (Provider) extra);
		}
	}
}
