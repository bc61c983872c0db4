/*
 * Inserts one RoomOrder through OrdersDao inside doInBackground, so the database write runs on the
 * AsyncTask background thread rather than the calling thread. Nothing is reported back: there is
 * no result, progress or completion callback.
 */
package ro.weldanix.android.client.repository.asynctask.order;

import android.os.AsyncTask;

import ro.weldanix.android.client.repository.localdb.daos.OrdersDao;
import ro.weldanix.android.client.repository.localdb.room_models.RoomOrder;

public final class AddAsyncTask extends AsyncTask<Void, Void, Void> {

    // ================ Private fields ==================
    private final OrdersDao ordersDao;
    private final RoomOrder roomOrder;

    // ================ Constructor ==================
    public AddAsyncTask(OrdersDao ordersDao, RoomOrder roomOrder) {
        this.ordersDao = ordersDao;
        this.roomOrder = roomOrder;
    }

    // ================ AsyncTask ==================
    @Override
    protected Void doInBackground(Void... voids) {
        ordersDao.add(roomOrder);
        return null;
    }
}
