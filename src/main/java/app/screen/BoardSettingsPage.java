/*
 * Builds a settings screen where the player picks options for a new two-player board game and then
 * starts it. The constructor creates an option holder for each feature the subclass enables (side,
 * difficulty, timer) and for the rule options of the game mode: board size, komi and scoring for
 * Weiqi, or board size for Reversi. It then calls resize to lay them out. resize rebuilds the
 * whole table and creates one select box per holder through addOptionSelect, with items in the
 * same order as the holder's values array. buildSettings reads those select boxes back by index
 * into rule configs, and applyWeiqiSettings pushes a saved Weiqi config into them.
 */
package app.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.ReversiDimension;
import com.rensalix.serializable.settings.ReversiRuleConfig;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.settings.WeiqiDimension;
import com.rensalix.serializable.settings.WeiqiKomi;
import com.rensalix.serializable.settings.WeiqiRuleConfig;
import com.rensalix.serializable.side.GameSide;

import app.action.ConfirmAction;
import app.action.ThemeAction;
import settings.SoundManager;
import app.inject.Factories;
import events.Subscription;
import app.core.EntityPredicate;
import game.GameController;
import app.geometry.Geometry;
import app.lang.Equality;
import app.geometry.Dimensions;
import app.listener.ItemLongPressAction;
import app.layout.TableFactory;
import localization.Localizer;
import labels.TimerService;
import app.ui.Icons;
import app.ui.UiFactory;
import app.widget.ScaledSelectBox;

public abstract class BoardSettingsPage extends SettingsPage {

  /**
   * Compared with SoundManager.WEIQI and SoundManager.REVERSI to decide which rule options the
   * page offers.
   */
  public final SoundManager gameMode;
  public final GameController controller;
  public final Localizer localizer;
  public final UiFactory uiFactory;

  /**
   * Width of the latest layout. resize sets it before any option row is added, because
   * addOptionSelect uses it as each row's preferred width.
   */
  public float pageWidth;

  /**
   * Both buttons are created once in the constructor and re-added on every resize, so their
   * actions survive layout rebuilds.
   */
  public final Button backButton;
  public final Button homeButton;

  /**
   * Each option holder is null when its feature or game mode is absent, so code that touches one
   * must check the same predicate that created it.
   */
  public final SideOptions sideOptions;
  public final DifficultyOptions difficultyOptions;
  public final TimerOptions timerOptions;
  public final BoardSizeOptions weiqiSizeOptions;
  public final ReversiSizeOptions reversiOptions;
  public final KomiOptions komiOptions;
  public final ScoringOptions scoringOptions;

  /**
   * Each resize replaces these with fresh select boxes, and a field is null when its option is
   * absent. A box's selected index indexes the matching holder's values array.
   */
  public SelectBox<String> boardSizeSelect;
  public SelectBox<String> komiSelect;
  public SelectBox<String> scoringSelect;
  public SelectBox<String> reversiSizeSelect;
  public SelectBox<String> sideSelect;
  public SelectBox<String> difficultySelect;
  public SelectBox<String> timerSelect;

  /**
   * hasSideOption, hasDifficulty, hasTimer and getTitle run from this constructor, through resize,
   * before any subclass constructor body. Overrides must therefore not depend on subclass fields.
   */
  public BoardSettingsPage(Localizer localizer, UiFactory uiFactory, TimerService timerService, SoundManager gameMode,
      GameController controller, Dimensions dimensions) {
    this.gameMode = gameMode;
    this.controller = controller;
    this.localizer = localizer;
    this.uiFactory = uiFactory;
    backButton =
        uiFactory.createSecondaryButton(
            Icons.glyph(2),
            new ConfirmAction(controller, 4));
    homeButton =
        uiFactory.createSecondaryButton(
            Icons.glyph(4),
            new ThemeAction(controller, 4));
    if (hasSideOption()) {
      sideOptions = new SideOptions(timerService);
    } else {
      sideOptions = null;
    }
    if (hasDifficulty()) {
      difficultyOptions = new DifficultyOptions();
    } else {
      difficultyOptions = null;
    }
    if (hasTimer()) {
      timerOptions = new TimerOptions();
    } else {
      timerOptions = null;
    }
    if (isWeiqiMode()) {
      weiqiSizeOptions = new BoardSizeOptions();
      komiOptions = new KomiOptions();
      scoringOptions = new ScoringOptions();
    } else {
      weiqiSizeOptions = null;
      komiOptions = null;
      scoringOptions = null;
    }
    // Only REVERSI gets this size list, and Weiqi gets its own list above, so at most one
    // board-size list exists.
    if (gameMode == SoundManager.REVERSI) {
      reversiOptions = new ReversiSizeOptions();
    } else {
      reversiOptions = null;
    }
    // Lays out the page now, so the select fields are set before buildSettings or
    // applyWeiqiSettings can read them.
    resize(dimensions);
  }

