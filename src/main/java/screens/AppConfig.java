/*
 * A FeatureLevel subtype that passes its integer level straight to the parent.
 */
package screens;

import app.screen.FeatureLevel;

/**
 * The board stage's name for the menu's feature level.
 */
public class AppConfig extends FeatureLevel {
    public AppConfig(int level) {
        super(level);
    }
}
