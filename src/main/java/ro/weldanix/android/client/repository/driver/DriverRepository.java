package ro.weldanix.android.client.repository.driver;

import com.google.android.gms.maps.model.LatLng;

import d8.b_2;

import java.util.List;

import ro.weldanix.android.client.repository.Repository;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.models.Driver;
import ro.weldanix.android.client.repository.models.DriverRating;

/**
 * Driver operations backed by the remote API; the page-count getters reflect the last successful
 * list response.
 */
public interface DriverRepository extends Repository<Driver, Integer> {

    // <editor-fold defaultstate="collapsed" desc="Getters">
    int getFavoriteDriversPagesCount();

    int getHistoryDriversPagesCount();

    int getBlockedDriversPagesCount();
    // </editor-fold>

    void getFavoriteDrivers(Integer startId, RepositoryCallback<List<Driver>> repositoryCallback);

    /**
     * The rx variants return a deferred call that the caller subscribes to; the plain variants
     * send at once and only log the response.
     */
    b_2 rxAddDriverToFavorite(Integer driverId);

    void addDriverToFavorite(Integer driverId);

    b_2 rxRemoveDriverFromFavorite(Integer driverId);

    void removeDriverFromFavorite(Integer driverId);

    void getDriversInTraffic(LatLng position, RepositoryCallback<Integer> repositoryCallback);

    void getHistoryDrivers(Integer startId, RepositoryCallback<List<Driver>> repositoryCallback);

    b_2 rxBlockDriver(Integer driverId);

    void blockDriver(Integer driverId);

    void getBlockedDrivers(Integer startId, RepositoryCallback<List<Driver>> repositoryCallback);

    b_2 rxUnblockDriver(Integer driverId);

    void unblockDriver(Integer driverId);

    void getReviewsForDriver(Integer driverId, RepositoryCallback<List<DriverRating>> repositoryCallback);

    /**
     * Only a returned call is given; there is no fire-and-forget form.
     */
    b_2 submitReviewForDriver(Integer userId, Integer driverId, Float rating, String comment);
}
