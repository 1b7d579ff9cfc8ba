/*
 * Creates buttons, labels, icon widgets and scroll panes from one set of shared scene2d styles,
 * and registers each new widget on the state and event buses so later events can recolour or
 * restyle it. The style objects live in public fields that createStyles rebuilds and refreshColors
 * recolours, and builders read those fields when they run. The button, label and icon builders
 * wrap their widget through actorWrapper before subscribing, so each call to them adds listeners
 * to the buses. Actors that have no stage yet are handed to stagePoster instead of being added
 * directly.
 */
package app.ui;

import actions.AddActorAction;
import actions.StyleSupplier;

import screens.BaseBoardStage;

import cache.SimpleCache;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.core.OptionsDialogTask;
import app.core.EntityPredicate;

import events.EventSource;
import events.EventBus;
import events.Subscription;
import events.Event;

import java.util.function.Supplier;

import handlers.ClickAction;

import input.ClickHandler;

import java.util.Objects;


import logging.Logger;
import logging.LoggerFactory;

import assets.AssetStore;
import assets.Overlay;


import theming.LocalScreen;
import theming.ThemeColors;

import typography.FontSet;

import widgets.ChoiceButton;
import widgets.ChoiceFlags;
import widgets.IconButton;
import widgets.IconWidget;
import widgets.MenuItem;

import app.inject.Factories;

/**
 * Builds scene2d widgets from shared styles and keeps their colors in step with theme events. The
 * styles and skin are built in the constructor from the fonts and theme colours, and again on
 * READY.
 */
public final class UiFactory {
    public final Logger logger;

    public final FontSet fonts;

    public final AssetManager assets;

    public final EventBus<EventSource> eventBus;

    /**
     * Its isCompact() picks the smaller button scale in createTextButton and, together with the
     * layout flag, turns on the compact layout in the constructor.
     */
    public final AssetStore compactMode;

    public final UiHelper helper;

    public final LocalScreen theme;

    /**
     * Supplies, through its providers, the dependencies that createIconWidget passes to each
     * IconWidget.
     */
    public final MenuItem injector;

    public final EventBus<Event> stateBus;

    public final Factories.Factory actorWrapper;

    /**
     * Receives a deferred add action for each actor that addActor finds without a stage.
     */
    public final SimpleCache<Stage> stagePoster;

    /**
     * The style fields below are reassigned on every createStyles call, so objects read from them
     * earlier remain the old instances.
     */
    public TextButton.TextButtonStyle buttonStyle;

    public ImageButton.ImageButtonStyle imageButtonStyle;

    public TextButton.TextButtonStyle accentButtonStyle;

    public TextButton.TextButtonStyle disabledButtonStyle;

    /**
     * After refreshColors, its fontColor is the very same Color instance as
     * disabledButtonStyle.fontColor.
     */
    public TextButton.TextButtonStyle pressedButtonStyle;

    public CheckBox.CheckBoxStyle checkBoxStyle;

    public SelectBox.SelectBoxStyle selectBoxStyle;

    public ScrollPane.ScrollPaneStyle scrollPaneStyle;

    /**
     * Registers the shared styles under the name "default"; the accent, disabled and pressed
     * button styles are not added to it.
     */
    public Skin skin;

    public UiFactory(LoggerFactory loggerFactory,
                     FontSet fonts,
                     AssetManager assetManager,
                     EventBus<EventSource> eventBus,
                     AssetStore compactMode,
                     EventBus<Event> stateBus,
                     UiHelper helper,
                     LocalScreen theme,
                     MenuItem injector,
                     Overlay layoutFlag,
                     Factories.Factory actorWrapper,
                     SimpleCache<Stage> stagePoster) {
        this.logger = loggerFactory.getLogger(UiFactory.class);
        this.fonts = fonts;
        this.assets = assetManager;
        this.eventBus = eventBus;
        this.compactMode = compactMode;
        this.helper = helper;
        this.theme = theme;
        this.injector = injector;
        this.stateBus = stateBus;
        this.actorWrapper = actorWrapper;
        this.stagePoster = stagePoster;
        // Styles must exist before any builder runs, so they are built here ahead of the
        // subscriptions. READY rebuilds every style object, while DISPLAY only recolours the
        // existing ones.
        createStyles();
        stateBus.subscribe(new Subscription(
                EntityPredicate.READY, event -> createStyles()));
        stateBus.subscribe(new Subscription(
                EntityPredicate.DISPLAY, event -> refreshColors()));
        // Sets a static flag shared through ChoiceFlags, and only to true; this code never clears
        // it.
        if (layoutFlag.isEnabled() && compactMode.isCompact()) {
            ChoiceFlags.compactLayout = true;
        }
    }

