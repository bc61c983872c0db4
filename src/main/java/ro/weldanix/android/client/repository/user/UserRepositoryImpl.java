/*
 * Implements the user repository as a single shared instance that combines Retrofit calls through
 * ApiNew with a Room-backed UsersDao holding the local copy of the user. Network methods enqueue a
 * call wrapped in RepositoryRetrofitCallback. On a non-null body with success status, they map the
 * response to a User, optionally store it locally, and write the user id and API token to
 * SessionPrefs and WeldaNixApp. The static userId carries the id learned by getClientByParams,
 * register or loginWithFacebook to a later activateUser call, so activation must follow one of
 * those. Local reads and writes go through task classes built around the DAO.
 */
package ro.weldanix.android.client.repository.user;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

import rxandroid.AndroidSchedulers;

import schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

import ro.weldanix.android.client.WeldaNixApp;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.RepositoryRetrofitCallback;
import ro.weldanix.android.client.repository.asynctask.user.AddAsyncTask;
import ro.weldanix.android.client.repository.asynctask.user.DeleteAllAsyncTask;
import ro.weldanix.android.client.repository.asynctask.user.DeleteAsyncTask;
import ro.weldanix.android.client.repository.asynctask.user.GetAllAsyncTask;
import ro.weldanix.android.client.repository.asynctask.user.GetAsyncTask;
import ro.weldanix.android.client.repository.asynctask.user.UpdateAsyncTask;
import ro.weldanix.android.client.repository.localdb.WeldaNixDatabase;
import ro.weldanix.android.client.repository.localdb.daos.UsersDao;
import ro.weldanix.android.client.repository.mapper.UserMapper;
import ro.weldanix.android.client.repository.models.User;
import ro.weldanix.android.client.repository.networking.ApiNew;
import ro.weldanix.android.client.repository.networking.ResponseUtils;
import ro.weldanix.android.client.repository.networking.WeldaNixApiImpl;
import ro.weldanix.android.client.repository.networking.models.RetrofitUser;
import ro.weldanix.android.client.repository.networking.request.ActivateUserRequest;
import ro.weldanix.android.client.repository.networking.request.FbLoginRequest;
import ro.weldanix.android.client.repository.networking.request.GetClientAppSettingsRequest;
import ro.weldanix.android.client.repository.networking.request.LoginRequest;
import ro.weldanix.android.client.repository.networking.request.PostFeedbackRequest;
import ro.weldanix.android.client.repository.networking.request.RegisterRequest;
import ro.weldanix.android.client.repository.networking.request.ResetPasswordRequest;
import ro.weldanix.android.client.repository.networking.request.SetDeviceInfoRequest;
import ro.weldanix.android.client.repository.networking.response.ActivateUserResponse;
import ro.weldanix.android.client.repository.networking.response.FbLoginResponse;
import ro.weldanix.android.client.repository.networking.response.GetClientAppSettingsResponse;
import ro.weldanix.android.client.repository.networking.response.GetClientByParamsResponse;
import ro.weldanix.android.client.repository.networking.response.GetUserProfileResponse;
import ro.weldanix.android.client.repository.networking.response.LoginResponse;
import ro.weldanix.android.client.repository.networking.response.PostFeedbackResponse;
import ro.weldanix.android.client.repository.networking.response.SetDeviceInfoResponse;
import ro.weldanix.android.client.repository.networking.response.UpdateUserResponse;

import gson.Gson;

import utils.DataCleaner;
import utils.DeviceInfo;
import utils.Logger;
import utils.SessionPrefs;

import static rxandroid.AndroidSchedulers.mainThread;

public final class UserRepositoryImpl implements UserRepository {

  /**
   * Static and shared by every instance; sent as the last value of the client-app-settings
   * request.
   */
  private static String fcmToken;
  private static UserRepository instance;
  /**
   * Set by getClientByParams, register and loginWithFacebook, and read only when building the
   * activation request.
   */
  private static Integer userId;
  private ApiNew api;
  /**
   * Starts as an empty Data, so getClientAppSettings() returns an object before any fetch has
   * succeeded; a successful fetch replaces it.
   */
  private GetClientAppSettingsResponse.Data clientAppSettings = new GetClientAppSettingsResponse.Data();
  private UsersDao usersDao;

