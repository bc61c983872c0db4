/*
 * Supplies SearchTypeTransformer objects, which take no dependencies; create hands out one shared
 * factory, and get() or newInstance builds a fresh transformer per call.
 */
package ro.weldanix.base.transformers;

import javax.inject.Provider;

public final class SearchTypeTransformer_Factory implements Provider<SearchTypeTransformer> {
  @Override
  public SearchTypeTransformer get() {
    return newInstance();
  }

  public static SearchTypeTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchTypeTransformer newInstance() {
    return new SearchTypeTransformer();
  }

  /**
   * Initialized only when create first touches INSTANCE, so the shared factory is made lazily.
   */
  private static final class InstanceHolder {
    static final SearchTypeTransformer_Factory INSTANCE = new SearchTypeTransformer_Factory();
  }
}
