/*
 * Three display operations; the confirm and options dialogs need the stage to draw on.
 */
package dialogs;

import app.ui.MenuGroup;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Shows messages and dialogs over the game.
 */
public interface DialogHost {
    void showMessage(String message);

    void showConfirmDialog(Stage stage, String message, Runnable onConfirm, String title);

    void showOptionsDialog(Stage stage, MenuGroup model);
}