  /**
   * Private so that instances come only from getInstance(); the DAO and API client are fetched
   * once here and reused by every method.
   */
  private UserRepositoryImpl() {
    usersDao = WeldaNixDatabase.get().usersDao();
    api = WeldaNixApiImpl.getApiNew();
  }

  // Email and password must be both empty or both filled in
  private static boolean canMoveForward(String email, String password) {
    if (!email.isEmpty() && password.isEmpty()) {
      return false;
    }
    return !email.isEmpty() || password.isEmpty();
  }

  private static String decodeBase64(String incoming) {
    // The decoded bytes are turned into a String with the platform default charset.
    byte[] written = Base64.decode(incoming.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    return new String(written);
  }

  public static UserRepository getInstance() {
    // Created lazily on the first call; later calls return the same object.
    if (instance == null) {
      instance = new UserRepositoryImpl();
    }
    return instance;
  }

  private Call<ActivateUserResponse> makeActivateUserCall(String code) {
    // Google builds and other builds use different activation endpoints, but both get the same
    // request made from the static userId and the code.
    return WeldaNixApp.isGoogleVersion()
        ? api.activateUser(new ActivateUserRequest(userId, code))
        : api.activateUserHwi(new ActivateUserRequest(userId, code));
  }

  @Override
  public void activateUser(String code, RepositoryCallback<User> callback) {
    makeActivateUserCall(code).enqueue(new RepositoryRetrofitCallback<ActivateUserResponse>(callback) {

      @Override
      public void onResponse(@NonNull Call<ActivateUserResponse> call, @NonNull Response<ActivateUserResponse> response) {
        super.onResponse(call, response);
        // Only a non-null body with success status is handled in this override; it does nothing
        // else for other outcomes.
        if (response.body() != null && ResponseUtils.isStatusSuccess(response)) {
          // The first element of the data list is Base64 text that decodes to the user's JSON,
          // which Gson turns into a RetrofitUser.
          String decoded = decodeBase64(response.body().data.get(0));
          User user = UserMapper.makeUserFromRetrofitUser(
              new Gson().fromJson(decoded, RetrofitUser.class)
          );
          // The callback runs first; the local save, stored id and token are written only after it
          // returns.
          callback.onReceived(user);
          UserRepositoryImpl.this.add(user);
          SessionPrefs.setUserId(user.userId);
          SessionPrefs.setApiToken(user.apiToken);
          WeldaNixApp.setApiToken(user.apiToken);
        }
      }
    });
  }

  @Override
  public void deleteAll() {
    // Clearing the prefs and the in-memory token together makes isSessionAvailable() false right
    // away, while the local rows are removed by the delete task.
    SessionPrefs.clear();
    WeldaNixApp.setApiToken(null);
    new DeleteAllAsyncTask(usersDao).execute();
    DataCleaner.clear();
  }

  @Override
  public void getAll(RepositoryCallback<List<User>> callback) {
    getAll(null, callback);
  }

  @Override
  public GetClientAppSettingsResponse.Data getClientAppSettings() {
    return clientAppSettings;
  }

  @Override
  public void getClientByParams(String emailOrPhone, RepositoryCallback<String> callback) {

    String field = isEmailIdentifier(emailOrPhone) ? "email" : "phone_number";

    api.getClientByParams(emailOrPhone, field).enqueue(new RepositoryRetrofitCallback<GetClientByParamsResponse>(callback) {

      @Override
      public void onResponse(@NonNull Call<GetClientByParamsResponse> call, @NonNull Response<GetClientByParamsResponse> response) {
        super.onResponse(call, response);
        if (response.body() != null && ResponseUtils.isStatusSuccess(response)) {
          GetClientByParamsResponse.Data data = response.body().data.get(0);
          // Kept for a later activateUser call, which builds its request from this id.
          UserRepositoryImpl.userId = data.userId;
          boolean shouldClearMock = data.hasPassword;
          // Delivers null when the account already has a password; otherwise it delivers the phone
          // area code.
          callback.onReceived(shouldClearMock ? null : data.phoneAreaCode);
        }
      }
    });
  }

  @Override
  public void getCurrentUser(RepositoryCallback<User> callback) {
    get(SessionPrefs.getUserId(), callback);
  }

  @Override
  public void getUserProfile(RepositoryCallback<User> callback) {
    api.getUserProfile().enqueue(new RepositoryRetrofitCallback<GetUserProfileResponse>(callback) {
      @Override
      public void onResponse(@NonNull Call<GetUserProfileResponse> call, @NonNull Response<GetUserProfileResponse> response) {
        super.onResponse(call, response);
        if (response.body() != null && ResponseUtils.isStatusSuccess(response)) {
          User user = UserMapper.makeUserFromRetrofitUser(response.body().data);
          // The profile is saved locally and a separately mapped User is handed to the callback.
          add(user);
          callback.onReceived(UserMapper.makeUserFromRetrofitUser(response.body().data));
        }
      }
    });
  }

  @Override
  public boolean isEmailIdentifier(String text) {
    // Both characters may appear anywhere: "a.b@c" counts as an email, while "0712 345 678" has
    // neither and is treated as a phone number.
    return text.contains("@") && text.contains(".");
  }

  @Override
  public boolean isPhoneNumberValid(String phoneNumber) {
    // The length test alone already rules out empty input: "12345" is rejected and "123456"
    // accepted.
    return phoneNumber != null && !phoneNumber.isEmpty() && phoneNumber.length() > 5;
  }

  @Override
  public boolean isSessionAvailable() {
    // TextUtils.isEmpty treats both null and "" as no session.
    return !TextUtils.isEmpty(WeldaNixApp.getApiToken());
  }

  @Override
  public void login(String emailOrPhone, String password, RepositoryCallback<User> callback) {

    String field = isEmailIdentifier(emailOrPhone) ? "email" : "phone_number";

    api.login(new LoginRequest(emailOrPhone, field, password)).enqueue(new RepositoryRetrofitCallback<LoginResponse>(callback) {

      @Override
      public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
        super.onResponse(call, response);
        if (response.body() != null && ResponseUtils.isStatusSuccess(response)) {
          User user = UserMapper.makeUserFromRetrofitUser(response.body().data);
          // As in activateUser, the callback sees the user before the session values are stored.
          callback.onReceived(user);
          UserRepositoryImpl.this.add(user);
          SessionPrefs.setUserId(user.userId);
          SessionPrefs.setApiToken(user.apiToken);
          WeldaNixApp.setApiToken(user.apiToken);
        }
      }
    });
  }

