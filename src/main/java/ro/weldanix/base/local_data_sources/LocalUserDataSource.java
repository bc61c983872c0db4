package ro.weldanix.base.local_data_sources;

import W4.I_2;

import c5.f_2;

import kotlinx.coroutines.flow.Flow;

import ro.weldanix.base.domain.model.User;

public interface LocalUserDataSource {

    /**
     * Suspending lookup; the id arrives boxed through the continuation.
     */
    Object getUserId(f_2<? super Integer> continuation);

    Object getAPIToken(f_2<? super String> continuation);

    Object saveUser(User user,
                    f_2<? super I_2> continuation);

    Object saveApiToken(String apiToken,
                        f_2<? super I_2> continuation);

    Object clearUser(f_2<? super I_2> continuation);

    /**
     * Emits the stored user whenever it changes, for as long as it is collected.
     */
    Flow<User> observeLocalUser();

    Object getLocalUser(f_2<? super User> continuation);
}
