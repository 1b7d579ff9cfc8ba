package app.provider;

/**
 * The module that binds the Android context. It has no state.
 */
public class ContextHolder {
}
