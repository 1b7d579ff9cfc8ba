/*
 * Converts the stored string regardless of source; Firebase gives false, 0 or empty for static
 * values.
 */
package configstore;

import configservice.ConfigValue;

/**
 * Stands in for a remote config value and where it came from: 0 static (no value), 1 in-app
 * default, 2 remote.
 */
public class StoredConfigValue implements ConfigValue {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    public final String value;
    public final int source;

    public StoredConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    @Override
    public boolean asBoolean() {
        if (value.matches("(?i)1|true|t|yes|y|on"))
            return true;
        if (value.matches("(?i)0|false|f|no|n|off|"))
            return false;
        throw new IllegalArgumentException("[" + value + "] is not a boolean");
    }

    @Override
    public long asLong() {
        return Long.parseLong(value.trim());
    }

    @Override
    public String asString() {
        return value;
    }
}
