package analysis;

/**
 * The engine the analysis screen is given; it holds nothing.
 */
public class Engine {
}
