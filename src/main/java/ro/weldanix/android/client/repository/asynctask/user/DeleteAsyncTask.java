/*
 * Removes the user with the given id through UsersDao.delete on an AsyncTask worker thread. The id
 * is held as a field because the task runs without execute arguments.
 */
package ro.weldanix.android.client.repository.asynctask.user;

import android.os.AsyncTask;

import ro.weldanix.android.client.repository.localdb.daos.UsersDao;

public final class DeleteAsyncTask extends AsyncTask<Void, Void, Void> {

    private final UsersDao usersDao;
    private final Integer userId;

    public DeleteAsyncTask(UsersDao usersDao, Integer userId) {
        this.usersDao = usersDao;
        this.userId = userId;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        usersDao.delete(userId);
        return null;
    }
}
