package ro.weldanix.base.helpers;

import U4.d_2;

import ro.weldanix.base.domain.mapper.FCMMessageMapper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FCMMessageHelper_Factory implements d_2 {
  private final d_2 gsonProvider;

  private final d_2 fcmMessageMapperProvider;

  private FCMMessageHelper_Factory(d_2 gsonProvider,
      d_2 fcmMessageMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.fcmMessageMapperProvider = fcmMessageMapperProvider;
  }

  // Every call builds a new FCMMessageHelper; any sharing depends on the providers passed to
  // create().
  @Override
  public FCMMessageHelper get() {
    return newInstance((g4.d_2) gsonProvider.get(), (FCMMessageMapper) fcmMessageMapperProvider.get());
  }

  public static FCMMessageHelper_Factory create(d_2 gsonProvider,
      d_2 fcmMessageMapperProvider) {
    return new FCMMessageHelper_Factory(gsonProvider, fcmMessageMapperProvider);
  }

  public static FCMMessageHelper newInstance(g4.d_2 gson, FCMMessageMapper fcmMessageMapper) {
    return new FCMMessageHelper(gson, fcmMessageMapper);
  }
}
