/*
 * A marker interface with no members; ThreadLocalProvider implements it.
 */
package app.inject;

public interface Holder<E> {
}
