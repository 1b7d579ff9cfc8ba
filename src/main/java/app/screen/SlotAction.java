package app.screen;

import app.work.AddCoinsTask;
import logging.Logger;
import app.save.SaveData;
import app.save.SaveSlot;
import app.storage.SaveStore;

import java.util.Objects;

/** Saves or loads a slot on click, or hands a slot task to the coin store's executor. */
public final class SlotAction implements Runnable {
    public final int kind;
    public final Object owner;
    public final int slot;

    public SlotAction(Object owner, int slot, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.slot = slot;
    }

    @Override
    public final void run() {
        // kind 0 saves or loads a slot for a SaveLoadScreen owner. Any other kind posts a
        // AddCoinsTask for the slot to a CoinStore's executor. The owner must match the kind, or
        // the cast fails.
        switch (kind) {
            case 0: {
                SaveLoadScreen screen = (SaveLoadScreen) owner;
                // With no pending slot request, the click does nothing.
                if (screen.slot != null) {
                  String saveID = screen.slotKey(slot);
                  final SaveSlot saveSlot = screen.slot;
                  // loading sets the direction: true reads the slot, false writes the slot's data.
                  if (saveSlot.loading) {
                    SaveStore saveStore = screen.saveStore;
                    Objects.requireNonNull(saveStore);
                    SaveData saveData = null;
                    try {
                      // Content and title share one key, with the content in files and the title
                      // in preferences.
                      byte[] content = saveStore.files.load(saveStore.keyFor(saveID));
                      String title = "";
                      try {
                        title = saveStore.preferences.getString(saveStore.keyFor(saveID));
                      } catch (RuntimeException ignored) {
                        // A missing title keeps the empty default.
                      }
                      saveData = new SaveData(title, content, null);
                    } catch (RuntimeException e) {
                      saveStore.logger.info(
                          "Unable to load game id " + saveID + ", error: " + e.getMessage(),
                          new Object[0]);
                    }
                    // A failed load is only logged, and onLoad is not called.
                    if (saveData != null) {
                      screen.slot.onLoad.accept(saveData);
                    }
                  } else {
                    SaveStore saveStore = screen.saveStore;
                    final SaveData saveData = saveSlot.data;
                    Objects.requireNonNull(saveStore);
                    try {
                      final String key = saveStore.keyFor(saveID);
                      saveStore.files.save(key, saveData.content);
                      saveStore.preferences.putString(key, saveData.title);
                      saveStore.preferences.flush();
                    } catch (RuntimeException e) {
                      // A failed save is only logged, and onSaved is not called.
                      saveStore.logger.info(
                          "Unable to save game id " + saveID + ", error: " + e.getMessage(),
                          new Object[0]);
                      return;
                    }
                    // The label is refreshed and onSaved runs once the slot is written.
                    screen.slotButtons[slot].setText(screen.slotLabel(slot));
                    screen.slot.onSaved.run();
                  }
                }
                break;
            }
            default: {
                CoinStore store = (CoinStore) owner;
                store.executor.execute(new AddCoinsTask(store, slot, 1));
            }
        }
    }
}
