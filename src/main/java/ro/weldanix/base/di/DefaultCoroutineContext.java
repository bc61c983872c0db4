package ro.weldanix.base.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier for providing a default Dispatcher from the
 * [Dispatchers] class of [kotlinx.coroutines] in the
 * [CoroutineModule].
 */
@Retention(RetentionPolicy.CLASS)
public @interface DefaultCoroutineContext {
}
