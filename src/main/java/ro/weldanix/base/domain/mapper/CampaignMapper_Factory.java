/*
 * Creates a CampaignMapper on each get() call, passing in the UrlProvider obtained from the stored
 * provider at that moment.
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class CampaignMapper_Factory implements Factory<CampaignMapper> {
  /**
   * UrlProvider is referenced by its full app.provider name, as it sits outside this package and
   * is not imported.
   */
  private final Factory<app.provider.UrlProvider> provideUrlProvider;

  private CampaignMapper_Factory(Factory<app.provider.UrlProvider> provideUrlProvider) {
    this.provideUrlProvider = provideUrlProvider;
  }

  @Override
  public CampaignMapper get() {
    return newInstance(provideUrlProvider.get());
  }

  public static CampaignMapper_Factory create(
      Factory<app.provider.UrlProvider> provideUrlProvider) {
    return new CampaignMapper_Factory(provideUrlProvider);
  }

  public static CampaignMapper newInstance(app.provider.UrlProvider provideUrlProvider) {
    return new CampaignMapper(provideUrlProvider);
  }
}
