// Stand-in for androidx.paging:paging-compose, which is not served here: the members the app
// calls (LazyPagingItems and collectAsLazyPagingItems), written over the served paging-common's
// PagingDataPresenter as the library does.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/** The paged items of a flow of PagingData, as Compose state. */
class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {

    private val pagingDataPresenter = object : PagingDataPresenter<T>(
        Dispatchers.Main,
        if (flow is SharedFlow<PagingData<T>>) flow.replayCache.firstOrNull() else null,
    ) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            itemSnapshotList = snapshot()
        }
    }

    var itemSnapshotList: ItemSnapshotList<T> by mutableStateOf(pagingDataPresenter.snapshot())
        private set

    val itemCount: Int get() = itemSnapshotList.size

    /** The item at [index], telling the pager which item was read so it loads around it. */
    operator fun get(index: Int): T? {
        pagingDataPresenter[index]
        return itemSnapshotList[index]
    }

    fun peek(index: Int): T? = itemSnapshotList[index]

    var loadState: CombinedLoadStates by mutableStateOf(
        pagingDataPresenter.loadStateFlow.value ?: CombinedLoadStates(
            refresh = InitialLoadStates.refresh,
            prepend = InitialLoadStates.prepend,
            append = InitialLoadStates.append,
            source = InitialLoadStates,
        ),
    )
        private set

    fun retry() = pagingDataPresenter.retry()

    fun refresh() = pagingDataPresenter.refresh()

    internal suspend fun collectLoadState() {
        pagingDataPresenter.loadStateFlow.filterNotNull().collect { loadState = it }
    }

    internal suspend fun collectPagingData() {
        flow.collectLatest { pagingDataPresenter.collectFrom(it) }
    }

    private companion object {
        val Incomplete = LoadState.NotLoading(false)
        val InitialLoadStates = LoadStates(LoadState.Loading, Incomplete, Incomplete)
    }
}

/** Collects the flow's PagingData into a LazyPagingItems while the caller is composed. */
@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    // Takes no coroutine context, while the library's version accepts one and collects in it.
    val lazyPagingItems = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(lazyPagingItems) { lazyPagingItems.collectPagingData() }
    LaunchedEffect(lazyPagingItems) { lazyPagingItems.collectLoadState() }
    return lazyPagingItems
}