    public final void addActor(Actor actor) {
        // The cast assumes any stage the actor is on is a BaseBoardStage; any other Stage type
        // throws ClassCastException.
        BaseBoardStage stage = (BaseBoardStage) actor.getStage();
        if (stage != null) {
            stage.addTouchableActor(actor);
        } else {
            // No stage yet: hand the actor over to be added once one is available.
            stagePoster.post(new AddActorAction(actor, 10));
        }
    }

    /**
     * Builds a ChoiceButton whose style and colour come from the given suppliers. It keeps those
     * same suppliers in a ColorBinding so TEXT_BUTTON_COLORS events can re-read them, and routes
     * TEXT_BUTTON events on the event bus to a BoardSetup for the same wrapped button.
     */
    public final ChoiceButton createTextButton(String upText,
                                         Runnable onClick, Supplier<TextButton.TextButtonStyle> styleSource, Supplier<Integer> colorSource,
                                         Runnable action) {
        // styleSource is read once here; the last argument is 0.7 in compact mode and 0.9
        // otherwise.
        ChoiceButton button = new ChoiceButton(upText, styleSource.get(), action, compactMode.isCompact() ? 0.7f : 0.9f);
        ClickAction clickAction = new ClickAction(this, button, onClick, 2);
        ClickHandler clickHandler = new ClickHandler(clickAction);
        button.addListener(clickHandler);
        // libGDX Color takes the Integer as an RGBA8888 value; a null from colorSource throws on
        // unboxing.
        button.setColor(new Color(colorSource.get()));
        Factories factory = actorWrapper.create(button);
        stateBus.subscribe(new Subscription(
                EntityPredicate.TEXT_BUTTON_COLORS,
                new ColorBinding(factory, styleSource, colorSource, 0)));
        eventBus.subscribe(new Subscription(
                EntityPredicate.TEXT_BUTTON,
                new BoardSetup(this, factory, 0)));
        return button;
    }

    /**
     * The three variants differ only in which style and colour suppliers they pass, and none of
     * them passes an action.
     */
    public ChoiceButton createPrimaryButton(String text, Runnable handler) {
        return createTextButton(
                text, handler,
                new ItemDragAction(this, 2),
                new AddActorAction(this, 9),
                null);
    }

    public ChoiceButton createSecondaryButton(String text, Runnable handler) {
        return createTextButton(
                text, handler,
                new StyleSource(this, 3),
                new ItemSelectAction(this, 1),
                null);
    }

    public ChoiceButton createTertiaryButton(String text, Runnable handler) {
        return createTextButton(
                text, handler,
                new ChooserScreen(this, 1),
                new StyleSource(this, 2),
                null);
    }

    /**
     * The colour is read once into a local, so the lambda always returns that value. LABEL_COLORS
     * events therefore reapply the colour from creation time, not the current title colour.
     */
    public Label createTitleLabel(String text) {
        int color = theme.colors.title().primary();
        // Fails with NullPointerException before any label is built if the title font is missing.
        Objects.requireNonNull(fonts.titleFont);
        return createStyledLabel(text, fonts.titleFont, () -> color);
    }

    /**
     * A null size leaves the drawable at the texture's own dimensions.
     */
    public IconButton createImageButton(Texture texture, Runnable onClick) {
        return createSizedImageButton(texture, onClick, null);
    }

