package cloud;

import java.util.function.Consumer;

/**
 * Placeholder for a later issue: it only carries what the board stage reads.
 */
public class SaveRequest {
    public final SaveData data;
    public final Consumer<byte[]> onLoad;
    public final Runnable onSaved;
    public final boolean isLoad;

    public SaveRequest(SaveData data, Consumer<byte[]> onLoad, Runnable onSaved, boolean isLoad) {
        this.data = data;
        this.onLoad = onLoad;
        this.onSaved = onSaved;
        this.isLoad = isLoad;
    }
}
