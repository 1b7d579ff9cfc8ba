/*
 * Builds one of three results by id from two wrapped providers and a module slot. Id 0 makes
 * LocalizedStrings from a StringLoader and a Locale over a list with one bundle. Id 1 passes
 * through a ShogiGame. Id 2 builds a new ShogiGame from a board setup, a piece-type factory and a
 * logger factory. The three-provider constructor always sets id 2, while the four-argument one
 * takes any id and module as given.
 */
package app.di;

import javax.inject.Provider;

import app.piece.PieceTypeFactory;
import app.i18n.LocalizedStrings;
import app.i18n.StringLoader;
import logging.LoggerFactory;
import app.provider.InitialBoardSetup;
import app.provider.ShogiGame;
import app.provider.ShogiGame2;
import app.provider.ViewModule;
import app.resources.BundleList;

import com.google.common.collect.ImmutableList;

import java.util.Locale;
import java.util.Objects;

/**
 * A provider whose id selects the binding. The module slot holds either the
 * module or, for the three-provider constructor, a third provider.
 */

public final class ScopedProvider implements Provider {

    public final int id;
    public final Object module;
    public final Provider first;
    public final Provider second;

    public ScopedProvider(Object module, Provider first, Provider second, int id) {
        this.id = id;
        this.module = module;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    // The slot is cast differently by branch, AppModule here, ViewModule for id 1
                    // and Provider for id 2, so a mismatched constructor call only surfaces when
                    // get runs.
                    AppModule module = (AppModule) this.module;
                    StringLoader loader = (StringLoader) first.get();
                    Locale locale = (Locale) second.get();
                    Objects.requireNonNull(module);
                    ImmutableList<String> bundleNames = ImmutableList.of("board_common");
                    BundleList bundles = new BundleList(bundleNames, null);
                    return new LocalizedStrings(bundles, loader, locale);
                }
            case 1:
                {
                    ViewModule module = (ViewModule) this.module;
                    // Both providers are called, first then second; the ShogiGame from the second
                    // is the value checked and returned, and a null one throws with the
                    // provides-method message.
                    ShogiGame2 game2 = (ShogiGame2) first.get();
                    ShogiGame game = (ShogiGame) second.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(game, "Cannot return null from a non-@Nullable @Provides method");
                    return game;
                }
            default:
                {
                    // There is no module check on this path: the slot holds the third provider,
                    // which supplies the LoggerFactory, and a new ShogiGame is made on each call.
                    InitialBoardSetup setup = (InitialBoardSetup) first.get();
                    PieceTypeFactory pieceTypeFactory = (PieceTypeFactory) second.get();
                    LoggerFactory loggerFactory = (LoggerFactory) ((Provider) this.module).get();
                    return new ShogiGame(setup, pieceTypeFactory, loggerFactory);
                }
        }
    }

    /**
     * Fixes the id at 2, so get always takes the branch that builds a ShogiGame, with the third
     * provider kept in the module slot.
     */
    public ScopedProvider(Provider first, Provider second, Provider third) {
        this.id = 2;
        this.first = first;
        this.second = second;
        this.module = third;
    }
}