    public IconButton createSizedImageButton(Texture texture, Runnable action, Float size) {
        ImageButton.ImageButtonStyle style;
        // Copies the shared style so that setting this button's images never changes
        // imageButtonStyle itself.
        style = new ImageButton.ImageButtonStyle(imageButtonStyle);
        Drawable drawable = new TextureRegionDrawable(texture);
        if (size != null) {
            drawable.setMinHeight(size);
            drawable.setMinWidth(size);
        }
        // One drawable fills all four states, so the image does not change when the button is
        // pressed, hovered or checked.
        style.imageUp = drawable;
        style.imageChecked = drawable;
        style.imageOver = drawable;
        style.imageDown = drawable;
        // The same StyleSupplier and colour supplier go into the ColorBinding below, so
        // IMAGE_BUTTON_COLORS events re-read them.
        StyleSupplier styleSupplier = new StyleSupplier(style, 13);
        ItemDragAction itemDragAction = new ItemDragAction(this, 1);
        IconButton button = new IconButton((ImageButton.ImageButtonStyle) styleSupplier.get(), null);
        ClickAction clickAction = new ClickAction(this, button, action, 3);
        ClickHandler clickHandler = new ClickHandler(clickAction);
        button.addListener(clickHandler);
        // The supplier's value is cast to Integer; any other result type throws
        // ClassCastException.
        button.setColor(new Color((Integer) itemDragAction.get()));
        Factories factory = actorWrapper.create(button);
        stateBus.subscribe(new Subscription(
                EntityPredicate.IMAGE_BUTTON_COLORS,
                new ColorBinding(factory, styleSupplier, itemDragAction, 1)));
        eventBus.subscribe(new Subscription(
                EntityPredicate.IMAGE_BUTTON,
                new BoardSetup(this, factory, 2)));
        return button;
    }

    public Label createBodyLabel(String text) {
        return createLabelWithFont(text, fonts.bodyFont());
    }

    public Label createLabelWithFont(String text, BitmapFont font) {
        return createStyledLabel(text, font, new ItemDragAction(this, 0));
    }

    /**
     * Each label gets its own LabelStyle, so recolouring one label leaves the others alone. source
     * is read now and again through OptionsDialogTask on LABEL_COLORS events.
     */
    public Label createStyledLabel(String text, BitmapFont font, Supplier<Integer> source) {
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = font;
        style.fontColor = new Color(source.get());
        Label label = new Label(text, style);
        Factories factory = actorWrapper.create(label);
        stateBus.subscribe(new Subscription(
                EntityPredicate.LABEL_COLORS,
                new OptionsDialogTask(factory, source, 13)));
        return label;
    }

    public Label createCaptionLabel(String text) {
        return createLabelWithFont(text, fonts.captionFont());
    }

    public IconWidget createIconWidget(float size, int codePoint, Runnable action) {
        // Casting to char keeps only the low 16 bits, so code points above U+FFFF do not map to
        // their own character.
        String text = Character.toString((char) codePoint);
        Objects.requireNonNull(injector);
        // Each dependency comes from the injector and is checked in turn, so a missing one fails
        // before the widget is built. These locals shadow same-named fields, which is why the
        // subscriptions below use this.
        LoggerFactory loggerFactory = injector.loggerFactory.get();
        MenuItem.checkNotNull(loggerFactory, 1);
        EventBus<Event> stateBus = injector.stateBus.get();
        MenuItem.checkNotNull(stateBus, 2);
        AssetManager assetManager = injector.assetManager.get();
        MenuItem.checkNotNull(assetManager, 3);
        UiFactory uiFactory = injector.uiFactory.get();
        MenuItem.checkNotNull(uiFactory, 4);
        EventBus<EventSource> eventBus = injector.eventBus.get();
        MenuItem.checkNotNull(eventBus, 5);
        MenuItem.checkNotNull(action, 10);
        IconWidget iconWidget = new IconWidget(loggerFactory, stateBus, assetManager, uiFactory, eventBus, size, null, null, text, action);
        iconWidget.applyTheme(theme.colors.icon());
        // Two separate wrappers are made for the same widget, both keyed on ICON_WIDGET: one goes
        // to a BoardSetup on the state bus and the other to a ClickAction on the event bus.
        Factories factory = actorWrapper.create(iconWidget);
        this.stateBus.subscribe(new Subscription(
                EntityPredicate.ICON_WIDGET,
                new BoardSetup(this, factory, 1)));
        Factories factory2 = actorWrapper.create(iconWidget);
        this.eventBus.subscribe(new Subscription(
                EntityPredicate.ICON_WIDGET,
                new ClickAction(this, factory2, iconWidget, 4)));
        return iconWidget;
    }

