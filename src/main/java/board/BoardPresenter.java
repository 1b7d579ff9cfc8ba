/*
 * Bundles an event bus, a board dimension, a style and a renderer, all set once in the
 * constructor. The bus is raw-typed, hence the warning suppression.
 */
package board;

import com.rensalix.serializable.tile.Dimension;
import events.EventBus;

/**
 * Holds what the board presenter binding gives it: the bus, the board size, its style and
 * renderer.
 */
@SuppressWarnings("rawtypes")
public class BoardPresenter {
    public final EventBus eventBus;
    public final Dimension dimension;
    public final BoardStyle style;
    public final BoardRenderer renderer;

    public BoardPresenter(EventBus eventBus, Dimension dimension, BoardStyle style, BoardRenderer renderer) {
        this.eventBus = eventBus;
        this.dimension = dimension;
        this.style = style;
        this.renderer = renderer;
    }
}
