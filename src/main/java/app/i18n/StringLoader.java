/*
 * Resolves the name as an internal asset file. libGDX's I18NBundle picks the closest locale
 * variant and falls back to the base file.
 */
package app.i18n;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

/**
 * Loads a bundle of the assets ({@code <name>.properties}, or a locale's variant of it).
 */
public class StringLoader {
    public I18NBundle load(String name, Locale locale) {
        return I18NBundle.createBundle(Gdx.files.internal(name), locale);
    }
}
