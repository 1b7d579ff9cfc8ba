package screens;

/**
 * The clock formatter the analysis screen is given; it holds nothing.
 */
public class ClockFormatter {
}
