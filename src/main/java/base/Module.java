package base;

/**
 * A base module with no bindings.
 */
public class Module {
}
