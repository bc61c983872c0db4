/*
 * Looks up one user by id on an AsyncTask worker thread. When a row exists, it maps the row to a
 * User and passes it to the callback.
 */
package ro.weldanix.android.client.repository.asynctask.user;

import android.os.AsyncTask;

import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.localdb.daos.UsersDao;
import ro.weldanix.android.client.repository.localdb.room_models.RoomUser;
import ro.weldanix.android.client.repository.mapper.UserMapper;
import ro.weldanix.android.client.repository.models.User;

public final class GetAsyncTask extends AsyncTask<Void, Void, Void> {

    private final UsersDao usersDao;
    private final Integer userId;
    private final RepositoryCallback<User> callback;

    public GetAsyncTask(UsersDao usersDao, Integer userId, RepositoryCallback<User> callback) {
        this.usersDao = usersDao;
        this.callback = callback;
        this.userId = userId;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        RoomUser roomUser = usersDao.get(userId);
        // A null from the DAO ends the task silently: neither onReceived nor any other callback
        // method is called, so a caller waiting on this lookup gets no reply.
        if (roomUser != null) {
            User user = UserMapper.makeUserFromRoomUser(roomUser);
            // Delivered on the worker thread from inside doInBackground, not on the main thread.
            callback.onReceived(user);
        }
        return null;
    }
}
