/*
 * A LabelSource whose text is always the empty string.
 */
package app.core;

public class EmptyLabelSource implements LabelSource {
	@Override
	public String text() {
		return "";
	}
}
