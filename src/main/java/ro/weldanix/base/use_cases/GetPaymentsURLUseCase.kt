/*
 * Looks up the payments URL from UrlProvider under the UrlType.Payments key and returns it as this
 * use case's String result.
 */
package ro.weldanix.base.use_cases

import app.provider.UrlProvider
import app.provider.LegalUrlKey as UrlType
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.DefaultCoroutineContext

class GetPaymentsURLUseCase @Inject constructor(
    private val urlProvider: UrlProvider,
    @DefaultCoroutineContext private val defaultDispatcher: CoroutineContext,
) : ResultUseCase<Unit, String>() {

    /**
     * The lookup is switched onto the injected default coroutine context, so callers may invoke it
     * from any dispatcher.
     */
    override suspend fun doWork(params: Unit): String = withContext(defaultDispatcher) {
        urlProvider.invoke(UrlType.Payments)
    }
}
