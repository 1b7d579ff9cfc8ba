/*
 * A source of one text string.
 */
package app.core;

public interface LabelSource {
	String text();
}
