package game;

/**
 * The screens' controller (the board stage implements it).
 */
public interface GameController {
}
