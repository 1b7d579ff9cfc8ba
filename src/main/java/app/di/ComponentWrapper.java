/*
 * Holds one ComponentDependency in a final field, set only by the constructor.
 */
package app.di;

import components.ComponentDependency;

/**
 * Wraps a dependency of the component.
 */
public final class ComponentWrapper {

  public final ComponentDependency dependency;

  public ComponentWrapper(ComponentDependency dependency) {
    this.dependency = dependency;
  }
}
