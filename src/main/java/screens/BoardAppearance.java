package screens;

/**
 * A type the board stage names; it holds nothing.
 */
public class BoardAppearance {
}
