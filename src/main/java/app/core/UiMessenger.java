/*
 * Implements DialogHost by posting each request as a task to the activity's UI thread, so callers
 * on any thread can show toasts, confirmation dialogs and option menus. The tasks read back this
 * object's activity and executor, and button actions are sent to the executor.
 */
package app.core;

import android.app.Activity;

import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.concurrent.Executor;

import dialogs.DialogHost;
import app.ui.MenuGroup;

public class UiMessenger implements DialogHost {
    public final Activity activity;
    public final Executor executor;

    public UiMessenger(Activity activity, Executor executor) {
        this.activity = activity;
        this.executor = executor;
    }

    @Override
    public void showMessage(String message) {
        this.activity.runOnUiThread(new ToastTask(this, message, 5));
    }

    @Override
    public void showConfirmDialog(Stage stage, String message, Runnable onConfirm, String title) {
        // ConfirmDialogTask takes title before message, which is the reverse of this method's
        // parameter order.
        this.activity.runOnUiThread(new ConfirmDialogTask(this, title, message, onConfirm));
    }

    @Override
    public void showOptionsDialog(Stage stage, MenuGroup model) {
        this.activity.runOnUiThread(new OptionsDialogTask(this, model, 6));
    }
}
