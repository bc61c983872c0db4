/*
 * Removes the order with the given id through OrdersDao inside doInBackground, off the calling
 * thread. The id is a boxed Integer, so a null given to the constructor reaches the DAO unchanged.
 * Completion is not reported.
 */
package ro.weldanix.android.client.repository.asynctask.order;

import android.os.AsyncTask;

import ro.weldanix.android.client.repository.localdb.daos.OrdersDao;

public final class DeleteAsyncTask extends AsyncTask<Void, Void, Void> {

    // ================ Private fields ==================
    private final Integer orderId;
    private final OrdersDao ordersDao;

    // ================ Constructor ==================
    public DeleteAsyncTask(OrdersDao ordersDao, Integer orderId) {
        this.ordersDao = ordersDao;
        this.orderId = orderId;
    }

    // ================ AsyncTask ==================
    @Override
    protected Void doInBackground(Void... voids) {
        ordersDao.delete(orderId);
        return null;
    }
}
