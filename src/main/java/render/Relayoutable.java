/*
 * A single-method contract for anything that can redo its layout when asked.
 */
package render;

public interface Relayoutable {
    void relayout();
}
