/*
 * Gets each key press and release by keycode; only presses answer with a boolean.
 */
package input;

/**
 * Sees keys before the board stage handles them.
 */
public interface KeyInterceptor {
    boolean onKeyDown(int keycode);

    void onKeyUp(int keycode);
}
