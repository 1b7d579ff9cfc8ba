/*
 * On each run, hands the prompt's videoUrl, read at that moment, to libGDX's Gdx.net.openURI,
 * which the backend must have set up.
 */
package screens;

import com.badlogic.gdx.Gdx;

/**
 * Opens the tutorial video once the player agrees.
 */
public class TutorialVideoAction implements Runnable {
    public final TutorialPrompt prompt;

    public TutorialVideoAction(TutorialPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void run() {
        Gdx.net.openURI(prompt.videoUrl);
    }
}
