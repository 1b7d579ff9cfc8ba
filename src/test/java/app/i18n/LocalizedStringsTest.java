/*
 * Serves Gdx.files from the source assets folder through a proxy, then builds LocalizedStrings for
 * the board_common bundle under Locale.FRANCE and reads three keys. Each expected translation
 * equals its key text.
 */
package app.i18n;

import static org.junit.Assert.assertEquals;

import app.resources.BundleList;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.google.common.collect.ImmutableList;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Locale;
import localization.Localizer;
import org.junit.Test;

public class LocalizedStringsTest {
  @Test
  public void answersTheBoardBundleKeysFromTheAssets() {
    // The host's part: internal files are the app's assets.
    Gdx.files = (Files) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Files.class},
        (p, m, a) -> new FileHandle(new File("src/main/assets", (String) a[0])));
    Localizer strings = new LocalizedStrings(
        new BundleList(ImmutableList.of("board_common"), null), new StringLoader(), Locale.FRANCE);
    assertEquals("Need another undo?", strings.translate("board_common", "Need another undo?"));
    assertEquals("No Time Limit", strings.translate("board_common", "No Time Limit"));
    assertEquals("Sente", strings.translate("board_common", "Sente"));
  }
}