  @Override
  public void loginWithFacebook(String fbId, String token, final RepositoryCallback<User> callback) {
    api.loginWithFacebook(new FbLoginRequest(fbId, token)).enqueue(new RepositoryRetrofitCallback<FbLoginResponse>(callback) {

      @Override
      public void onResponse(@NonNull Call<FbLoginResponse> call, @NonNull Response<FbLoginResponse> response) {
        super.onResponse(call, response);

        // A missing body is reported as a failure with two empty strings, unlike the other network
        // methods in this class.
        if (response.body() == null) {
          callback.onFailed("", "");
        }
        else if (ResponseUtils.isStatusSuccess(response)) {
          boolean hasToConfirmPhoneNumber = response.body().data.shouldVerifySms;
          User user = UserMapper.makeUserFromRetrofitUser(response.body().data);
          if (!hasToConfirmPhoneNumber) {
            // Unlike login(), the session is stored before the callback is notified here.
            UserRepositoryImpl.userId = user.userId;
            UserRepositoryImpl.this.add(user);
            SessionPrefs.setUserId(user.userId);
            SessionPrefs.setApiToken(user.apiToken);
            WeldaNixApp.setApiToken(user.apiToken);
            callback.onReceived(user);
          }
          else {
            // When SMS verification is required nothing is stored, and the phone number is passed
            // as the second failure value for the verification screen.
            callback.onFailed("fb_user_verify_required", user.phoneNumber);
          }
        }
        else { // not isStatusSuccess()
          // Only this specific error key is forwarded; any other failing status produces no
          // callback from this override.
          if (response.body().errors.contains("messages.error.fb_user_not_found")) {
            callback.onFailed("messages.error.fb_user_not_found", "");
          }
        }

      }
    });
  }

