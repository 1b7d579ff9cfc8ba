/*
 * Builds a UiFactory with no Android host, replacing libGDX's globals with proxies, then checks
 * the widgets it makes. It covers styles and fonts, attaching a widget made before the stage
 * exists, clicks running actions, inactive buttons ignoring clicks, click events on the state bus
 * and recoloring on a theme change. The static setup runs once before the test. It installs a GL
 * that answers every query with fixed values, an 800x480 graphics object, an Android application
 * and files read from the class path or src/main/assets. The factory is built with synchronous
 * buses, so every handler runs inside post.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import app.core.EntityPredicate;
import app.inject.ModuleHolder;
import app.inject.ProviderFactory;
import assets.AssetStore;
import assets.Overlay;
import cache.SimpleCache;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.SharedLibraryLoader;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import events.Event;
import events.EventBus;
import events.EventSource;
import events.EventType;
import events.ExecutorEventBus;
import events.Subscription;
import events.ThemeChanged;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import logging.LoggerFactory;
import org.junit.BeforeClass;
import org.junit.Test;
import screens.BaseBoardStage;
import theming.LocalScreen;
import theming.ThemeColors;
import typography.FontSet;
import widgets.ChoiceButton;
import widgets.MenuItem;

public class UiFactoryTest {
  @SuppressWarnings("unchecked")
  static <T> T fake(Class<T> type, java.lang.reflect.InvocationHandler h) {
    // hashCode and equals are answered by identity so proxies behave as distinct keys in
    // hash-based collections; every other call goes to h.
    return (T) Proxy.newProxyInstance(UiFactoryTest.class.getClassLoader(), new Class<?>[] {type},
        (p, m, a) -> m.getName().equals("hashCode") ? (Object) System.identityHashCode(p)
            : m.getName().equals("equals") ? (Object) (p == a[0]) : h.invoke(p, m, a));
  }

  /** The host's part: a GL that draws nothing, an 800x480 screen, files from the class path and assets. */
  @BeforeClass
  public static void host() {
    // The native gdx library has to be loaded before libGDX classes that call into it are used.
    new SharedLibraryLoader().load("gdx");
    Gdx.gl = Gdx.gl20 = fake(GL20.class, (p, m, a) -> {
      // For glGet calls that take an IntBuffer third argument, 1 is written at index 0, so code
      // reading a queried value gets 1 rather than 0.
      if (m.getName().startsWith("glGet") && a != null && a.length > 2 && a[2] instanceof IntBuffer) ((IntBuffer) a[2]).put(0, 1);
      Class<?> r = m.getReturnType();
      // Defaults by return type: int gives 1, boolean false, float 0, String empty, and any other
      // type null.
      return r == int.class ? 1 : r == boolean.class ? false : r == float.class ? 0f : r == String.class ? "" : null;
    });
    Gdx.graphics = fake(Graphics.class, (p, m, a) -> {
      Class<?> r = m.getReturnType();
      // int getters with Height in their name give 480 and all other int getters give 800,
      // matching the 800x480 screen.
      return r == int.class ? (m.getName().contains("Height") ? 480 : 800) : r == float.class ? 0f : r == boolean.class ? false : r == long.class ? 0L : null;
    });
    Gdx.app = fake(Application.class, (p, m, a) -> m.getName().equals("getType") ? Application.ApplicationType.Android
        : m.getReturnType() == int.class ? 0 : m.getReturnType() == long.class ? 0L : null);
    Gdx.files = fake(Files.class, (p, m, a) -> {
      String path = (String) a[0];
      // The anonymous subclass reaches FileHandle's protected constructor; every other files
      // method maps its first argument under src/main/assets, so it must be called with a String
      // path.
      return m.getName().equals("classpath") ? new FileHandle(path, Files.FileType.Classpath) { }
          : new FileHandle(new File("src/main/assets", path));
    });
  }

  @Test
  public void buildsStyledWidgetsWhoseClickRunsTheAction() {
    EventBus<EventSource> eventBus = new ExecutorEventBus<>(Runnable::run);
    EventBus<Event> stateBus = new ExecutorEventBus<>(Runnable::run);
    SimpleCache<Stage> stageCache = new SimpleCache<>();
    List<EventType> clicks = new ArrayList<>();
    stateBus.subscribe(new Subscription(EntityPredicate.STANDARD, e -> clicks.add(e.getType())));
    // The one-element array lets MenuItem's supplier return the factory, which only exists once
    // the constructor returns; it is filled in below.
    UiFactory[] self = new UiFactory[1];
    UiFactory ui = new UiFactory(new LoggerFactory(), new FontSet(), new AssetManager(), eventBus,
        new AssetStore(false, false, false, false, false, true), stateBus, new UiHelper(),
        new LocalScreen(ThemeColors.standard()),
        new MenuItem(LoggerFactory::new, () -> stateBus, AssetManager::new, () -> self[0], () -> eventBus),
        new Overlay(false), new ProviderFactory(new ModuleHolder()), stageCache);
    self[0] = ui;

    int[] runs = {0};
    // An array counter, since the lambda cannot change a local int.
    ChoiceButton button = ui.createPrimaryButton("New Game", () -> runs[0]++);
    Label label = ui.createBodyLabel("Sente");
    // Primary buttons take the accent style.
    assertSame(ui.accentButtonStyle, button.getStyle());
    assertNotNull(button.getStyle().font);
    assertNotNull(label.getStyle().font);
    assertNotNull(ui.wrapInScrollPane(label).getStyle());
    assertNotNull(ui.createIconWidget(64, 'A', () -> { }));

    // Made before the stage exists: added once the stage is there.
    BaseBoardStage stage = new BaseBoardStage(new ScreenViewport());
    stage.getViewport().update(800, 480, true);
    ui.addActor(button);
    stageCache.set(stage);
    // The button was added while the cache was empty; setting the stage attaches it then.
    assertSame(stage, button.getStage());

    button.setBounds(100, 100, 200, 60);
    // Touches use screen coordinates with y down, so 480 - 130 lands at stage y 130; with x 200,
    // that is inside bounds 100..300 by 100..160.
    stage.touchDown(200, 480 - 130, 0, 0);
    stage.touchUp(200, 480 - 130, 0, 0);
    assertEquals(1, runs[0]);
    button.setActive(false);
    stage.touchDown(200, 480 - 130, 0, 0);
    stage.touchUp(200, 480 - 130, 0, 0);
    // After setActive(false), the same click no longer runs the action.
    assertEquals(1, runs[0]);
    // Only the active click posted UI_CLICK on the state bus.
    assertEquals(List.of(EventType.UI_CLICK), clicks);

    ui.theme.colors = new ThemeColors(ThemeColors.standard().title, ThemeColors.standard().icon,
        new ThemeColors.Entry(0x00ff00ff, 0), new ThemeColors.Entry(0xff0000ff, 0),
        ThemeColors.standard().disabledButton, ThemeColors.standard().checkBox, ThemeColors.standard().label);
    stateBus.post(new ThemeChanged());
    // After ThemeChanged, the button takes the colour passed as the second custom Entry.
    assertEquals(0xff0000ff, com.badlogic.gdx.graphics.Color.rgba8888(button.getColor()));
    // act and draw run against the fake GL with the new colours and must not throw.
    stage.act();
    stage.draw();
  }
}
