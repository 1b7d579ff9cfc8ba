/*
 * Preloads, finishes loading and plays sounds identified by file path.
 */
package app.sound;

public interface SoundPlayer {

	public void finishLoading();

	public void preload(String path);

	public boolean play(String path);

}
