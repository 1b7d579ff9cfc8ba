/*
 * Chooses which promoted apps to show. On every call it reads the current Platform and a
 * PromotedApps catalog from two wrapped providers, after null-checking the GameModule. Some
 * platforms get a set taken straight from the catalog, one merges a catalog set with a fixed OSX
 * list, one uses a fixed HTML list alone, and the rest get an empty set.
 */
package app.di;

import javax.inject.Provider;

import piece.PieceKind;
import app.platform.Platform;
import app.promo.PromotedApp;
import app.promo.PromotedAppSet;
import app.promo.PromotedApps;
import app.render.Renderer;

import com.google.common.collect.ImmutableMap;

import com.rensalix.serializable.move.PieceMove;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Provides the promoted apps to show for the current {@link Platform}.
 */

public final class PlatformItemsProvider<TYPE extends PieceKind, MOVE extends PieceMove, RENDER extends Renderer>
        implements Provider {

    public final GameModule<TYPE, MOVE, RENDER> module;
    public final Provider<Platform> platformProvider;
    public final Provider<PromotedApps.Catalog> catalogProvider;

    public PlatformItemsProvider(GameModule<TYPE, MOVE, RENDER> module, Provider<Platform> platformProvider,
                                 Provider<PromotedApps.Catalog> catalogProvider) {
        this.module = module;
        this.platformProvider = platformProvider;
        this.catalogProvider = catalogProvider;
    }

    /**
     * Ordinals 0 and 1 give the mobile set, 3 the desktop set, 4 the desktop set plus the OSX
     * apps, 6 the HTML apps; 2, 5 and 7 upward an empty set.
     */
    @Override
    public Object get() {
        GameModule<TYPE, MOVE, RENDER> module = this.module;
        // Both wrapped providers are called before any check, so each get call queries them once,
        // even for the empty-set case.
        Platform platform = platformProvider.get();
        PromotedApps.Catalog catalog = catalogProvider.get();
        Objects.requireNonNull(module);
        // Chooses the app set by the platform's position in the enum.
        int ordinal = platform.ordinal();
        PromotedAppSet appSet;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 6) {
                            // The catalog is only null-checked on this path and the HTML path; on
                            // the mobile, desktop and merged paths, a null catalog throws when its
                            // set method is called.
                            Objects.requireNonNull(catalog);
                            appSet = new PromotedAppSet((Map) ImmutableMap.of());
                        } else {
                            Objects.requireNonNull(catalog);
                            PromotedApp[] apps = {PromotedApps.HTML_APP_3, PromotedApps.HTML_APP_6,
                                    PromotedApps.HTML_APP_4, PromotedApps.HTML_APP_2, PromotedApps.HTML_APP_5,
                                    PromotedApps.HTML_APP_1, PromotedApps.HTML_APP_7, PromotedApps.HTML_APP_11,
                                    PromotedApps.HTML_APP_12, PromotedApps.HTML_APP_10, PromotedApps.HTML_APP_9,
                                    PromotedApps.HTML_APP_8, PromotedApps.HTML_APP_13, PromotedApps.HTML_APP_15,
                                    PromotedApps.HTML_APP_14};
                            appSet = PromotedAppSet.of(Platform.HTML, apps);
                        }
                    } else {
                        PromotedAppSet[] sets = new PromotedAppSet[2];
                        sets[0] = catalog.desktopSet();
                        PromotedApp[] apps = {PromotedApps.OSX_APP_8, PromotedApps.OSX_APP_9,
                                PromotedApps.OSX_APP_10, PromotedApps.OSX_APP_12, PromotedApps.OSX_APP_1,
                                PromotedApps.OSX_APP_2, PromotedApps.OSX_APP_3, PromotedApps.OSX_APP_7,
                                PromotedApps.OSX_APP_6, PromotedApps.OSX_APP_4, PromotedApps.OSX_APP_13,
                                PromotedApps.OSX_APP_15, PromotedApps.OSX_APP_11, PromotedApps.OSX_APP_5,
                                PromotedApps.OSX_APP_14};
                        sets[1] = PromotedAppSet.of(Platform.OSX, apps);
                        // putAll runs in array order, so where the desktop set and the OSX set
                        // share a platform key, the OSX list replaces the desktop one rather than
                        // being appended to it.
                        HashMap<Platform, List<PromotedApp>> map = new HashMap<>();
                        for (int i = 0; i < 2; i++) {
                            map.putAll(sets[i].appsByPlatform);
                        }
                        appSet = new PromotedAppSet(map);
                    }
                } else {
                    appSet = catalog.desktopSet();
                }
            } else {
                appSet = catalog.mobileSet();
            }
        } else {
            appSet = catalog.mobileSet();
        }
        return appSet;
    }
}
