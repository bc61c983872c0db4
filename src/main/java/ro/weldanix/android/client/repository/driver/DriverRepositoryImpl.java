/*
 * Serves driver data by calling the backend through the ApiNew service, behind a lazily created
 * singleton. Rx methods return ApiNew's Completable unchanged. Plain writes enqueue a retrofit2
 * Call with a null RepositoryCallback and only pass the response to e_2.a. List reads enqueue a
 * Call, map the response body into app models with DriverMapper or DriverRatingMapper, and hand
 * the result to the caller's RepositoryCallback. Each enqueued callback first runs
 * RepositoryRetrofitCallback.onResponse, then acts only when ResponseUtils.isStatusSuccess accepts
 * the response.
 */
package ro.weldanix.android.client.repository.driver;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Completable;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.RepositoryRetrofitCallback;
import ro.weldanix.android.client.repository.mapper.DriverMapper;
import ro.weldanix.android.client.repository.mapper.DriverRatingMapper;
import ro.weldanix.android.client.repository.models.Driver;
import ro.weldanix.android.client.repository.models.DriverRating;
import ro.weldanix.android.client.repository.networking.ApiNew;
import ro.weldanix.android.client.repository.networking.ResponseUtils;
import ro.weldanix.android.client.repository.networking.WeldaNixApiImpl;
import ro.weldanix.android.client.repository.networking.request.BlockedDriverRequest;
import ro.weldanix.android.client.repository.networking.request.FavoriteDriverRequest;
import ro.weldanix.android.client.repository.networking.request.GetDriversInTrafficRequest;
import ro.weldanix.android.client.repository.networking.request.GetReviewsForDriverRequest;
import ro.weldanix.android.client.repository.networking.request.PostDriverReviewRequest;
import ro.weldanix.android.client.repository.networking.response.BaseResponse;
import ro.weldanix.android.client.repository.networking.response.GetBlacklistedDriversResponse;
import ro.weldanix.android.client.repository.networking.response.GetDriversHistoryResponse;
import ro.weldanix.android.client.repository.networking.response.GetDriversInTrafficResponse;
import ro.weldanix.android.client.repository.networking.response.GetReviewsForDriverResponse;

import wg.e_2;

public final class DriverRepositoryImpl implements DriverRepository {

    /**
     * Filled by getInstance on first use. The constructor is private, so every caller goes through
     * getInstance.
     */
    private static DriverRepository instance;

    /**
     * All three page counts start at 1, so a caller can ask for the first page before any response
     * arrives. Only the history count later takes a value from the server (its lastPage).
     */
    private int historyDriversPagesCount = 1;
    private int blockedDriversPagesCount = 1;
    private int favoriteDriversPagesCount = 1;
    /**
     * Source of every backend call, whether a retrofit2 Call or a Completable. Fetched once in the
     * constructor and reused for all requests.
     */
    private ApiNew apiNew;

    // <editor-fold defaultstate="collapsed" desc="Getters">
    @Override
    public int getFavoriteDriversPagesCount() {
        // Never changes after construction, so it stays 1. getFavoriteDrivers routes through
        // getHistoryDrivers, which writes historyDriversPagesCount instead.
        return favoriteDriversPagesCount;
    }

    @Override
    public int getHistoryDriversPagesCount() {
        // Holds the lastPage of the most recent successful history response, or 1 before any has
        // arrived.
        return historyDriversPagesCount;
    }

    @Override
    public int getBlockedDriversPagesCount() {
        // Stays 1, because getBlockedDrivers writes 1 on every successful response.
        return blockedDriversPagesCount;
    }
    // </editor-fold>

    private DriverRepositoryImpl() {
        apiNew = WeldaNixApiImpl.getApiNew();
    }

