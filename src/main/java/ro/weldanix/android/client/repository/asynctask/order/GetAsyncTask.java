/*
 * Looks up one order by id inside doInBackground, converts the RoomOrder with OrderMapper and
 * passes the resulting Order to the callback.
 */
package ro.weldanix.android.client.repository.asynctask.order;

import android.os.AsyncTask;

import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.localdb.daos.OrdersDao;
import ro.weldanix.android.client.repository.localdb.room_models.RoomOrder;
import ro.weldanix.android.client.repository.mapper.OrderMapper;
import ro.weldanix.android.client.repository.models.Order;

public final class GetAsyncTask extends AsyncTask<Void, Void, Void> {

    // ================ Private fields ==================
    private final Integer orderId;
    private final OrdersDao ordersDao;
    private final RepositoryCallback<Order> callback;

    // ================ Constructor ==================
    public GetAsyncTask(OrdersDao ordersDao, Integer orderId, RepositoryCallback<Order> callback) {
        this.ordersDao = ordersDao;
        this.orderId = orderId;
        this.callback = callback;
    }

    // ================ AsyncTask ==================
    @Override
    protected Void doInBackground(Void... voids) {
        // The DAO result goes to the mapper with no null check, so OrderMapper decides what an
        // absent row becomes.
        RoomOrder dbOrder = ordersDao.get(orderId);
        Order order = OrderMapper.makeOrderFromRoomOrder(dbOrder);

        // The callback runs on the background thread rather than the main thread, so a receiver
        // updating views must switch threads itself.
        callback.onReceived(order);

        return null;
    }
}
