/*
 * Declares an empty class with no fields or methods; PaidFlagProvider only checks that its
 * instance is non-null.
 */
package app.inject;

public class ModuleHolder {
}
