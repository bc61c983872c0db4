/*
 * Declares the driver operations on top of the generic Repository of drivers keyed by Integer id.
 * Favorite, history and blocked driver lists are requested from a start id and returned through a
 * RepositoryCallback. The matching page-count getters expose the last known number of pages for
 * each list. Changes such as favoriting or blocking come in pairs: an rx variant returns a
 * Completable, and a plain void variant sends the request without giving anything back to the
 * caller.
 */
package ro.weldanix.android.client.repository.driver;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Completable;

import java.util.List;

import ro.weldanix.android.client.repository.Repository;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.models.Driver;
import ro.weldanix.android.client.repository.models.DriverRating;

public interface DriverRepository extends Repository<Driver, Integer> {

    // <editor-fold defaultstate="collapsed" desc="Getters">
    int getFavoriteDriversPagesCount();

    int getHistoryDriversPagesCount();

    int getBlockedDriversPagesCount();
    // </editor-fold>

    void getFavoriteDrivers(Integer startId, RepositoryCallback<List<Driver>> repositoryCallback);

    Completable rxAddDriverToFavorite(Integer driverId);

    void addDriverToFavorite(Integer driverId);

    Completable rxRemoveDriverFromFavorite(Integer driverId);

    void removeDriverFromFavorite(Integer driverId);

    /**
     * Returns a single Integer through the callback rather than a list of drivers.
     */
    void getDriversInTraffic(LatLng position, RepositoryCallback<Integer> repositoryCallback);

    void getHistoryDrivers(Integer startId, RepositoryCallback<List<Driver>> repositoryCallback);

    Completable rxBlockDriver(Integer driverId);

    void blockDriver(Integer driverId);

    void getBlockedDrivers(Integer startId, RepositoryCallback<List<Driver>> repositoryCallback);

    Completable rxUnblockDriver(Integer driverId);

    void unblockDriver(Integer driverId);

    void getReviewsForDriver(Integer driverId, RepositoryCallback<List<DriverRating>> repositoryCallback);

    /**
     * Has no callback-style twin: completion and errors reach the caller only through the returned
     * Completable.
     */
    Completable submitReviewForDriver(Integer userId, Integer driverId, Float rating, String comment);
}
