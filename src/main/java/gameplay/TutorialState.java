package gameplay;

/**
 * The state of a tutorial.
 */
public interface TutorialState {
}
