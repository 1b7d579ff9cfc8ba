package configstore;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for a stored set of remote config values.
 */
public class ConfigContainer {
    public final Map<String, String> configs = new HashMap<>();
}
