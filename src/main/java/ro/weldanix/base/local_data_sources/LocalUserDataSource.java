package ro.weldanix.base.local_data_sources;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ro.weldanix.base.domain.model.User;

public interface LocalUserDataSource {

    /**
     * Suspending lookup; the id arrives boxed through the continuation.
     */
    Object getUserId(Continuation<? super Integer> continuation);

    Object getAPIToken(Continuation<? super String> continuation);

    Object saveUser(User user,
                    Continuation<? super Unit> continuation);

    Object saveApiToken(String apiToken,
                        Continuation<? super Unit> continuation);

    Object clearUser(Continuation<? super Unit> continuation);

    /**
     * Emits the stored user whenever it changes, for as long as it is collected.
     */
    Flow<User> observeLocalUser();

    Object getLocalUser(Continuation<? super User> continuation);
}