  public abstract String getTitle();

  public abstract TwoPlayerBoardGameSettings getSettings();

  public abstract boolean hasSideOption();

  public abstract boolean hasDifficulty();

  public abstract boolean hasTimer();

  /** Returns the position of {@code t} among the option values, or -1 if absent. */
  public static <T> int indexOf(OptionList<T> options, T t) {
    // Linear scan; if a value appears twice, the first match wins.
    T[] values = options.values();
    for (int i = 0; i < values.length; i++) {
      if (Equality.equal(t, values[i])) {
        return i;
      }
    }
    return -1;
  }

  public final boolean isWeiqiMode() {
    return gameMode == SoundManager.WEIQI;
  }

  /**
   * Inverse of indexOf: maps a select-box index back to its option value. An index outside
   * 0..length-1 throws ArrayIndexOutOfBoundsException.
   */
  public static <T> T optionAt(OptionList<T> options, int i) {
    return options.values()[i];
  }

  /**
   * Parses the custom settings string into a Weiqi rule config and selects the matching board size
   * and komi. Nothing happens outside Weiqi mode or when parsing yields null, and a select keeps
   * its current choice when its value maps to null.
   */
  public final void applyWeiqiSettings(TwoPlayerBoardGameSettings settings) {
    if (isWeiqiMode()) {
      WeiqiRuleConfig ruleConfig = null;
      if (isWeiqiMode()) {
        ruleConfig = WeiqiRuleConfig.fromCustomSettingsString(settings.getCustomSettings());
      }
      if (ruleConfig != null) {
        // A dimension that maps to DIMENSION_19 selects index 3, because VALUES lists 9, 13, 15
        // and 19 before the small sizes.
        WeiqiDimension dim = WeiqiDimension.fromDimension(ruleConfig.getDimension());
        if (dim != null) {
          boardSizeSelect.setSelectedIndex(indexOf(weiqiSizeOptions, dim));
        }
        // Komi works the same way: KOMI_7_5 selects index 2, which shows the "7.5" label.
        WeiqiKomi komi = WeiqiKomi.fromValue(ruleConfig.getKomi());
        if (komi != null) {
          komiSelect.setSelectedIndex(indexOf(komiOptions, komi));
        }
      }
    }
  }

  @Override
  public void resize(Dimensions dimensions) {
    validate();

    // clearChildren drops every row, so each resize builds the page from scratch, and
    // addOptionSelect resets every selection to its default.
    clearChildren();

    pageWidth = dimensions.width;

    // The top row holds the back and home buttons and is pinned to the top by expand().top().
    add(
            TableFactory.createRow(
                    dimensions.width, 150, backButton, homeButton))
        .prefWidth(pageWidth)
        .expand()
        .top();
    row();

    Label label = uiFactory.createLabelWithFont(getTitle(), uiFactory.fonts.titleFont);
    add(label);

    row().padTop(120f);
    // The lambda calls getSettings when Play is pressed, so it reads whatever the select boxes
    // show at that moment.
    Geometry.addCenteredButton(
        this, localizer.translate("board_common", "Play"), uiFactory, () -> controller.startGame(getSettings()), false);

    row().padTop(100f);

    // Option rows appear in this order: side, difficulty, timer, then Weiqi size, komi and
    // scoring, or Reversi size.
    if (hasSideOption()) {
      sideSelect = addOptionSelect(sideOptions);
    } else {
      sideSelect = null;
    }

    if (hasDifficulty()) {
      difficultySelect = addOptionSelect(difficultyOptions);
    } else {
      difficultySelect = null;
    }

    if (hasTimer()) {
      timerSelect = addOptionSelect(timerOptions);
    } else {
      timerSelect = null;
    }

    if (isWeiqiMode()) {
      boardSizeSelect = addOptionSelect(weiqiSizeOptions);
      komiSelect = addOptionSelect(komiOptions);
      scoringSelect = addOptionSelect(scoringOptions);
    } else {
      boardSizeSelect = null;
      komiSelect = null;
      scoringSelect = null;
    }

    if (gameMode == SoundManager.REVERSI) {
      reversiSizeSelect = addOptionSelect(reversiOptions);
    } else {
      reversiSizeSelect = null;
    }

    row().padTop(200f);

    // This empty actor expands into the leftover height, which keeps the content above packed
    // toward the top.
    Actor filler = new Actor();
    add(filler).expand();
  }

