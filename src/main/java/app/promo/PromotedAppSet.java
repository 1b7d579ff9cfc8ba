/*
 * Wraps a map from platform to apps. of builds a one-platform set with Guava's immutable
 * collections, and forPlatform turns a missing platform into an empty list.
 */
package app.promo;

import app.platform.Platform;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.List;
import java.util.Map;

/**
 * Promoted apps by platform.
 */
public final class PromotedAppSet {

  public final Map<Platform, List<PromotedApp>> appsByPlatform;

  public PromotedAppSet(Map<Platform, List<PromotedApp>> appsByPlatform) {
    this.appsByPlatform = appsByPlatform;
  }

  public static PromotedAppSet of(Platform platform, PromotedApp... apps) {
    // copyOf copies the varargs array, so later changes to the array do not reach the set. Guava's
    // immutable collections reject null apps with NullPointerException.
    return new PromotedAppSet(ImmutableMap.of(platform, ImmutableList.copyOf(apps)));
  }

  public List<PromotedApp> forPlatform(Platform platform) {
    List<PromotedApp> apps = appsByPlatform.get(platform);
    // A platform with no entry, or a null value, gives an empty immutable list, so callers can
    // iterate without checking for null.
    return apps == null ? ImmutableList.of() : apps;
  }
}