  @Override
  public void register(String email, String password, String longitude, String latitude,
      String phoneNumber, String firstName, String lastName, String city, String county,
      String referralCode, String countryCode, final RepositoryCallback<Boolean> callback) {

    // Both checks run before any request, so invalid input fails synchronously without network
    // traffic.
    if (!isPhoneNumberValid(phoneNumber)) {
      callback.onFailed("", "Invalid phone number");
      return;
    }

    if (!canMoveForward(email, password)) {
      callback.onFailed("", "EMAIL and PASSWORD should be both EMPTY or COMPLETED!");
      return;
    }

    // A fresh random UUID is generated on every attempt, and the password is passed in two
    // positions. The request takes latitude before longitude, the reverse of this method's
    // parameter order.
    api.register(new RegisterRequest(
        UUID.randomUUID().toString(), phoneNumber, email, password, password,
        firstName, lastName, latitude, longitude, city, county, referralCode, countryCode)
    ).enqueue(new RepositoryRetrofitCallback<UpdateUserResponse>(callback) {

      @Override
      public void onResponse(@NonNull Call<UpdateUserResponse> call, @NonNull Response<UpdateUserResponse> response) {
        super.onResponse(call, response);
        if (response.body() != null && ResponseUtils.isStatusSuccess(response)) {
          boolean shouldConfirmPhoneNumber = response.body().data.shouldVerifySms;
          User user = UserMapper.makeUserFromRetrofitUser(response.body().data);
          // Set even when SMS confirmation is pending, so a following activateUser call can use
          // it.
          UserRepositoryImpl.userId = user.userId;
          if (!shouldConfirmPhoneNumber) {
            UserRepositoryImpl.this.add(user);
            SessionPrefs.setUserId(user.userId);
            SessionPrefs.setApiToken(user.apiToken);
            WeldaNixApp.setApiToken(user.apiToken);
          }
          // True means the phone number still has to be confirmed and no session was stored; false
          // means the user is already logged in.
          callback.onReceived(shouldConfirmPhoneNumber);
        }
      }
    });
  }

  @Override
  public Completable resetPassword(String emailOrPhone) {
    // The request runs on the io scheduler and completion is observed on the Android main thread.
    return api.resetPassword(new ResetPasswordRequest(emailOrPhone))
        .subscribeOn(Schedulers.io())
        .observeOn(mainThread());
  }

  @Override
  public void setDeviceInfo() {


    // The model value is passed twice, in two positions of the request.
    api.setDeviceInfoRequest(new SetDeviceInfoRequest(
        DeviceInfo.getModel(),
        DeviceInfo.getManufacturer(),
        DeviceInfo.getAppVersion(),
        DeviceInfo.getOsVersion(),
        DeviceInfo.getDeviceId(),
        DeviceInfo.getScreenResolution(),
        DeviceInfo.getModel(),
        DeviceInfo.getLocale(),
        DeviceInfo.getTimezone(),
        DeviceInfo.getNetworkType(),
        DeviceInfo.getCarrier(),
        DeviceInfo.getDensity(),
        0,
        1
    )).enqueue(new RepositoryRetrofitCallback<SetDeviceInfoResponse>(null) {
      @Override
      public void onResponse(@NonNull Call<SetDeviceInfoResponse> call, @NonNull Response<SetDeviceInfoResponse> response) {
        super.onResponse(call, response);
        if (response.body() != null && ResponseUtils.isStatusSuccess(response)) {
          Logger.log("LOG_TAG", "setDeviceInfo :: success");
        }
      }
    });
  }

