package modules;

/**
 * A module with service bindings.
 */
public class ServiceModule {
}
