/*
 * Clears every user row through UsersDao.deleteAll on an AsyncTask worker thread. It takes no
 * input, returns nothing and gives the caller no signal when the delete finishes.
 */
package ro.weldanix.android.client.repository.asynctask.user;

import android.os.AsyncTask;

import ro.weldanix.android.client.repository.localdb.daos.UsersDao;

public final class DeleteAllAsyncTask extends AsyncTask<Void, Void, Void> {

    private final UsersDao usersDao;

    public DeleteAllAsyncTask(UsersDao usersDao) {
        this.usersDao = usersDao;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        usersDao.deleteAll();
        return null;
    }
}
