/*
 * Assembles InitMapper from three mappers (campaign, past order data and order), each pulled from
 * its own provider when get() runs. Because those providers can themselves be factories, one get()
 * may cascade into building several nested mappers.
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class InitMapper_Factory implements Factory<InitMapper> {
  private final Factory<CampaignMapper> campaignMapperProvider;

  private final Factory<PastOrderDataMapper> pastOrderDataMapperProvider;

  private final Factory<OrderMapper> orderMapperProvider;

  private InitMapper_Factory(Factory<CampaignMapper> campaignMapperProvider,
      Factory<PastOrderDataMapper> pastOrderDataMapperProvider,
      Factory<OrderMapper> orderMapperProvider) {
    this.campaignMapperProvider = campaignMapperProvider;
    this.pastOrderDataMapperProvider = pastOrderDataMapperProvider;
    this.orderMapperProvider = orderMapperProvider;
  }

  @Override
  public InitMapper get() {
    // Providers are asked in constructor order; if orderMapperProvider is an OrderMapper_Factory,
    // this one call also triggers its seven provider calls.
    return newInstance(campaignMapperProvider.get(), pastOrderDataMapperProvider.get(), orderMapperProvider.get());
  }

  public static InitMapper_Factory create(
      Factory<CampaignMapper> campaignMapperProvider,
      Factory<PastOrderDataMapper> pastOrderDataMapperProvider,
      Factory<OrderMapper> orderMapperProvider) {
    // Each call returns a new factory holding the three given providers.
    return new InitMapper_Factory(campaignMapperProvider, pastOrderDataMapperProvider, orderMapperProvider);
  }

  public static InitMapper newInstance(CampaignMapper campaignMapper,
      PastOrderDataMapper pastOrderDataMapper, OrderMapper orderMapper) {
    return new InitMapper(campaignMapper, pastOrderDataMapper, orderMapper);
  }
}
