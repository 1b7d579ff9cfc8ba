/*
 * Implementers get onFocus when focus arrives and onBlur when it leaves.
 */
package widget;

/**
 * An actor that shows when keyboard or controller focus is on it.
 */
public interface Focusable {
    void onFocus();

    void onBlur();
}
