package picking;

/**
 * A choice put to the player on a panel of tiles.
 */
public interface Picker {
}
