/*
 * Drives the whole app inside a JVM test. launch builds AndroidLauncher through its lifecycle and
 * takes the GameComponent from its launch state. show swaps in a GL proxy, writes the surface size
 * into libGDX's AndroidGraphics by reflection and runs the listener's first frame. step turns one
 * line of text into a dialog click or into touch and key events on Gdx.input's processor, then
 * renders, drains the executor and main looper with settle, and renders again. screen and android
 * read the scene2d tree and the Android layer back as text. show must run before step, tap, piece,
 * stage, screen or relaunch, because listener stays null until then.
 */
package com.rensalix;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import actors.CellActor;

import app.core.GameApplication;
import app.core.GameComponent;

import board.BoardActor;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.rensalix.serializable.tile.Cell;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app as a user starts it, under Robolectric: AndroidLauncher built through its lifecycle, then
 * the GL surface's part done by hand (a GL that draws nothing; the listener's create, resize and
 * render), taps and keys fed to the listener's input, and the current screen read back.
 */
public final class GameHost {
  public ActivityController<AndroidLauncher> controller;
  public AndroidLauncher activity;
  public GameComponent component;
  public ApplicationListener listener;
  /**
   * Kept from the last show so relaunch can lay out the new surface at the same size; both stay 0
   * until show runs.
   */
  private int width;
  private int height;
  /**
   * The latest toast android() has already reported, compared by identity so each toast appears
   * once in its output.
   */
  private Toast toastShown;

  private GameHost(ActivityController<AndroidLauncher> controller) {
    attach(controller);
  }

  /**
   * Shared by the constructor and relaunch, so after a relaunch the public fields point at the new
   * activity and its component.
   */
  private void attach(ActivityController<AndroidLauncher> controller) {
    this.controller = controller;
    this.activity = controller.get();
    this.component = (GameComponent) activity.launchState.appComponent;
  }

  /** Starts AndroidLauncher from the home screen. */
  public static GameHost launch() {
    return launch(new Intent(Intent.ACTION_MAIN));
  }

  /** Starts AndroidLauncher with the given intent: create, start, resume, visible. */
  public static GameHost launch(Intent intent) {
    return new GameHost(build(intent)).settle();
  }

  private static ActivityController<AndroidLauncher> build(Intent intent) {
    intent.setClassName("com.rensalix.shogi", AndroidLauncher.class.getName());
    return Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
  }

  /**
   * Closes the app as a user does (pause, stop, destroy) and starts it again from the home screen
   * in the same device state (preferences and files kept), the GL part included: the GL thread
   * gives the pause to the listener.
   */
  public GameHost relaunch() {
    // No GL thread runs here, so the pause it would pass on is given to the listener by hand,
    // before the activity pauses; a relaunch before any show throws NullPointerException here.
    listener.pause();
    controller.pause().stop().destroy();
    attach(build(new Intent(Intent.ACTION_MAIN)));
    settle();
    return show(width, height);
  }

