package configservice;

/**
 * Stands in for a remote config value.
 */
public interface ConfigValue {
    boolean asBoolean();

    long asLong();

    String asString();
}
