/*
 * Mutable holder for one Android ProgressDialog, null until a caller assigns it.
 */
package app.ui;

import android.app.ProgressDialog;

public class ProgressHolder {
    public ProgressDialog dialog;

    public ProgressHolder() {
    }
}
