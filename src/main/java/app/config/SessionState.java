/*
 * Wraps the share service. isAvailable only checks that a service was given, and share passes its
 * arguments to the service in a different order, with two nulls between them.
 */
package app.config;

import services.ShareService;

/**
 * The shop's share entry: shares the app through the share service and runs the callback once the
 * share sheet was shown.
 */
public class SessionState {
    public final ShareService shareService;

    public SessionState(ShareService shareService) {
        this.shareService = shareService;
    }

    public boolean isAvailable() {
        return shareService != null;
    }

    /**
     * Throws NullPointerException when there is no service, so callers check isAvailable first.
     */
    public void share(long contentId, String filePath, String subject, Runnable onShared) {
        shareService.share(filePath, subject, contentId, null, null, onShared);
    }
}
