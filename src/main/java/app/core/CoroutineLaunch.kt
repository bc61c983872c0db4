/*
 * Launches a coroutine in the view model's scope. The view model's dispatcher and exception
 * handler are combined into its context. When a job is given, it is added to that context, so the
 * launched coroutine becomes its child.
 */
package app.core

import androidx.lifecycle.viewModelScope
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

inline fun BaseViewModel<*>.launchCoroutine(
    job: Job? = null,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    noinline block: suspend CoroutineScope.() -> Unit,
): Job {
    val baseContext = dispatcher + exceptionHandler

    // Optionally attach the given job to the launch context
    val withJob = job?.let {
        baseContext + it
    } ?: baseContext

    return viewModelScope.launch(
        context = withJob,
        start = start,
        block = block,
    )
}
