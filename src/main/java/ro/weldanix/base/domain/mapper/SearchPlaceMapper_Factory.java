/*
 * Creates SearchPlaceMapper objects for Dagger: one factory instance is shared through create, and
 * every get delegates to newInstance for a fresh mapper.
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class SearchPlaceMapper_Factory implements Factory<SearchPlaceMapper> {
  @Override
  public SearchPlaceMapper get() {
    return newInstance();
  }

  public static SearchPlaceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchPlaceMapper newInstance() {
    return new SearchPlaceMapper();
  }

  private static final class InstanceHolder {
    static final SearchPlaceMapper_Factory INSTANCE = new SearchPlaceMapper_Factory();
  }
}
