/*
 * Clears every stored order through OrdersDao.deleteAll inside doInBackground, keeping the
 * database work off the thread that calls execute. The caller gets no signal when it finishes.
 */
package ro.weldanix.android.client.repository.asynctask.order;

import android.os.AsyncTask;

import ro.weldanix.android.client.repository.localdb.daos.OrdersDao;

public final class DeleteAllAsyncTask extends AsyncTask<Void, Void, Void> {

    // ================ Private fields ==================
    private final OrdersDao ordersDao;

    // ================ Constructor ==================
    public DeleteAllAsyncTask(OrdersDao ordersDao) {
        this.ordersDao = ordersDao;
    }

    // ================ AsyncTask ==================
    @Override
    protected Void doInBackground(Void... voids) {
        ordersDao.deleteAll();
        return null;
    }
}
