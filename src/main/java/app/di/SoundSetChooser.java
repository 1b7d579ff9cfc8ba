/*
 * Holds a SoundSetChooserFactory in a final field set once by the constructor. It adds no
 * behaviour of its own.
 */
package app.di;

import app.screen.SoundSetChooserFactory;

/**
 * The binding that hands out the one-player setup's factory; only passed along.
 */
public final class SoundSetChooser {

    public final SoundSetChooserFactory factory;

    public SoundSetChooser(SoundSetChooserFactory factory) {
        this.factory = factory;
    }
}
