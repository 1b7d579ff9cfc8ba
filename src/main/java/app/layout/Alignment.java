/*
 * Selects which anchor point of a box LayoutOffsetCalculator lines up on one axis.
 */
package app.layout;

public enum Alignment {
    LEADING,
    MID,
    TRAILING
}
