/*
 * Passes the held RoomUser to UsersDao.update on an AsyncTask worker thread. Like the other user
 * tasks, it reports no result or completion to the caller.
 */
package ro.weldanix.android.client.repository.asynctask.user;

import android.os.AsyncTask;

import ro.weldanix.android.client.repository.localdb.daos.UsersDao;
import ro.weldanix.android.client.repository.localdb.room_models.RoomUser;

public final class UpdateAsyncTask extends AsyncTask<Void, Void, Void> {

    private final UsersDao usersDao;
    private final RoomUser roomUser;

    public UpdateAsyncTask(UsersDao usersDao, RoomUser roomUser) {
        this.usersDao = usersDao;
        this.roomUser = roomUser;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        usersDao.update(roomUser);
        return null;
    }
}
