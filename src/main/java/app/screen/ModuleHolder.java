package app.screen;

/**
 * Empty holder. PaidFlagProvider only requires it to be non-null.
 */
public class ModuleHolder {
}