  @Override
  public void submitFeedback(Integer feedbackType, String message, RepositoryCallback<String> callback) {
    api.submitFeedback(new PostFeedbackRequest(feedbackType, message)).enqueue(new RepositoryRetrofitCallback<PostFeedbackResponse>(callback) {
      @Override
      public void onResponse(@NonNull Call<PostFeedbackResponse> call, @NonNull Response<PostFeedbackResponse> response) {
        super.onResponse(call, response);

        if (response.body() != null && ResponseUtils.isStatusSuccess(response)) {
          // Success is reported as the string "true", not a Boolean.
          callback.onReceived("true");
        }
      }
    });
  }

  @Override
  public void updateUser(User user, RepositoryCallback<Boolean> callback) {
    api.update(
        UserMapper.makeRetrofitUserFromUser(user)
    ).enqueue(new RepositoryRetrofitCallback<UpdateUserResponse>(callback) {

      @Override
      public void onResponse(@NonNull Call<UpdateUserResponse> call, @NonNull Response<UpdateUserResponse> response) {
        super.onResponse(call, response);
        if (response.body() != null && ResponseUtils.isStatusSuccess(response)) {
          // The copy returned by the server, not the argument, is written to the local database
          // before the callback is told true.
          UserRepositoryImpl.this.update(UserMapper.makeUserFromRetrofitUser(response.body().data));
          callback.onReceived(true);
        }
      }
    });
  }

  @Override
  public void add(User user) {
    (new AddAsyncTask(usersDao, UserMapper.makeRoomUserFromUser(user))).execute();
  }

  @Override
  public void delete(Integer key) {
    (new DeleteAsyncTask(usersDao, key)).execute();
  }

  @Override
  public void get(Integer key, final RepositoryCallback<User> callback) {
    // The caller's callback is wrapped so that a loaded user also restores the in-memory API
    // token.
    new GetAsyncTask(usersDao, key, new RepositoryCallback<User>() {

      @Override
      public void onFailed(String messages, String messages2) {
        callback.onFailed(messages, messages2);
      }

      @Override
      public void onReceived(User model) {
        // The caller is notified before the token is set, so code in its onReceived still sees the
        // previous token.
        callback.onReceived(model);
        WeldaNixApp.setApiToken(model.apiToken);
      }
    }).execute();
  }

  @Override
  public void getAll(Integer key, RepositoryCallback<List<User>> callback) {
    (new GetAllAsyncTask(usersDao, callback)).execute();
  }

  @Override
  public void getClientAppSettings(RepositoryCallback<Boolean> callback) {
    // The request is built from current device data plus the static fcmToken.
    api.getClientAppSettings(new GetClientAppSettingsRequest(
        DeviceInfo.getManufacturer(),
        DeviceInfo.getAppVersion(),
        DeviceInfo.getOsVersion(),
        DeviceInfo.getDeviceId(),
        DeviceInfo.getScreenResolution(),
        DeviceInfo.getBuildId(),
        DeviceInfo.getLocale(),
        DeviceInfo.getTimezone(),
        DeviceInfo.getNetworkType(),
        DeviceInfo.getCarrier(),
        DeviceInfo.getDensity(),
        fcmToken
    )).enqueue(new RepositoryRetrofitCallback<GetClientAppSettingsResponse>(callback) {
      @Override
      public void onResponse(@NonNull Call<GetClientAppSettingsResponse> call, @NonNull Response<GetClientAppSettingsResponse> response) {
        super.onResponse(call, response);
        if (response.body() != null && ResponseUtils.isStatusSuccess(response)) {
          // Replacing the cached object here is what the no-argument getClientAppSettings()
          // returns afterwards.
          clientAppSettings = response.body().data;
          callback.onReceived(true);
        }
      }
    });
  }

  @Override
  public void update(User user) {
    // Runs through the update task rather than the insert task used by add().
    new UpdateAsyncTask(usersDao, UserMapper.makeRoomUserFromUser(user)).execute();
  }

  @Override
  public Completable submitFeedback(Integer type, String message) {
    // Reactive variant of submitFeedback: it uses the API's rx endpoint, runs on the io scheduler
    // and completes on the main thread.
    return api.rxSubmitFeedback(new PostFeedbackRequest(type, message))
        .subscribeOn(Schedulers.io())
        .observeOn(mainThread());
  }
}
