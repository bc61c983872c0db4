/*
 * Polls for driver offers while a new order searches for a driver, and ends the search after a
 * lifetime taken from the app settings. Each poll recomputes the remaining lifetime from a
 * monotonic start time. Once the lifetime goes negative, the search stops with a reason. Otherwise
 * the repository is asked for offers, and a change in their count is pushed to the UI or shown as
 * a notification. If offers were seen and then all vanish, the order is cancelled. The static
 * remainingLifetime holds -1 while no search runs, and onStartPolling resets the search state only
 * in that case, so a new start command during a search keeps its start time.
 */
package ro.weldanix.android.client.services;

import orders.OrderEndingReason;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.order.OrderOffer;
import ro.weldanix.android.client.usecase.main.MainActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import utils.Logger;
import utils.NotificationHelper;

public final class PollingService extends ServiceBinding {

    public static final String TAG = "PollingService";

    /**
     * Seconds left for the search; -1 means no search is running.
     */
    public static final AtomicLong remainingLifetime = new AtomicLong(-1);

    // Sent with every driver search request; replaced from the app settings
    public static int maxWaitingTime = 25;

    /**
     * elapsedRealtime is unaffected by wall-clock changes, so lifetime math holds if the user
     * changes the time.
     */
    private long startTime = SystemClock.elapsedRealtime();

    /**
     * Set once any change in offer count is seen; decides between the two ending reasons and
     * whether an empty result means the offers expired.
     */
    private boolean offersReceived = false;
    private int lastDriverCount = 0;

    public static void start(Context context, int searchPollingInterval) {
        startService(context, searchPollingInterval, PollingService.class);
    }
    
    /**
     * The reason goes out with the broadcast before polling stops, so the UI learns why the search
     * ended.
     */
    private void stopWithReason(final OrderEndingReason reason) {
        final Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction("com.star.root.startaxiclientv3.polling_action");
        intent.putExtra("order_ending_reason_key", reason);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        stopPolling();
    }

    @Override
    protected void poll() {
        // The elapsed milliseconds are divided down to whole seconds with truncation. With
        // maxLifetimeOrder 300 and 125 400 ms elapsed, this gives 300 - 125 = 175.
        PollingService.remainingLifetime.set((long) this.settingsRepository.getClientAppSettings().maxLifetimeOrder - ((SystemClock.elapsedRealtime() - this.startTime) / 1000));

        if (PollingService.remainingLifetime.get() < 0) {
            // Offers were seen but none was taken, so the reason is OFFERS_EXPIRED; otherwise it
            // is NO_DRIVERS_FOUND.
            stopWithReason(this.offersReceived ? OrderEndingReason.OFFERS_EXPIRED : OrderEndingReason.NO_DRIVERS_FOUND);

        } else {
            this.orderRepository.hasDriverForOrder(PollingService.maxWaitingTime,
                                                   new RepositoryCallback<List<OrderOffer>>() {
                                                       @Override
                                                       public void onReceived(final List<OrderOffer> result) {
                                                           // Polling was stopped while the request was in
                                                           // flight.
                                                           if (orderId.get() < 0) {
                                                               return;
                                                           }

                                                           // Offers that were present and have now all gone
                                                           // mean they expired, so the order is cancelled. If
                                                           // cancelling fails, the local order is already
                                                           // cleared, so the search ends the same way.
                                                           if (offersReceived && result.isEmpty()) {
                                                               orderRepository.cancelOrder(new RepositoryCallback<Boolean>() {
                                                                   @Override
                                                                   public void onReceived(final Boolean result) {
                                                                       stopWithReason(OrderEndingReason.OFFERS_EXPIRED);
                                                                   }

                                                                   @Override
                                                                   public void onFailed(final String status, final String msg) {
                                                                       Logger.info(PollingService.TAG, "cancel failed with message = " + msg);
                                                                       stopWithReason(OrderEndingReason.OFFERS_EXPIRED);
                                                                   }
                                                               });

                                                           } else {
                                                               // Any change counts, including a drop from 2 offers
                                                               // to 1. An empty first result equals the initial 0,
                                                               // so nothing is announced yet.
                                                               if (lastDriverCount != result.size()) {
                                                                   lastDriverCount = result.size();
                                                                   offersReceived = true;

                                                                   if (appState.isActive) {

                                                                       // The broadcast carries only the action, which
                                                                       // receivers use to reload the offers.
                                                                       final Intent intent = new Intent("com.star.root.startaxiclientv3.polling_action");

                                                                       LocalBroadcastManager.getInstance(getApplicationContext())
                                                                                            .sendBroadcast(intent);

                                                                   } else {
                                                                       // The notification is passed a null intent.
                                                                       NotificationHelper.show(PollingService.this,
                                                                                               null,
                                                                                               getString(R.string.search_order_taxi_found));
                                                                   }
                                                               }

                                                               // Skipped on the cancel path, which ends polling
                                                               // instead.
                                                               scheduleNextPoll();
                                                           }
                                                       }

                                                       @Override
                                                       public void onFailed(String status, String msg) {
                                                           Logger.info(PollingService.TAG, "failed with message = " + msg);
                                                           // Failures keep the search going until the lifetime
                                                           // runs out.
                                                           scheduleNextPoll();
                                                       }
                                                   });
        }
    }

    @Override
    protected void loadSettings() {
        // maxWaitingTime is static and sent with every offer request, so it is refreshed here
        // along with the interval.
        PollingService.maxWaitingTime = this.settingsRepository.getClientAppSettings().maxWaitingTimer;
        this.pollingInterval = this.settingsRepository.getClientAppSettings().searchPollingInterval;
    }

    @Override
    protected void onStartPolling() {
        updateNotification(getString(R.string.search_order_title));

        // Only a search that has not started resets its counters and start time.
        if (PollingService.remainingLifetime.get() < 0) {
            Logger.error(TAG, "onStartCommand - if");
            this.offersReceived = false;
            this.lastDriverCount = 0;
            this.startTime = SystemClock.elapsedRealtime();
            PollingService.remainingLifetime.set(this.settingsRepository.getClientAppSettings().maxLifetimeOrder);
        }
    }

    @Override
    protected void stopPolling() {
        super.stopPolling();
        // Marks that no search is running, so the next onStartPolling starts fresh.
        PollingService.remainingLifetime.set(-1);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // onCreate runs before any start command is delivered, so the settings are loaded before
        // polling uses them.
        loadSettings();
    }
}
