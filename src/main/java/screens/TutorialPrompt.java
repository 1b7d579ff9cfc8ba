package screens;

import game.GameController;

import java.util.Locale;

/**
 * The offer of the tutorial video: who asks, in which language, and the video's address.
 */
public class TutorialPrompt {
    public final GameController controller;
    public final Locale locale;
    public final String videoUrl;

    public TutorialPrompt(GameController controller, Locale locale, String videoUrl) {
        this.controller = controller;
        this.locale = locale;
        this.videoUrl = videoUrl;
    }
}
