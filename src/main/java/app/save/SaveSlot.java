/*
 * Pairs a SaveData with a load callback, a completion callback and a flag that marks the slot as
 * loading. The constructor adapts a consumer of raw bytes into a consumer of SaveData.
 */
package app.save;

import java.util.function.Consumer;

/**
 * A pending save or load: the game to save, what a load hands its contents to, and what runs after
 * a save.
 */
public class SaveSlot {
    public final SaveData data;
    public final Consumer<SaveData> onLoad;
    public final Runnable onSaved;
    public final boolean loading;

    public SaveSlot(SaveData data, Consumer<byte[]> onLoad, Runnable onSaved, boolean loading) {
        this.data = data;
        // The lambda captures the byte consumer and passes it only the content of the SaveData it
        // is given. The title and extra never reach it, and a null consumer is not noticed until
        // this callback runs.
        this.onLoad = saved -> onLoad.accept(saved.content);
        this.onSaved = onSaved;
        this.loading = loading;
    }
}
