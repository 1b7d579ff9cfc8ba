package appcore;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Firebase component registry: one instance per component class, made on first
 * request with its no-argument constructor.
 */
public class Components {
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public synchronized Object get(Class<?> type) {
        Object component = instances.get(type);
        if (component == null) {
            try {
                component = type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component " + type.getName(), e);
            }
            instances.put(type, component);
        }
        return component;
    }
}