  /**
   * Adds one captioned select-box row and returns the box. The caption and item labels are
   * translated from the "board_common" table, and item i is labels()[i]. labels() and values()
   * must therefore have the same length and order, or optionAt returns the wrong value. Text is
   * scaled by 0.7 in TV mode and 0.9 otherwise.
   */
  public final <T> SelectBox<String> addOptionSelect(OptionList<T> options) {
    String[] labels = options.labels();
    String[] translatedLabels = new String[labels.length];
    for (int i = 0; i < labels.length; i++) {
      translatedLabels[i] = localizer.translate("board_common", labels[i]);
    }
    SelectBox<String> select =
        new ScaledSelectBox<>(
            new SelectBox.SelectBoxStyle(uiFactory.selectBoxStyle),
            uiFactory.fonts,
            uiFactory.compactMode.isTvMode() ? 0.7f : 0.9f);
    select.setItems(translatedLabels);
    Factories wrapped = uiFactory.actorWrapper.create(select);
    // Wraps the select box and subscribes a long-press action for it on the UI event bus.
    uiFactory.eventBus.subscribe(new Subscription(EntityPredicate.INSTANCE, new ItemLongPressAction(uiFactory, wrapped, 7)));
    Label label = uiFactory.createCaptionLabel(localizer.translate("board_common", options.title()));
    label.setAlignment(Align.right);
    Table optionRow = new Table();
    // The row spans 100 + 300 + 20 + 550 + 100 = 1070 units: a right-aligned caption, then the
    // select box.
    optionRow.add(label).width(300).padLeft(100).padRight(20);
    optionRow.add(select).width(550).padRight(100).height(130);
    add(optionRow).prefWidth(pageWidth);
    row().padTop(20);
    // Must run after setItems, since the index refers to the item list. For example, KomiOptions'
    // default KOMI_6_5 is at index 1, so "6.5" is shown first.
    select.setSelectedIndex(indexOf(options, options.defaultValue()));
    return select;
  }

  /**
   * Returns settings with its custom settings string replaced by a rule config built from the
   * current selections; any other mode returns it unchanged. Weiqi defaults give index 1 in each
   * list: a 13x13 board, TERRITORY scoring and komi 6.5. This needs resize to have run so the
   * select fields exist.
   */
  public TwoPlayerBoardGameSettings buildSettings(TwoPlayerBoardGameSettings settings) {
    if (gameMode == SoundManager.WEIQI) {
      settings =
          settings.withCustomSettings(
              new WeiqiRuleConfig(
                      optionAt(weiqiSizeOptions, boardSizeSelect.getSelectedIndex()).toDimension(),
                      optionAt(scoringOptions, scoringSelect.getSelectedIndex()),
                      optionAt(komiOptions, komiSelect.getSelectedIndex()).getKomi())
                  .getCustomSettingsString());
    } else if (gameMode == SoundManager.REVERSI) {
      settings =
          settings.withCustomSettings(
              new ReversiRuleConfig(
                      optionAt(reversiOptions, reversiSizeSelect.getSelectedIndex()).toDimension())
                  .getCustomSettingsString());
    }
    return settings;
  }

  /**
   * A fixed set of choices for one select box. values() and labels() are parallel arrays, and
   * defaultValue() must be one of values() for indexOf to find it. title() and labels() are used
   * as translation keys.
   */
  public interface OptionList<T> {
    T[] values();

    String[] labels();

    T defaultValue();

    String title();
  }

  public static class SideOptions implements OptionList<GameSide> {
    public static final GameSide[] VALUES = {GameSide.FIRST, GameSide.SECOND};

    /**
     * Static, so all instances share it. It is filled once, from the first TimerService passed in,
     * and later instances keep those names.
     */
    public static String[] labels;

    public SideOptions(TimerService timerService) {
      if (labels == null) {
        labels =
            new String[] {
              timerService.sideName(GameSide.FIRST),
              timerService.sideName(GameSide.SECOND)
            };
      }
    }

    @Override
    public GameSide[] values() {
      return VALUES;
    }

    @Override
    public String[] labels() {
      return labels;
    }

    @Override
    public GameSide defaultValue() {
      return GameSide.FIRST;
    }

    @Override
    public String title() {
      return "Your Side";
    }
  }

  /**
   * The default, MEDIUM, is at index 2.
   */
  public static class DifficultyOptions implements OptionList<AIDifficulty> {
    public static final AIDifficulty[] VALUES = {AIDifficulty.VERY_EASY, AIDifficulty.EASY, AIDifficulty.MEDIUM,
        AIDifficulty.HARD, AIDifficulty.EXPERT};

    public static final String[] LABELS = {"Very Easy", "Easy", "Medium", "Hard", "Expert"};

    @Override
    public AIDifficulty[] values() {
      return VALUES;
    }

    @Override
    public String[] labels() {
      return LABELS;
    }

    @Override
    public AIDifficulty defaultValue() {
      return AIDifficulty.MEDIUM;
    }

    @Override
    public String title() {
      return "Difficulty";
    }
  }

