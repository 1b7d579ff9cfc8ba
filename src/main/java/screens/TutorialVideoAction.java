package screens;

import com.badlogic.gdx.Gdx;

/**
 * The tutorial prompt's yes: opens the video.
 */
public final class TutorialVideoAction implements Runnable {
    public final TutorialPrompt request;

    public TutorialVideoAction(TutorialPrompt request) {
        this.request = request;
    }

    @Override
    public void run() {
        Gdx.net.openURI(request.videoUrl);
    }
}
