package ro.weldanix.base.domain.mapper;

import U4.d_2;

/**
 * Depends on campaign, past order and order mappers; all three are resolved on each get call.
 */
public final class InitMapper_Factory implements d_2<InitMapper> {
  private final d_2<CampaignMapper> campaignMapperProvider;

  private final d_2<PastOrderDataMapper> pastOrderDataMapperProvider;

  private final d_2<OrderMapper> orderMapperProvider;

  private InitMapper_Factory(d_2<CampaignMapper> campaignMapperProvider,
      d_2<PastOrderDataMapper> pastOrderDataMapperProvider,
      d_2<OrderMapper> orderMapperProvider) {
    this.campaignMapperProvider = campaignMapperProvider;
    this.pastOrderDataMapperProvider = pastOrderDataMapperProvider;
    this.orderMapperProvider = orderMapperProvider;
  }

  @Override
  public InitMapper get() {
    // The argument order must match the InitMapper constructor: campaign, past order data, then
    // order mapper.
    return newInstance(campaignMapperProvider.get(), pastOrderDataMapperProvider.get(), orderMapperProvider.get());
  }

  public static InitMapper_Factory create(
      d_2<CampaignMapper> campaignMapperProvider,
      d_2<PastOrderDataMapper> pastOrderDataMapperProvider,
      d_2<OrderMapper> orderMapperProvider) {
    return new InitMapper_Factory(campaignMapperProvider, pastOrderDataMapperProvider, orderMapperProvider);
  }

  public static InitMapper newInstance(CampaignMapper campaignMapper,
      PastOrderDataMapper pastOrderDataMapper, OrderMapper orderMapper) {
    return new InitMapper(campaignMapper, pastOrderDataMapper, orderMapper);
  }
}