    public static DriverRepository getInstance() {
        // The first call builds the repository, which fetches ApiNew. Later calls return that same
        // object.
        if (instance == null) {
            instance = new DriverRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Completable rxAddDriverToFavorite(Integer driverId) {
        // Wraps the id in a FavoriteDriverRequest and returns ApiNew's Completable as is. Nothing
        // is cached and no page count changes.
        return apiNew.rxAddFavoriteDriver(new FavoriteDriverRequest(driverId));
    }

    @Override
    public void addDriverToFavorite(Integer driverId) {
        // Passes null as the RepositoryCallback, because this method has no caller callback to
        // notify. The override only adds a call to e_2.a after the base handling.
        apiNew.addFavoriteDriver(new FavoriteDriverRequest(driverId))
                .enqueue(new RepositoryRetrofitCallback<BaseResponse<Void>>(null) {
                    @Override
                    public void onResponse(Call<BaseResponse<Void>> call, Response<BaseResponse<Void>> response) {
                        super.onResponse(call, response);
                        e_2.a("LOG_TAG", "addFav :: resp = " + response.toString());
                    }
                });
    }

    @Override
    public Completable rxRemoveDriverFromFavorite(Integer driverId) {
        return apiNew.rxRemoveFavoriteDriver(new FavoriteDriverRequest(driverId));
    }

    @Override
    public void removeDriverFromFavorite(Integer driverId) {
        // Follows the same shape as addDriverToFavorite against the remove endpoint. onFailure is
        // not overridden, so transport failures are handled only by RepositoryRetrofitCallback.
        apiNew.removeFavoriteDriver(new FavoriteDriverRequest(driverId))
                .enqueue(new RepositoryRetrofitCallback<BaseResponse<Void>>(null) {
                    @Override
                    public void onResponse(Call<BaseResponse<Void>> call, Response<BaseResponse<Void>> response) {
                        super.onResponse(call, response);
                        e_2.a("LOG_TAG", "removeFav :: resp = " + response.toString());
                    }
                });
    }

    @Override
    public void getDriversInTraffic(LatLng position, RepositoryCallback<Integer> repositoryCallback) {
        // Copies latitude and longitude out of the LatLng into the request. A null position throws
        // here, before any request is sent.
        apiNew.getDriversInTraffic(new GetDriversInTrafficRequest(position.latitude, position.longitude))
                .enqueue(new RepositoryRetrofitCallback<GetDriversInTrafficResponse>(repositoryCallback) {
                    @Override
                    public void onResponse(Call<GetDriversInTrafficResponse> call, Response<GetDriversInTrafficResponse> response) {
                        super.onResponse(call, response);
                        // Only a successful status reaches onReceived. In every other case, any
                        // report to repositoryCallback is left to RepositoryRetrofitCallback,
                        // which was given the same callback.
                        if (ResponseUtils.isStatusSuccess(response)) {
                            // Here data.drivers is an Integer count, not a list. For example, a
                            // body carrying 7 leads to onReceived(7).
                            Integer driverCount = response.body().data.drivers;
                            repositoryCallback.onReceived(driverCount);
                        }
                    }
                });
    }

    @Override
    public void getHistoryDrivers(Integer startId, final RepositoryCallback<List<Driver>> repositoryCallback) {
        apiNew.getDriversHistory(startId)
                .enqueue(new RepositoryRetrofitCallback<GetDriversHistoryResponse>(repositoryCallback) {
                    @Override
                    public void onResponse(Call<GetDriversHistoryResponse> call, Response<GetDriversHistoryResponse> response) {
                        super.onResponse(call, response);
                        if (ResponseUtils.isStatusSuccess(response)) {
                            GetDriversHistoryResponse.Drivers drivers = response.body().data.drivers;
                            // Stored before mapping, so getHistoryDriversPagesCount already
                            // reflects this response when onReceived fires. For example, lastPage
                            // 4 makes later calls return 4 until another history response replaces
                            // it.
                            historyDriversPagesCount = drivers.lastPage;
                            // Only the current page's items (drivers.data) are mapped. The
                            // pagination wrapper is read for lastPage and then dropped.
                            List<Driver> retrievedDrivers = DriverMapper.makeDriversFromRetrofitDrivers(drivers.data);
                            repositoryCallback.onReceived(retrievedDrivers);
                        }
                    }
                });
    }

    @Override
    public Completable rxBlockDriver(Integer driverId) {
        return apiNew.rxAddBlacklistedDriver(new BlockedDriverRequest(driverId));
    }

    @Override
    public void blockDriver(Integer driverId) {
        // Sends the block request without telling the caller the outcome. A caller that needs
        // completion or errors should use rxBlockDriver instead.
        apiNew.addBlacklistedDriver(new BlockedDriverRequest(driverId))
                .enqueue(new RepositoryRetrofitCallback<BaseResponse<Void>>(null) {
                    @Override
                    public void onResponse(Call<BaseResponse<Void>> call, Response<BaseResponse<Void>> response) {
                        super.onResponse(call, response);
                        e_2.a("LOG_TAG", "addBlocked :: resp = " + response.toString());
                    }
                });
    }

    @Override
    public void getBlockedDrivers(Integer startId, final RepositoryCallback<List<Driver>> repositoryCallback) {
        apiNew.getBlockedDrivers(startId)
                .enqueue(new RepositoryRetrofitCallback<GetBlacklistedDriversResponse>(repositoryCallback) {
                    @Override
                    public void onResponse(Call<GetBlacklistedDriversResponse> call, Response<GetBlacklistedDriversResponse> response) {
                        super.onResponse(call, response);
                        if (ResponseUtils.isStatusSuccess(response)) {
                            // The blacklist body is read as one flat list (data.drivers). The page
                            // count is therefore set to 1 rather than taken from the response.
                            blockedDriversPagesCount = 1;
                            List<Driver> responseDrivers = DriverMapper.makeDriversFromRetrofitDrivers(response.body().data.drivers);
                            repositoryCallback.onReceived(responseDrivers);
                        }
                    }
                });
    }

    @Override
    public Completable rxUnblockDriver(Integer driverId) {
        return apiNew.rxRemoveBlacklistedDriver(new BlockedDriverRequest(driverId));
    }

    @Override
    public void unblockDriver(Integer driverId) {
        // Like blockDriver, this sends the request through a callback created with null and gives
        // the caller no result. rxUnblockDriver is the variant that reports completion.
        apiNew.removeBlacklistedDriver(new BlockedDriverRequest(driverId))
                .enqueue(new RepositoryRetrofitCallback<BaseResponse<Void>>(null) {
                    @Override
                    public void onResponse(Call<BaseResponse<Void>> call, Response<BaseResponse<Void>> response) {
                        super.onResponse(call, response);
                        e_2.a("LOG_TAG", "addBlocked :: resp = " + response.toString());
                    }
                });
    }

    @Override
    public void getReviewsForDriver(Integer driverId, final RepositoryCallback<List<DriverRating>> repositoryCallback) {
        apiNew.getReviewsForDriver(new GetReviewsForDriverRequest(driverId))
                .enqueue(new RepositoryRetrofitCallback<GetReviewsForDriverResponse>(repositoryCallback) {
                    @Override
                    public void onResponse(Call<GetReviewsForDriverResponse> call, Response<GetReviewsForDriverResponse> response) {
                        super.onResponse(call, response);
                        if (ResponseUtils.isStatusSuccess(response)) {
                            // Ratings come from data.ratings and are mapped with
                            // DriverRatingMapper. The list is delivered only when the status is
                            // successful.
                            List<DriverRating> driverRatings = DriverRatingMapper.makeDriverRatingsFromRetrofitDriverRatings(response.body().data.ratings);
                            repositoryCallback.onReceived(driverRatings);
                        }
                    }
                });
    }

    @Override
    public Completable submitReviewForDriver(Integer userId, Integer driverId, Float rating, String comment) {
        // Builds one PostDriverReviewRequest from the user, driver, rating and comment, and
        // returns ApiNew's Completable directly.
        return apiNew.submitDriverReview(new PostDriverReviewRequest(userId, driverId, rating, comment));
    }

    @Override
    public void get(Integer id, RepositoryCallback<Driver> callback) {
        // Single-driver lookup is not served here: every call goes straight to onFailed without
        // any network request.
        callback.onFailed("", "[Local] not implemented");
    }

    @Override
    public void getAll(RepositoryCallback<List<Driver>> callback) {
        // Forwards to the paged overload with a null start id.
        getAll(null, callback);
    }

    @Override
    public void getFavoriteDrivers(Integer startId, final RepositoryCallback<List<Driver>> repositoryCallback) {
        // Favorites use the history endpoint through getHistoryDrivers. As a result, the response
        // updates historyDriversPagesCount, and favoriteDriversPagesCount is left unchanged.
        getHistoryDrivers(startId, repositoryCallback);
    }

    @Override
    public void add(Driver driver) {

    }

    @Override
    public void update(Driver driver) {
        // Every call throws a RuntimeException, so driver updates cannot go through the generic
        // Repository interface.
        throw new RuntimeException("Stub! this method has no effect on this repository!");
    }

    @Override
    public void delete(Integer id) {

    }

    @Override
    public void getAll(Integer startId, RepositoryCallback<List<Driver>> callback) {
    }

    @Override
    public void deleteAll() {
    }
}
