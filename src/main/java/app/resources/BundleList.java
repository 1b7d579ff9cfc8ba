/*
 * Pairs the bundle names with an optional second list. Both lists are stored as given and not
 * copied, so anything the caller later changes in them shows through these fields.
 */
package app.resources;

import java.util.List;

/**
 * The names of the bundles to load, and an optional list of extra ones (may be null).
 */
public class BundleList {
    public final List<String> names;
    public final List<String> extra;

    public BundleList(List<String> names, List<String> extra) {
        this.names = names;
        this.extra = extra;
    }
}
