/*
 * Supplies ApiFormatInterceptor objects through the javax.inject Provider interface; get builds a
 * new interceptor on every call.
 */
package ro.weldanix.networking.api.interceptor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiFormatInterceptor_Factory implements Provider {
  @Override
  public ApiFormatInterceptor get() {
    return newInstance();
  }

  public static ApiFormatInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiFormatInterceptor newInstance() {
    return new ApiFormatInterceptor();
  }

  // Holder idiom: the JVM creates the single shared factory lazily, once, on first create call.
  private static final class InstanceHolder {
    static final ApiFormatInterceptor_Factory INSTANCE = new ApiFormatInterceptor_Factory();
  }
}
