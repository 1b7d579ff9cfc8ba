/*
 * Looks up a key's text within a named bundle.
 */
package localization;

/**
 * Gives the text a key stands for in the named bundle.
 */
public interface Localizer {
    String translate(String bundle, String key);
}
