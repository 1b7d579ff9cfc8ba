package resources;

import app.storage.SaveStore;

/**
 * The byte file store the save store is given, under the name SwitchingProvider3 uses.
 */
public interface Assets extends SaveStore.Files {
}
