/*
 * Loads every stored user on an AsyncTask worker thread, turns the RoomUser rows into User models
 * with UserMapper, and hands the list to the caller's RepositoryCallback.
 */
package ro.weldanix.android.client.repository.asynctask.user;

import android.os.AsyncTask;

import java.util.List;

import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.localdb.daos.UsersDao;
import ro.weldanix.android.client.repository.localdb.room_models.RoomUser;
import ro.weldanix.android.client.repository.mapper.UserMapper;
import ro.weldanix.android.client.repository.models.User;

public final class GetAllAsyncTask extends AsyncTask<Void, Void, Void> {

    private final UsersDao usersDao;
    private final RepositoryCallback<List<User>> callback;

    public GetAllAsyncTask(UsersDao usersDao, RepositoryCallback<List<User>> callback) {
        this.usersDao = usersDao;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        List<RoomUser> roomUsers = usersDao.getAll();
        List<User> users = UserMapper.makeUsersFromRoomUsers(roomUsers);
        // onReceived runs on the worker thread, inside doInBackground, and not on the main thread.
        // Any UI work done in the callback therefore needs its own switch to the main thread.
        callback.onReceived(users);
        return null;
    }
}
