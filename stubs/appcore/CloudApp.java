package appcore;

/**
 * Stands in for the Firebase app: the one default app and the components it hands out (in-app
 * messaging, dynamic links, remote config). Nothing is sent anywhere.
 */
public class CloudApp {
    private static CloudApp instance;

    public final Components components = new Components();
    public boolean deleted;

    /**
     * Made on first call; FirebaseApp.getInstance throws before initialization.
     */
    public static synchronized CloudApp getInstance() {
        if (instance == null)
            instance = new CloudApp();
        return instance;
    }

    public void checkNotDeleted() {
        if (deleted)
            throw new IllegalStateException("CloudApp was deleted");
    }
}