  public static class TimerOptions implements OptionList<TimeConstraints> {
    /**
     * Ordered from no limit down to one minute; the default, TIME_30, is at index 1.
     */
    public static final TimeConstraints[] VALUES = {TimeConstraints.NO_TIME, TimeConstraints.TIME_30, TimeConstraints.TIME_15,
        TimeConstraints.TIME_10, TimeConstraints.TIME_5, TimeConstraints.TIME_1};

    public static final String[] LABELS = {"No Time Limit", "30 minutes", "15 minutes", "10 minutes", "5 minutes",
        "1 minute"};

    @Override
    public TimeConstraints[] values() {
      return VALUES;
    }

    @Override
    public String[] labels() {
      return LABELS;
    }

    @Override
    public TimeConstraints defaultValue() {
      return TimeConstraints.TIME_30;
    }

    @Override
    public String title() {
      return "Timer";
    }
  }

  public static class BoardSizeOptions implements OptionList<WeiqiDimension> {
    /**
     * The standard sizes come first and the small 4, 5 and 7 boards last. LABELS follows the same
     * order, and the default DIMENSION_13 is at index 1.
     */
    public static final WeiqiDimension[] VALUES = {WeiqiDimension.DIMENSION_9, WeiqiDimension.DIMENSION_13,
        WeiqiDimension.DIMENSION_15, WeiqiDimension.DIMENSION_19, WeiqiDimension.DIMENSION_4,
        WeiqiDimension.DIMENSION_5, WeiqiDimension.DIMENSION_7};

    public static final String[] LABELS = {"9x9", "13x13", "15x15", "19x19", "4x4", "5x5", "7x7"};

    @Override
    public WeiqiDimension[] values() {
      return VALUES;
    }

    @Override
    public String[] labels() {
      return LABELS;
    }

    @Override
    public WeiqiDimension defaultValue() {
      return WeiqiDimension.DIMENSION_13;
    }

    @Override
    public String title() {
      return "Board Size";
    }
  }

  public static class KomiOptions implements OptionList<WeiqiKomi> {
    /**
     * Not sorted by value. LABELS pairs with these by position; for example, index 3 is KOMI_7
     * with the label "7".
     */
    public static final WeiqiKomi[] VALUES = {WeiqiKomi.KOMI_5_5, WeiqiKomi.KOMI_6_5, WeiqiKomi.KOMI_7_5, WeiqiKomi.KOMI_7,
        WeiqiKomi.KOMI_8, WeiqiKomi.KOMI_0, WeiqiKomi.KOMI_1_5, WeiqiKomi.KOMI_2_5,
        WeiqiKomi.KOMI_10_5, WeiqiKomi.KOMI_15_5};

    public static final String[] LABELS = {"5.5", "6.5", "7.5", "7", "8", "0", "1.5", "2.5", "10.5", "15.5"};

    @Override
    public WeiqiKomi[] values() {
      return VALUES;
    }

    @Override
    public String[] labels() {
      return LABELS;
    }

    @Override
    public WeiqiKomi defaultValue() {
      return WeiqiKomi.KOMI_6_5;
    }

    @Override
    public String title() {
      return "Komi";
    }
  }

  public static class ScoringOptions implements OptionList<WeiqiRuleConfig.WeiqiScoringMethod> {
    /**
     * AREA is labelled "Chinese" and TERRITORY "Japanese"; TERRITORY, at index 1, is the default.
     */
    public static final WeiqiRuleConfig.WeiqiScoringMethod[] VALUES = {
        WeiqiRuleConfig.WeiqiScoringMethod.AREA,
        WeiqiRuleConfig.WeiqiScoringMethod.TERRITORY
    };

    public static final String[] LABELS = {"Chinese", "Japanese"};

    @Override
    public WeiqiRuleConfig.WeiqiScoringMethod[] values() {
      return VALUES;
    }

    @Override
    public String[] labels() {
      return LABELS;
    }

    @Override
    public WeiqiRuleConfig.WeiqiScoringMethod defaultValue() {
      return WeiqiRuleConfig.WeiqiScoringMethod.TERRITORY;
    }

    @Override
    public String title() {
      return "Scoring";
    }
  }

  public static class ReversiSizeOptions implements OptionList<ReversiDimension> {
    /**
     * The default, DIMENSION_8, is at index 1.
     */
    public static final ReversiDimension[] VALUES = {ReversiDimension.DIMENSION_6, ReversiDimension.DIMENSION_8,
        ReversiDimension.DIMENSION_10};

    public static final String[] LABELS = {"6x6", "8x8", "10x10"};

    @Override
    public ReversiDimension[] values() {
      return VALUES;
    }

    @Override
    public String[] labels() {
      return LABELS;
    }

    @Override
    public ReversiDimension defaultValue() {
      return ReversiDimension.DIMENSION_8;
    }

    @Override
    public String title() {
      return "Board Size";
    }
  }
}
