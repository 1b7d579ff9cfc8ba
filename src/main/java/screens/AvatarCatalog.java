/*
 * An AvatarStores subtype that hands the provided-args factory straight to its parent constructor.
 */
package screens;

import app.screen.AvatarStores;
import app.screen.ProvidedArgsFactory;

/**
 * Each side's stored avatar choice (ScreenRegistry), under the name the board stage gives it.
 */
public class AvatarCatalog extends AvatarStores {
    public AvatarCatalog(ProvidedArgsFactory setupFactory) {
        super(setupFactory);
    }
}