    /**
     * Builds the style the same way as createSizedImageButton, but applies it to an existing
     * button without recolouring it or adding subscriptions.
     */
    public void applyImageStyle(IconButton target, Texture texture, Float size) {
        ImageButton.ImageButtonStyle style;
        style = new ImageButton.ImageButtonStyle(imageButtonStyle);
        Drawable drawable = new TextureRegionDrawable(texture);
        if (size != null) {
            drawable.setMinHeight(size);
            drawable.setMinWidth(size);
        }
        style.imageUp = drawable;
        style.imageChecked = drawable;
        style.imageOver = drawable;
        style.imageDown = drawable;
        target.setStyle(style);
    }

    /**
     * Builds every style from the fonts and the theme's colours, then colours them.
     */
    public final void createStyles() {
        // One empty drawable serves as every background, so these styles draw no backgrounds of
        // their own.
        BaseDrawable blank = new BaseDrawable();
        buttonStyle = new TextButton.TextButtonStyle(blank, blank, blank, fonts.bodyFont());
        accentButtonStyle = new TextButton.TextButtonStyle(blank, blank, blank, fonts.headerFont());
        disabledButtonStyle = new TextButton.TextButtonStyle(blank, blank, blank, fonts.bodyFont());
        pressedButtonStyle = new TextButton.TextButtonStyle(blank, blank, blank, fonts.bodyFont());
        // The image slots stay null here; per-button images are set on copies of this style.
        imageButtonStyle = new ImageButton.ImageButtonStyle(blank, blank, blank, null, null, null);
        checkBoxStyle = new CheckBox.CheckBoxStyle(blank, blank, fonts.bodyFont(), null);
        // A fresh ScrollPaneStyle has no drawables, so scroll panes using it draw no background or
        // bars.
        scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
        // Selected list items use the button theme's secondary colour and unselected ones use its
        // primary colour.
        List.ListStyle listStyle = new List.ListStyle(fonts.bodyFont(),
                new Color(theme.colors.button().secondary()), new Color(theme.colors.button().primary()), blank);
        selectBoxStyle = new SelectBox.SelectBoxStyle(fonts.bodyFont(),
                new Color(theme.colors.button().primary()), blank, scrollPaneStyle, listStyle);
        // A new Skin is made on each call, so a Skin read from this field earlier keeps the old
        // styles.
        skin = new Skin();
        skin.add("default", buttonStyle);
        skin.add("default", imageButtonStyle);
        skin.add("default", checkBoxStyle);
        skin.add("default", selectBoxStyle);
        skin.add("default", scrollPaneStyle);
        skin.add("default", listStyle);
        // refreshColors must run first. It creates disabledButtonStyle.fontColor, which is null on
        // the freshly built style, and the next line copies that reference.
        refreshColors();
        // refreshColors never sets disabledFontColor, so after a DISPLAY event this field still
        // holds the Color assigned here.
        buttonStyle.disabledFontColor = disabledButtonStyle.fontColor;
    }

    /**
     * Assigns new Color objects rather than changing the old ones, so colours already copied out
     * of these styles keep their values. It relies on createStyles having built the style objects
     * first.
     */
    public final void refreshColors() {
        ThemeColors colors = theme.colors;
        buttonStyle.fontColor = new Color(colors.button().color);
        accentButtonStyle.fontColor = new Color(colors.accentButton().color);
        disabledButtonStyle.fontColor = new Color(colors.disabledButton().color);
        checkBoxStyle.fontColor = new Color(colors.checkBox().primary());
        checkBoxStyle.checkedFontColor = new Color(colors.checkBox().secondary());
        // Shares one Color instance between the pressed and disabled styles, so changing that
        // instance's components changes both styles.
        pressedButtonStyle.fontColor = disabledButtonStyle.fontColor;
    }

    /**
     * Scrolls vertically only: the first flag disables horizontal scrolling and the second leaves
     * vertical scrolling on.
     */
    public ScrollPane wrapInScrollPane(Actor content) {
        ScrollPane scrollPane = new ScrollPane(content, this.scrollPaneStyle);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSmoothScrolling(true);
        scrollPane.setFlickScroll(true);
        // Scroll bars stay visible instead of fading out when idle.
        scrollPane.setFadeScrollBars(false);
        return scrollPane;
    }
}
