/*
 * Loads every stored order inside doInBackground, maps the RoomOrder rows to Order models with
 * OrderMapper, and hands the list to the callback.
 */
package ro.weldanix.android.client.repository.asynctask.order;

import android.os.AsyncTask;

import java.util.List;

import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.localdb.daos.OrdersDao;
import ro.weldanix.android.client.repository.localdb.room_models.RoomOrder;
import ro.weldanix.android.client.repository.mapper.OrderMapper;
import ro.weldanix.android.client.repository.models.Order;

public final class GetAllAsyncTask extends AsyncTask<Void, Void, Void> {

    // ================ Private fields ==================
    private final OrdersDao ordersDao;
    private final RepositoryCallback<List<Order>> callback;

    // ================ Constructor ==================
    public GetAllAsyncTask(OrdersDao ordersDao, RepositoryCallback<List<Order>> callback) {
        this.ordersDao = ordersDao;
        this.callback = callback;
    }

    // ================ AsyncTask ==================
    @Override
    protected Void doInBackground(Void... voids) {
        List<RoomOrder> dbOrders = ordersDao.getAll();
        List<Order> orders = OrderMapper.makeOrdersFromRoomOrders(dbOrders);

        // The callback runs on the background thread inside doInBackground, not on the main
        // thread, so a receiver that touches views must switch threads itself. Only onReceived is
        // used here.
        callback.onReceived(orders);

        return null;
    }
}
