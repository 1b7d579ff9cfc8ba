/*
 * Pairs a horizontal and a vertical Alignment. Both factories build the same MID, MID pair, so a
 * child anchored with either one is centred on both axes.
 */
package app.support;

import app.layout.Alignment;

/**
 * Where a child sits on each axis, and the point of its parent it sits against: the middle.
 */
public final class Anchor {
    public final Alignment horizontal;
    public final Alignment vertical;

    public Anchor(Alignment horizontal, Alignment vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public static Anchor forChild() {
        return new Anchor(Alignment.MID, Alignment.MID);
    }

    public static Anchor forParent() {
        return new Anchor(Alignment.MID, Alignment.MID);
    }
}
