/*
 * Runs one deferred action chosen by mode, on a payload whose type depends on the mode. Mode 0
 * removes the ad views on the UI thread, 1 posts ActionEvent(10) on the shop's bus, 2 starts the
 * current challenge, 3 runs the payload as a Runnable, 4 starts a new game, 5 asks whether to
 * watch a tutorial video, and any other mode reloads the saved game. A payload of the wrong type
 * makes the cast throw ClassCastException.
 */
package app.launcher;

import com.rensalix.AndroidLauncher;

import app.core.ShopController;

import challenges.ChallengeLauncher;

import game.GameController;

import events.ActionEvent;

import java.util.Objects;

import persistence.PersistenceHelper;

import app.storage.SaveStore;

import app.screen.MainScreen;
import screens.TutorialPrompt;
import screens.TutorialVideoAction;

public final class DeferredTask implements Runnable {
  public final int mode;
  public final Object payload;

  public DeferredTask(Object payload, int mode) {
    this.mode = mode;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        AndroidLauncher.LaunchController launcher = (AndroidLauncher.LaunchController) payload;
        // Fails with NullPointerException before the activity is touched if no launcher was given.
        Objects.requireNonNull(launcher);
        try {
          // AdViewTask mode 0 takes its remove path; a RuntimeException thrown by the post is
          // discarded below.
          launcher.activity.runOnUiThread(new AdViewTask(launcher, 0));
        } catch (RuntimeException e) {
          e.getMessage();
        }
        break;
      case 1:
        ((ShopController) payload).eventBus.post(new ActionEvent(10));
        break;
      case 2:
        ChallengeLauncher challengeLauncher = (ChallengeLauncher) payload;
        // ActionEvent(1) is posted before the game starts, so bus listeners see it first.
        challengeLauncher.owner.eventBus.post(new ActionEvent(1));
        challengeLauncher.owner.gameStarter.obtain()
            .start(challengeLauncher.owner.settingsFactory.obtain()
                .withCustomSettings("currentchallenge"));
        break;
      case 3:
        ((Runnable) payload).run();
        break;
      case 4:
        ((MainScreen) payload).game.newGame();
        break;
      case 5:
        TutorialPrompt prompt = (TutorialPrompt) payload;
        GameController controller = prompt.controller;

        String videoMessage = "Would you like to watch a tutorial video on Youtube?";
        // Only the language code is matched, so a "fr_CA" locale gets the French text, and
        // unlisted languages such as "ja" keep the English default.
        switch(prompt.locale.getLanguage()) {
          case "fr":
            // French
            videoMessage ="Souhaitez-vous regarder une vidéo tutorielle sur YouTube?";
            break;
          case "de":
            // German
            videoMessage ="Möchten Sie ein Tutorial-Video auf YouTube ansehen?";
            break;
          case "it":
            // Italian
            videoMessage ="Vuoi guardare un video tutorial su YouTube?";
            break;
          case "ru":
            // Russian
            videoMessage ="Хотите посмотреть учебное видео на YouTube?";
            break;
          case "zh":
            // Simplified Chinese
            videoMessage ="您想在YouTube上观看教程视频吗？";
            break;
          case "ko":
            // Korean
            videoMessage ="YouTube에서 튜토리얼 동영상을 보고 싶으세요?";
            break;
          case "es":
            // Spanish
            videoMessage ="¿Te gustaría ver un video tutorial en YouTube?";
            break;
          case "th":
            // Thai
            videoMessage ="คุณต้องการดูวิดีโอสอนบน YouTube หรือไม่?";
            break;
          case "vi":
            // Vietnamese
            videoMessage ="Bạn có muốn xem video hướng dẫn trên YouTube không?";
            break;
        }
        // The TutorialVideoAction receives the whole prompt for when the user confirms.
        controller.showConfirmDialog(videoMessage, new TutorialVideoAction(prompt));
        break;
      default:
        SaveStore savedGame = (SaveStore) this.payload;
        // Replaces the store's data with whatever is loaded under the "savedGame" key from its
        // files.
        savedGame.data = PersistenceHelper.load(savedGame.files, "savedGame");
    }

  }
}
