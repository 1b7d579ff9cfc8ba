/*
 * A one-method conversion from a value of one type to another.
 */
package common;

/**
 * Turns one value into another.
 */
public interface Mapper<F, T> {
    T apply(F value);
}
