package profile;

/**
 * Stands in for the game-services profile used where no game services exist: always offline.
 */
public class OfflineProfile {
}
