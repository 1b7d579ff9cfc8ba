package app.inject;

/**
 * A module of the game component. It has no state.
 */
public class ModuleHolder {
}
