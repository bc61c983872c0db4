/*
 * Declares the user-account operations on top of the generic Repository keyed by Integer.
 * Asynchronous calls report through RepositoryCallback, two methods return a Completable for
 * reactive callers, and some synchronous helpers validate input or expose cached state.
 */
package ro.weldanix.android.client.repository.user;

import io.reactivex.Completable;

import ro.weldanix.android.client.repository.Repository;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.models.User;
import ro.weldanix.android.client.repository.networking.response.GetClientAppSettingsResponse;

public interface UserRepository extends Repository<User, Integer> {

  void activateUser(String code, RepositoryCallback<User> callback);

  /**
   * Returns the settings cached by the last successful call of the callback overload below,
   * without a network request.
   */
  GetClientAppSettingsResponse.Data getClientAppSettings();

  /**
   * Fetches settings from the server and reports true once the cache behind the no-argument
   * overload has been replaced.
   */
  void getClientAppSettings(RepositoryCallback<Boolean> callback);

  void getClientByParams(String emailOrPhone, RepositoryCallback<String> callback);

  void getCurrentUser(RepositoryCallback<User> callback);

  void getUserProfile(RepositoryCallback<User> callback);

  boolean isEmailIdentifier(String text);

  boolean isPhoneNumberValid(String phoneNumber);

  boolean isSessionAvailable();

  void login(String emailOrPhone, String password, RepositoryCallback<User> callback);

  void loginWithFacebook(String fbId, String token, RepositoryCallback<User> callback);

  void register(String email, String password, String longitude, String latitude,
      String phoneNumber, String firstName, String lastName, String city, String county,
      String referralCode, String countryCode, RepositoryCallback<Boolean> callback);

  /**
   * Nothing is sent until the returned Completable is subscribed.
   */
  Completable resetPassword(String emailOrPhone);

  void setDeviceInfo();

  Completable submitFeedback(Integer feedbackType, String message);

  void submitFeedback(Integer feedbackType, String message, RepositoryCallback<String> callback);

  void updateUser(User user, RepositoryCallback<Boolean> callback);
}
