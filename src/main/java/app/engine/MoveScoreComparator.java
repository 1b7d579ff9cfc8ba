/*
 * A stateless comparator over Edge values, shared through the single INSTANCE.
 */
package app.engine;

import gametree.Edge;

import java.util.Comparator;

/** Orders edges by value, highest first. */
public final class MoveScoreComparator implements Comparator {
    public static final MoveScoreComparator INSTANCE = new MoveScoreComparator();

    @Override
    public final int compare(Object first, Object second) {
        Edge firstEdge = (Edge) first;
        // The second edge is compared against the first, which reverses the natural order. Equal
        // values return 0.
        return Integer.compare(((Edge) second).getValue(), firstEdge.getValue());
    }
}
