/*
 * Single-method contract for handing off a Runnable to be run. ShopController receives one as its
 * dispatcher.
 */
package app.core;

public interface TaskRunner {
    void execute(Runnable runnable);
}
