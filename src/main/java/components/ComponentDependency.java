package components;

/**
 * A dependency of the component; only passed along.
 */
public class ComponentDependency {
}
