package screen;

/**
 * A module of the game component. It has no state.
 */
public class ScreenModule {
}
