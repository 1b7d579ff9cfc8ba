/*
 * Keeps the list it is given as the same reference, without copying or checking it.
 */
package storage;

import java.util.List;

/**
 * The assets copied to internal storage at launch.
 */
public class AssetList {
    public final List<String> names;

    public AssetList(List<String> names) {
        this.names = names;
    }
}