  /** Runs what the executor and the main looper have queued until both are quiet. */
  public GameHost settle() {
    // The executor provider must give a ThreadPoolExecutor, or this cast throws
    // ClassCastException; its task counts tell idle from busy.
    ThreadPoolExecutor pool = (ThreadPoolExecutor) component.executorProvider.get();
    // A task a worker has taken from the queue but not yet started counts nowhere for a moment,
    // so only two quiet looks in a row, a few milliseconds apart, count as quiet.
    int quiet = 0;
    // Bounded at 200 rounds of about 5 ms, so work that never goes quiet makes settle return after
    // roughly a second plus the work's own time, with no error.
    for (int round = 0; round < 200; round++) {
      // Runs every main-looper message due now, including those a pool task posted since the last
      // round.
      shadowOf(Looper.getMainLooper()).idle();
      quiet = pool.getCompletedTaskCount() == pool.getTaskCount()
          && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
      if (quiet == 2)
        return this;
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        // Restores the interrupt flag and returns at once, possibly before everything has run.
        Thread.currentThread().interrupt();
        return this;
      }
    }
    return this;
  }

  /**
   * The app started and on the game screen: {@link #show}, then, when the first start shows the
   * tutorial, its own Back, as a user leaves it.
   */
  public GameHost startGame(int width, int height) {
    show(width, height);
    // Only the screen left by show's first frame is checked; "Back" goes through step, so a
    // showing dialog with a Back button would take that tap first.
    if (((GameApplication) listener).stage.getScreen() instanceof app.screen.PlaylistScreen)
      step("Back");
    return this;
  }

  /** The GL surface's part: a GL that draws nothing, then create, resize and a first render. */
  public GameHost show(int width, int height) {
    this.width = width;
    this.height = height;
    // One proxy behind both fields, in place before create, which may build shaders and textures.
    Gdx.gl = Gdx.gl20 = nullGl();
    // Written before create and resize, so Gdx.graphics reports this size from the first call on.
    surfaceSize(width, height);
    listener = component.applicationProvider.get();
    listener.create();
    listener.resize(width, height);
    listener.render();
    settle();
    return this;
  }

  /**
   * One step of input, then a frame: "x,y" taps that screen point (origin top left), "key:NAME"
   * presses a libGDX key (BACK, ENTER, ...), "drag:x0,y0,x1,y1" drags a finger from one point to
   * the other (a list scrolls), "relaunch" closes the app and starts it again, any
   * other text taps the showing Android dialog's button or list item, or the label or button
   * showing it, or chooses that entry of a select box on the screen (the box opens its list, then
   * the entry is tapped).
   */
  public GameHost step(String step) {
    if (step.equals("relaunch"))
      return relaunch();
    // Any text is first offered to a showing dialog, even coordinates or a key; when nothing there
    // matches, the input goes on to the game under the dialog.
    if (answerDialog(step))
      return settle();
    InputProcessor input = Gdx.input.getInputProcessor();
    // Taps, drags and keys are never looked up as entries; other text matching an entry of a
    // visible box is chosen through the box, even when a label with that text is also on screen.
    SelectBox<?> box = step.contains(",") || step.startsWith("key:") ? null : selectBoxWith(stage().getRoot(), step);
    if (box != null) {
      // The tap runs a whole step with its renders and settle, so the list is open and laid out
      // before it is measured.
      tap(box);
      com.badlogic.gdx.scenes.scene2d.ui.List<?> list = box.getScrollPane().getList();
      int index = entryOf(box, step);
      Drawable background = list.getStyle().background;
      float top = background == null ? 0 : background.getTopHeight();
      // List-local y grows upwards, so entries count down from the top edge below the background's
      // top padding: for a list 120 high, no background and items 40 high, entry 1's middle is at
      // y = 120 - 1.5 * 40 = 60.
      Vector2 point = stage().stageToScreenCoordinates(list.localToStageCoordinates(
          new Vector2(list.getWidth() / 2, list.getHeight() - top - (index + 0.5f) * list.getItemHeight())));
      return step((int) point.x + "," + (int) point.y);
    }
    if (step.startsWith("drag:")) {
      // Needs four comma-separated numbers after "drag:"; fewer throw
      // ArrayIndexOutOfBoundsException, non-numbers NumberFormatException.
      String[] xy = step.substring(5).split(",");
      float x0 = Float.parseFloat(xy[0].trim()), y0 = Float.parseFloat(xy[1].trim());
      float x1 = Float.parseFloat(xy[2].trim()), y1 = Float.parseFloat(xy[3].trim());
      input.touchDown((int) x0, (int) y0, 0, Input.Buttons.LEFT);
      // Ten evenly spaced moves ending on the end point: from 0,0 to 100,50 the first goes to 10,5
      // and the tenth to 100,50, where the finger then lifts.
      for (int i = 1; i <= 10; i++)
        input.touchDragged((int) (x0 + (x1 - x0) * i / 10), (int) (y0 + (y1 - y0) * i / 10), 0);
      input.touchUp((int) x1, (int) y1, 0, Input.Buttons.LEFT);
      // The list follows the finger over the frames that pass: a second of frames 1/60 s apart.
      frameTime(1 / 60f);
      for (int i = 0; i < 60; i++)
        listener.render();
      // Back to zero, so the renders that end this and later steps let no time pass.
      frameTime(0);
    } else if (step.startsWith("key:")) {
      int key;
      try {
        // The name is upper-cased and looked up among Input.Keys' public static int fields, so
        // "key:back" gives BACK; an unknown name throws IllegalArgumentException.
        key = Input.Keys.class.getField(step.substring(4).trim().toUpperCase()).getInt(null);
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("No key " + step, e);
      }
      // The stage drops a key that comes within 150 ms of the last one it handled, as a person's
      // presses never do.
      try {
        Thread.sleep(160);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      input.keyDown(key);
      input.keyUp(key);
    } else {
      // Only two unsigned integers count as coordinates; "-5,3" or "1.5,2" are searched for as
      // text and throw IllegalArgumentException listing the screen.
      Vector2 point = step.matches("\\s*\\d+\\s*,\\s*\\d+\\s*") ? point(step) : find(step);
      input.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
      input.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
    }
    // The first frame acts on the input and may start background work; settle finishes it and the
    // second frame draws what it changed, so screen() after a step sees the results.
    listener.render();
    settle();
    listener.render();
    return this;
  }

  /** The Android dialog on screen, or null. */
  public static AlertDialog dialog() {
    // Only the most recently created dialog is looked at; one still showing behind it is not seen,
    // and a dismissed latest dialog gives null.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    return dialog != null && dialog.isShowing() ? dialog : null;
  }

  /**
   * The order in which answerDialog tries buttons and android() prints them; when two buttons
   * share a text the neutral one wins, then the negative.
   */
  private static final int[] BUTTONS = {
      DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};

  /** Taps the showing dialog's button or list item with that text; false when none shows it. */
  private static boolean answerDialog(String text) {
    AlertDialog dialog = dialog();
    if (dialog == null)
      return false;
    for (int which : BUTTONS) {
      android.widget.Button button = dialog.getButton(which);
      if (button != null && button.getVisibility() == View.VISIBLE && text.contentEquals(button.getText())) {
        button.performClick();
        return true;
      }
    }
    CharSequence[] items = items(dialog);
    // Items match by exact text; with duplicates the first index is clicked.
    for (int i = 0; items != null && i < items.length; i++)
      if (text.contentEquals(items[i])) {
        shadowOf(dialog).clickOnItem(i);
        return true;
      }
    return false;
  }

  /** The dialog's list items, or null when it has no list. */
  private static CharSequence[] items(AlertDialog dialog) {
    return dialog.getListView() == null || dialog.getListView().getAdapter() == null ? null : shadowOf(dialog).getItems();
  }

  /**
   * What Android shows over the game since the last look: the showing dialog (title, message, list
   * items and buttons), a toast that has appeared, the activities the app has started, and the
   * activity's finishing.
   */
  public String android() {
    StringBuilder out = new StringBuilder();
    AlertDialog dialog = dialog();
    if (dialog != null) {
      out.append("  dialog");
      for (CharSequence text : new CharSequence[] {shadowOf(dialog).getTitle(), shadowOf(dialog).getMessage()})
        if (text != null && text.length() > 0)
          out.append(" \"").append(text).append('"');
      CharSequence[] items = items(dialog);
      if (items != null)
        out.append(' ').append(java.util.Arrays.toString(items));
      for (int which : BUTTONS) {
        android.widget.Button button = dialog.getButton(which);
        if (button != null && button.getVisibility() == View.VISIBLE)
          out.append(" [").append(button.getText()).append(']');
      }
      out.append('\n');
    }
    Toast toast = ShadowToast.getLatestToast();
    // Identity, not text: a new toast repeating the last text is still reported, while one toast
    // is reported only by the first call that sees it.
    if (toast != null && toast != toastShown)
      out.append("  toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
    toastShown = toast;
    // getNextStartedActivity removes each intent it returns, so every started activity is reported
    // once, in the order started.
    for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
      out.append("  started ").append(shortAction(started));
      // A chooser wraps the intent it offers under EXTRA_INTENT; both actions are printed, and
      // type, data and text come from the wrapped one.
      Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
      if (inner != null)
        out.append(": ").append(shortAction(inner));
      Intent sent = inner == null ? started : inner;
      if (sent.getType() != null)
        out.append(' ').append(sent.getType());
      if (sent.getData() != null)
        out.append(' ').append(sent.getData());
      if (sent.getStringExtra(Intent.EXTRA_TEXT) != null)
        out.append(" \"").append(sent.getStringExtra(Intent.EXTRA_TEXT)).append('"');
      out.append('\n');
    }
    // Unlike toasts and started activities, this line repeats on every call once the activity is
    // finishing.
    if (activity.isFinishing())
      out.append("  activity finished\n");
    return out.toString();
  }

  private static String shortAction(Intent intent) {
    // A missing action prints as "null"; otherwise only the part after the last dot, so
    // "android.intent.action.SEND" gives "SEND".
    String action = String.valueOf(intent.getAction());
    return action.equals(Intent.ACTION_CHOOSER) ? "ACTION_CHOOSER" : action.substring(action.lastIndexOf('.') + 1);
  }

  /** The select box on screen that lists that entry, or null. */
  private static SelectBox<?> selectBoxWith(Actor actor, String text) {
    if (!actor.isVisible())
      return null;
    // Depth first in child order, and a hidden actor hides its whole subtree, so the first visible
    // box in drawing order wins.
    if (actor instanceof SelectBox && entryOf((SelectBox<?>) actor, text) >= 0)
      return (SelectBox<?>) actor;
    if (actor instanceof Group)
      for (Actor child : ((Group) actor).getChildren()) {
        SelectBox<?> found = selectBoxWith(child, text);
        if (found != null)
          return found;
      }
    return null;
  }

  /** The index of the select box's entry that shows that text, or -1. */
  private static int entryOf(SelectBox<?> box, String text) {
    for (int i = 0; i < box.getItems().size; i++)
      if (text.equals(String.valueOf(box.getItems().get(i))))
        return i;
    return -1;
  }

  /** Taps the middle of the actor. */
  public GameHost tap(Actor actor) {
    Vector2 point = centre(actor);
    return step((int) point.x + "," + (int) point.y);
  }

  /** Taps the board's cell in that row and column. */
  public GameHost tapCell(int row, int column) {
    return tap(cell(row, column));
  }

  /** What the board's cell in that row and column shows: its image's name, or "." when empty. */
  public String piece(int row, int column) {
    CellActor cell = cell(row, column);
    return cell.isVisible() ? cell.getName() : ".";
  }

  private CellActor cell(int row, int column) {
    return ((BoardActor<?, ?, ?>) ((GameApplication) listener).stage.board).cells.get(Cell.of(row, column));
  }

  /** The middle of the actor, in screen coordinates. */
  private Vector2 centre(Actor actor) {
    // Local middle to stage coordinates, then to screen coordinates with the origin at the top
    // left, the system step's taps use.
    return stage().stageToScreenCoordinates(
        actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
  }

  /** The stage on screen. */
  public Stage stage() {
    return ((GameApplication) listener).getStage();
  }

  /** What the current screen shows: its labels, buttons and images, in drawing order. */
  public String screen() {
    StringBuilder out = new StringBuilder("screen of " + listener.getClass().getSimpleName() + ":\n");
    int before = out.length();
    describe(stage().getRoot(), out);
    if (out.length() == before)
      out.append("  (nothing)\n");
    return out.toString();
  }

  private static void describe(Actor actor, StringBuilder out) {
    if (!actor.isVisible())
      return;
    // TextButton is tested before Button because it is one; each button returns early so its own
    // labels are not listed twice.
    if (actor instanceof TextButton) {
      out.append("  button \"").append(((TextButton) actor).getText()).append("\"\n");
      return;
    }
    if (actor instanceof Button) {
      Label label = firstLabel((Button) actor);
      // A button without any label falls back to its actor name, printed as "null" when it has
      // none.
      out.append("  button \"").append(label == null ? actor.getName() : label.getText()).append("\"\n");
      return;
    }
    if (actor instanceof SelectBox) {
      out.append("  select \"").append(((SelectBox<?>) actor).getSelected()).append("\" of ")
          .append(((SelectBox<?>) actor).getItems()).append('\n');
      return;
    }
    if (actor instanceof Label)
      out.append("  label \"").append(((Label) actor).getText()).append("\"\n");
    else if (actor instanceof Image)
      out.append("  image").append(actor.getName() == null ? "" : " " + actor.getName()).append('\n');
    if (actor instanceof Group)
      for (Actor child : ((Group) actor).getChildren())
        describe(child, out);
  }

  private static Label firstLabel(Group group) {
    for (Actor child : group.getChildren()) {
      // Depth first in child order: a label inside an earlier child group wins over a later direct
      // child, and visibility is not checked.
      if (child instanceof Label)
        return (Label) child;
      if (child instanceof Group) {
        Label label = firstLabel((Group) child);
        if (label != null)
          return label;
      }
    }
    return null;
  }

  private static Vector2 point(String step) {
    String[] xy = step.split(",");
    return new Vector2(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
  }

  private Vector2 find(String text) {
    Actor actor = find(stage().getRoot(), text.trim());
    if (actor == null)
      throw new IllegalArgumentException("Nothing on screen shows \"" + text + "\"\n" + screen());
    return centre(actor);
  }

  private static Actor find(Actor actor, String text) {
    if (!actor.isVisible())
      return null;
    // A TextButton's own label is its child, so matching the button first makes the tap land on
    // the button's middle.
    if (actor instanceof TextButton && text.equals(((TextButton) actor).getText().toString()))
      return actor;
    // A label directly inside a button is replaced by that button; a label deeper inside one is
    // tapped where it is.
    if (actor instanceof Label && text.contentEquals(((Label) actor).getText()))
      return actor.getParent() instanceof Button ? actor.getParent() : actor;
    if (actor instanceof Group)
      for (Actor child : ((Group) actor).getChildren()) {
        Actor found = find(child, text);
        if (found != null)
          return found;
      }
    return null;
  }

  /** The time since the last frame that the GL surface reports, which it sets at each frame. */
  private static void frameTime(float seconds) {
    graphicsField("deltaTime", seconds);
  }

  /** The size the GL surface reports, which the surface sets when it is laid out. */
  private static void surfaceSize(int width, int height) {
    graphicsField("width", width);
    graphicsField("height", height);
  }

  /** Sets a value the GL surface keeps on libGDX's graphics. */
  private static void graphicsField(String name, Object value) {
    try {
      // A missing field becomes IllegalStateException, while a Gdx.graphics that is not an
      // AndroidGraphics makes set throw IllegalArgumentException unwrapped.
      java.lang.reflect.Field field = AndroidGraphics.class.getDeclaredField(name);
      field.setAccessible(true);
      field.set(Gdx.graphics, value);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** A GL 2.0 that draws nothing: defaults everywhere, shaders compile and programs link. */
  public static GL20 nullGl() {
    return (GL20) Proxy.newProxyInstance(GameHost.class.getClassLoader(), new Class<?>[] {GL20.class},
        (proxy, method, args) -> {
          String name = method.getName();
          // The third argument receives the queried value; writing 1 there whatever was asked
          // makes compile and link status read as GL_TRUE, so shader code takes its success path.
          if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer)
            ((IntBuffer) args[2]).put(0, 1);
          Class<?> type = method.getReturnType();
          // Every int answer is 1, so handles from calls such as glCreateShader or glGenTexture
          // are never 0, the value GL uses for failure.
          if (type == int.class)
            return 1;
          if (type == boolean.class)
            return false;
          if (type == float.class)
            return 0f;
          if (type == String.class)
            return "";
          return null;
        });
  }
}
