/*
 * Resolves one of three bindings by id through a wrapped provider, after null-checking the
 * AppModule. Id 0 passes through a non-null MediaManager. Id 1 asks a SessionFactory to create a
 * Session and rejects a null one. Any other id maps the language of a Locale to one of the three
 * breakpoint singletons.
 */
package app.di;

import javax.inject.Provider;

import app.media.MediaManager;
import app.session.Session;
import app.session.SessionFactory;

import java.util.Locale;
import java.util.Objects;

public final class LocaleProvider implements Provider {

    public final int id;
    public final AppModule module;
    public final Provider provider;

    public LocaleProvider(AppModule module, Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    AppModule module = this.module;
                    MediaManager mediaManager = (MediaManager) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(mediaManager, "Cannot return null from a non-@Nullable @Provides method");
                    return mediaManager;
                }
            case 1:
                {
                    AppModule module = this.module;
                    SessionFactory factory = (SessionFactory) provider.get();
                    Objects.requireNonNull(module);
                    // A new session is created on each get call; if the wrapped provider yields a
                    // null factory, this call throws NullPointerException before the session
                    // check.
                    Session session = factory.create();
                    Objects.requireNonNull(session, "Cannot return null from a non-@Nullable @Provides method");
                    return session;
                }
            default:
                {
                    AppModule module = this.module;
                    Locale locale = (Locale) provider.get();
                    Objects.requireNonNull(module);
                    // A null Locale throws NullPointerException here, without the provides-method
                    // message.
                    String language = locale.getLanguage();
                    // Picks the breakpoint by the locale's language.
                    Object breakpoint;
                    // Example: language "fr" gives MediumBreakpoint (660), "ja" gives
                    // LargeBreakpoint (700), and any unlisted code such as "en" gives
                    // SmallBreakpoint (540). Matching is exact and case-sensitive.
                    switch (language) {
                        case "fr":
                            breakpoint = MediumBreakpoint.INSTANCE;
                            break;
                        case "in":
                            breakpoint = MediumBreakpoint.INSTANCE;
                            break;
                        case "ja":
                            breakpoint = LargeBreakpoint.INSTANCE;
                            break;
                        default:
                            breakpoint = SmallBreakpoint.INSTANCE;
                            break;
                    }
                    return breakpoint;
                }
        }
    }
}
