/*
 * Inserts one RoomUser through UsersDao.add on an AsyncTask worker thread, off the main thread.
 * The user is held as a field, since the task runs without execute arguments, and nothing is
 * reported back.
 */
package ro.weldanix.android.client.repository.asynctask.user;

import android.os.AsyncTask;

import ro.weldanix.android.client.repository.localdb.daos.UsersDao;
import ro.weldanix.android.client.repository.localdb.room_models.RoomUser;

public final class AddAsyncTask extends AsyncTask<Void, Void, Void> {

    private final UsersDao usersDao;
    private final RoomUser roomUser;

    public AddAsyncTask(UsersDao usersDao, RoomUser roomUser) {
        this.usersDao = usersDao;
        this.roomUser = roomUser;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        usersDao.add(roomUser);
        return null;
    }
}
