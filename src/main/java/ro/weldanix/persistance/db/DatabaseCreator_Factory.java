/*
 * Builds DatabaseCreator objects for dependency injection: create keeps a Provider of an Android
 * Context, and each get call resolves that Context and constructs a new creator from it.
 */
package ro.weldanix.persistance.db;

import javax.inject.Provider;

import android.content.Context;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseCreator_Factory implements Provider {
  private final Provider contextProvider;

  private DatabaseCreator_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseCreator get() {
    // The raw Provider is cast to Context, failing with ClassCastException for another type.
    return newInstance((Context) contextProvider.get());
  }

  public static DatabaseCreator_Factory create(Provider contextProvider) {
    return new DatabaseCreator_Factory(contextProvider);
  }

  public static DatabaseCreator newInstance(Context context) {
    return new DatabaseCreator(context);
  }
}
