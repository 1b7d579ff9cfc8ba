/*
 * Base screen for a scrollable item grid. It shows a header row of buttons, a title, a coin
 * counter, and one row per item with an image, a count and a text button. Subclasses supply the
 * items, image paths, tile size and what a selection does. resize lays out the screen and then
 * calls populate, which rebuilds the grid. populate keeps the buttons and items lists aligned by
 * index, and refreshLabels, which is subscribed to the event bus, relies on that to redraw the
 * balance and the ownership text.
 */
package app.screen;

import app.ui.Icons;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Scaling;

import events.EventBus;
import events.Subscription;
import events.Event;
import app.core.EntityPredicate;
import app.geometry.Dimensions;
import app.layout.TableFactory;
import loading.TextureLoader;
import game.GameController;
import assets.AssetStore;
import assets.Overlay;
import app.ui.UiFactory;
import cache.SimpleCache;
import widgets.ChoiceButton;
import app.ui.ItemSelectAction;
import app.ui.StyleSource;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemChooser<T extends PieceInfo> extends AbstractScreen {

    public static final int DEFAULT_INDEX = 0;

    public final EventBus<Event> eventDispatcher;
    public final GameController controller;
    public final DisplaySettings progress;
    public final AssetStore assets;
    public final Overlay styles;
    public final Label counterLabel;
    public final List<ChoiceButton> buttons;
    public final List<Actor> entries;

    public final Table grid;
    public final ScrollPane scroll;
    public final List<T> items;
    /**
     * If this holds actors before resize runs, the scroll pane shrinks to 70% of the height and
     * these actors go in a table at the bottom.
     */
    public final List<Actor> secondaryEntries;
    /** The ui builder. */
    public final UiFactory uiBuilder;

    public ItemChooser(
            final UiFactory uiBuilder,
            final EventBus<Event> eventDispatcher,
            final DisplaySettings progress,
            final AssetStore assets,
            final Overlay styles,
            final GameController controller) {
        this.uiBuilder = uiBuilder;
        this.eventDispatcher = eventDispatcher;
        this.controller = controller;
        this.progress = progress;
        this.assets = assets;
        this.styles = styles;

        buttons = new ArrayList<>();
        ChoiceButton backButton = uiBuilder.createSecondaryButton(Icons.glyph(2), controller::goBack);
        backButton.behavior.blocking = true;

        entries = new ArrayList<>();
        entries.add(backButton);

        counterLabel = uiBuilder.createBodyLabel(formatCount(progress.getCoinBalance()));

        grid = new Table();
        scroll = uiBuilder.wrapInScrollPane(grid);
        items = new ArrayList<>();
        secondaryEntries = new ArrayList<>();
        // The subscription is registered last, once counterLabel, progress, items and buttons
        // exist, because refreshLabels reads all four.
        eventDispatcher.subscribe(new Subscription(EntityPredicate.ANY, this::refreshLabels, 0));
    }

    @Override
    public void resize(Dimensions dimensions) {
        // Clearing first lets resize run again: the old rows are removed before the layout is
        // rebuilt at the new size.
        validate();
        clearChildren();

        float width = dimensions.width;

        add(TableFactory.createTable(width, 150f, entries)).prefWidth(width).top();
        row();
        add(uiBuilder.createTitleLabel(Icons.glyph(46)));
        row();
        add(counterLabel);
        row().padTop(5f);
        // For a height of 1000, the scroll pane gets 700 with a bottom table or 800 without one.
        if (secondaryEntries.size() > 0) {
            add(scroll).prefHeight(dimensions.height * 0.7f).padBottom(5f);
            Table secondary = TableFactory.createTable(width, 150f, secondaryEntries);
            row();
            add(secondary).prefWidth(width).expand().bottom();
        } else {
            add(scroll).prefHeight(dimensions.height * 0.8f).padBottom(5f);
        }
        // The grid is filled last, so a subclass must set whatever loadItems reads before its
        // first resize call.
        populate(loadItems());
    }

    public final String formatCount(final int count) {
        // Appends one fixed character after the number, so 120 becomes "120" followed by that
        // character. It is used for the balance and for each item's count.
        return count + "\u8353";
    }

    public final String buttonText(final T item) {
        return progress.isItemOwned(item.getLabel()) ? Icons.glyph(34) : Icons.glyph(36);
    }

    public abstract void onItemSelected(final T selection);

    public ChoiceButton createButton() {
        // This button uses glyph 4 and, unlike the constructor's back button, is not set blocking,
        // though it also calls goBack.
        return uiBuilder.createSecondaryButton(Icons.glyph(4), controller::goBack);
    }

    public abstract String itemImagePath(final T entry);

    public abstract List<T> loadItems();

    public abstract Dimensions itemSize();

    public void refreshLabels() {
        counterLabel.setText(formatCount(progress.getCoinBalance()));
        // The loop stops at the shorter list, so a size mismatch cannot index past either one.
        // After populate, both lists hold one entry per shown item.
        for (int i = 0; i < Math.min(items.size(), buttons.size()); i++) {
            buttons.get(i).setText(buttonText(items.get(i)));
        }
    }

    /**
     * The argument must not be the items field itself. That list is cleared before the loop, so
     * nothing would be shown.
     */
    public final void populate(List<T> items) {
        grid.clearChildren();
        buttons.clear();
        this.items.clear();

        int rowCount = 0;
        for (T s : items) {
            // at most 48 entries are shown
            if (++rowCount > 48) {
                break;
            }
            this.items.add(s);

            Image image = new Image(TextureLoader.getAsset(uiBuilder.logger, uiBuilder.assets, itemImagePath(s), Texture.class));
            image.setScaling(Scaling.fill);
            Dimensions size = itemSize();
            grid.add(image).prefWidth(size.width).prefHeight(size.height).padRight(50f);

            Label label = uiBuilder.createBodyLabel(formatCount(s.getCount()));
            grid.add(label).minWidth(300f);
            // The button does not exist yet when its click action is written, so the action
            // reaches it through this cache, which is filled right after the button is created.
            SimpleCache<ChoiceButton> clickCache = new SimpleCache<>();
            ChoiceButton button = uiBuilder.createTextButton(
                    buttonText(s), () -> {
                        // Each click runs the apply step with this chooser, the item and its
                        // count, then refreshes the balance and the button texts.
                        new ApplySoundSetRunnable(this, s, s.getCount(), clickCache).run();
                        refreshLabels();
                    },
                    new StyleSource(uiBuilder, 3),
                    new ItemSelectAction(uiBuilder, 1),
                    this::refreshLabels);
            clickCache.set(button);
            buttons.add(button);

            grid.add(button)
                    .prefWidth(150f)
                    .prefHeight(150f);
            grid.row().padTop(70f);
        }
    }

    @Override
    public boolean isClosable() {
        return false;
    }

    @Override
    public void dispose() {
    }
}
