/*
 * Supplies fixed configuration objects for dependency injection: get() picks one static factory by
 * the index fixed at construction, and each factory checks that the module is non-null before
 * building its value. The factories share no state. The game options, item list and locale
 * settings are new on each call, while the weight calculator is one shared instance.
 */
package app.provider;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import java.util.Objects;

import app.screen.ItemList;
import com.google.common.collect.ImmutableList;
import config.AppIds;
import config.LocaleSettings;
import javax.inject.Provider;
import options.GameOptions;

public final class AppConfigProvider implements Provider {
    public final int providerIndex;
    public final ViewModule module;

    public AppConfigProvider(ViewModule module, int providerIndex) {
        this.providerIndex = providerIndex;
        this.module = module;
    }

    @Override
    public Object get() {
        // Indexes 0 to 3 select a named factory; any other value falls to the weight calculator,
        // so index 4, 9 and -1 all return it.
        switch (this.providerIndex) {
            case 0:
                return provideGameOptions(this.module);
            case 1:
                return provideItemList(this.module);
            case 2:
                return provideLocaleSettings(this.module);
            case 3:
                return provideTwoPlayerGameSettings(this.module);
            default:
                return provideWeightCalculator(this.module);
        }
    }

    public static GameOptions provideGameOptions(ViewModule viewModule) {
        Objects.requireNonNull(viewModule);
        return new GameOptions(false, 0, 0, 0, false);
    }

    public static TwoPlayerBoardGameSettings provideTwoPlayerGameSettings(ViewModule viewModule) {
        Objects.requireNonNull(viewModule);
        // The settings come from the onePlayer factory with GameSide.FIRST, MEDIUM difficulty and
        // TIME_10, and are null-checked because another factory produced them.
        TwoPlayerBoardGameSettings settings = TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST,
                AIDifficulty.MEDIUM, TimeConstraints.TIME_10);
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        return settings;
    }

    public static ItemList provideItemList(ViewModule viewModule) {
        Objects.requireNonNull(viewModule);
        // Eight board images are listed in a fixed order; only the space board carries 20 as its
        // second value, the rest carry 0.
        return new ItemList(ImmutableList.of(new ItemList.Item("shogiBoardWood.png", 0), new ItemList.Item("shogiBoard.png", 0), new ItemList.Item("shogiBoard2.png", 0), new ItemList.Item("shogiBoard3.png", 0), new ItemList.Item("shogiBoardOak.png", 0), new ItemList.Item("shogiBoardOak2.png", 0), new ItemList.Item("shogiBoardSpace.png", 20), new ItemList.Item("shogiBoardTransparent.png", 0)));
    }

    public static LocaleSettings provideLocaleSettings(ViewModule viewModule) {
        Objects.requireNonNull(viewModule);
        // The locale settings combine literal strings with the app ids read from the SHOGI and
        // MARKET entries of AppIds.
        return new LocaleSettings("https://boardgames.example", "com.example.shogi", "com.example.shogi.classic", AppIds.SHOGI.appId, AppIds.MARKET.appId, "Shogi", "The best classic Shogi app for your device.", "https://images.example/shogi-icon.png", "Shogi");
    }

    public static UnitWeightFunction provideWeightCalculator(ViewModule viewModule) {
        Objects.requireNonNull(viewModule);
        return UnitWeightFunction.INSTANCE;
    }
}
