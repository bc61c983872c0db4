package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class CampaignMapper_Factory implements Factory<CampaignMapper> {
  /**
   * The provider type is named only by its package and short name and is passed through unchanged.
   */
  private final Factory<h6.d_2> provideUrlProvider;

  private CampaignMapper_Factory(Factory<h6.d_2> provideUrlProvider) {
    this.provideUrlProvider = provideUrlProvider;
  }

  @Override
  public CampaignMapper get() {
    // A new campaign mapper is built on each get call.
    return newInstance(provideUrlProvider.get());
  }

  public static CampaignMapper_Factory create(
      Factory<h6.d_2> provideUrlProvider) {
    return new CampaignMapper_Factory(provideUrlProvider);
  }

  public static CampaignMapper newInstance(h6.d_2 provideUrlProvider) {
    return new CampaignMapper(provideUrlProvider);
  }
}
