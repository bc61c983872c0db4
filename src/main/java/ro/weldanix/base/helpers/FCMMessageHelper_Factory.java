/*
 * Builds FCMMessageHelper objects for Dagger from two providers, one yielding a Gson and one an
 * FCMMessageMapper. create() captures the providers, and each get() asks both for a value and
 * passes them to newInstance(), which calls the constructor directly.
 */
package ro.weldanix.base.helpers;

import com.google.gson.Gson;
import dagger.internal.Factory;

import ro.weldanix.base.domain.mapper.FCMMessageMapper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FCMMessageHelper_Factory implements Factory {
  private final Factory gsonProvider;

  private final Factory fcmMessageMapperProvider;

  private FCMMessageHelper_Factory(Factory gsonProvider,
      Factory fcmMessageMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.fcmMessageMapperProvider = fcmMessageMapperProvider;
  }

  @Override
  public FCMMessageHelper get() {
    // The providers are raw Factory types, so each result is cast; a provider bound to the wrong
    // type fails here with ClassCastException, not at create().
    return newInstance((Gson) gsonProvider.get(), (FCMMessageMapper) fcmMessageMapperProvider.get());
  }

  public static FCMMessageHelper_Factory create(Factory gsonProvider,
      Factory fcmMessageMapperProvider) {
    return new FCMMessageHelper_Factory(gsonProvider, fcmMessageMapperProvider);
  }

  public static FCMMessageHelper newInstance(Gson gson, FCMMessageMapper fcmMessageMapper) {
    return new FCMMessageHelper(gson, fcmMessageMapper);
  }
}
