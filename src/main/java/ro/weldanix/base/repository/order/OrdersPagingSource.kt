/*
 * Pages order history from the remote data source for Paging, with pages numbered from 1; IO and
 * HTTP failures become LoadResult.Error, and getRefreshKey reloads around the anchor.
 */
package ro.weldanix.base.repository.order

import androidx.paging.PagingSource
import androidx.paging.PagingState

import java.io.IOException

import retrofit2.HttpException

import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.remote_data_sources.RemoteOrderDataSource

class OrdersPagingSource(
    private val remoteOrderDataSource: RemoteOrderDataSource
) : PagingSource<Int, Order>() {

    override fun getRefreshKey(state: PagingState<Int, Order>): Int? {
        // Uses the page closest to the anchor item position as the key; pages are numbered from 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page -> page.prevKey?.plus(1) ?: page.nextKey?.minus(1) }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Order> {
        return try {
            // A null key marks the first load.
            val currentPage = params.key ?: 1
            val history = remoteOrderDataSource.fetchOrdersHistory(page = currentPage)
            // Keys follow the server's currentPage, not the requested key: page 3 with orders
            // gives prev 2 and next 4; an empty page ends paging, costing one extra request after
            // the last full page.
            LoadResult.Page(
                data = history.orders,
                prevKey = if (history.currentPage == 1) null else history.currentPage - 1,
                nextKey = if (history.orders.isNotEmpty()) history.currentPage + 1 else null
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }
}
