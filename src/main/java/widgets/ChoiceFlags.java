/*
 * Plain mutable flags with no logic: compactLayout is static and shared by every instance, while
 * the other two belong to one button.
 */
package widgets;

/**
 * Flags of a ChoiceButton: emphasized draws it in the accent colour, blocking marks a button that
 * closes its screen. compactLayout holds for every button once the compact layout is on.
 */
public class ChoiceFlags {
    public static boolean compactLayout;

    public boolean emphasized;
    public boolean blocking;
}
