package screens;

import com.badlogic.gdx.Gdx;

/**
 * Opens the tutorial video once the player agrees.
 */
public class TutorialVideoAction implements Runnable {
    public final TutorialPrompt request;

    public TutorialVideoAction(TutorialPrompt request) {
        this.request = request;
    }

    @Override
    public void run() {
        Gdx.net.openURI(request.videoUrl);
    }
}
