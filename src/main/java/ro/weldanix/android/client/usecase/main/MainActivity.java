/*
 * Hosts the main customer screens and switches between them as an order moves from search, through
 * placing it and waiting for a driver, to an active order and feedback. Placing an order starts
 * and binds a polling service. Accepting an offer unbinds that and starts and binds an active
 * order service, and the shared serviceConnection swaps the root screen when either service
 * connects. The serviceBound flag keeps binds and unbinds from being repeated, while serviceBinder
 * holds the live binder and is told on pause and resume whether this activity is visible. A local
 * broadcast reporting a completed order clears the stack back to the home screen.
 */
package ro.weldanix.android.client.usecase.main;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import activeorder.OrderEndingReason;

import base.FragmentHostActivity;
import base.NavigationActivity;

import com.google.android.gms.maps.model.LatLng;

import dialogs.ConversationRepository;

import feedback.FeedbackFragment;

import fragment.BaseFragment;

import home.HomeFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import navigation.MainNavigator;

import network.Observable;

import orderdetails.OrderDetailsFragment;

import orders.OrderListener;

import polling.WaitingForDriverFragment;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.models.Address;
import ro.weldanix.android.client.repository.models.OrderFeedbackBundle;
import ro.weldanix.android.client.repository.user.UserRepositoryImpl;
import ro.weldanix.android.client.services.ActiveOrderService;
import ro.weldanix.android.client.services.PollingService;
import ro.weldanix.android.client.services.ServiceBinding;

import search.SearchResult;

import util.AppSetup;
import util.Logger;

public final class MainActivity extends NavigationActivity
        implements MainNavigator, OrderListener {

    private static final String TAG = "MainActivity";
    // Receives network connectivity changes
    private final Observable connectivityReceiver = new Observable(this);
    // Keeps track whether the service is bound
    private final AtomicBoolean serviceBound = new AtomicBoolean(false);
    // Binder of the currently bound service
    private ServiceBinding.LocalBinder serviceBinder = null;
    private Bundle pendingArguments = null;
    private boolean initialized = false;
    // Handles binding to the active order and polling services
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className,
                                       IBinder boundService) {
            // Set here as well as in the start methods, so the flag also reads true when the
            // connection is delivered again after a disconnect.
            serviceBound.set(true);

            // Cast the IBinder and get the service
            serviceBinder = (ServiceBinding.LocalBinder) boundService;

            // Keep the binder but skip the screen change unless MainActivity is in the foreground
            if (FragmentHostActivity.getForegroundActivity() != MainActivity.this) {
                // The binder is told it has no visible screen; onResume later flips it back to
                // true but does not change the root screen.
                serviceBinder.setInForeground(false);
                return;
            }
            serviceBinder.setInForeground(true);

            Logger.debug(TAG, "onServiceConnected " + serviceBinder.getService().getClass().getSimpleName());

            // The concrete service type picks the root screen: an active order service shows
            // OrderEndingReason and a polling service shows WaitingForDriverFragment, while any
            // other type leaves the screen unchanged.
            if (serviceBinder.getService() instanceof ActiveOrderService) {
                setRootFragment(OrderEndingReason.class);
            } else if (serviceBinder.getService() instanceof PollingService) {
                setRootFragment(WaitingForDriverFragment.class);
            }
        }

        public void onServiceDisconnected(ComponentName arg0) {
            Logger.debug(TAG, "onServiceDisconnected");

            serviceBound.set(false);
            // Guarded because stopServices calls this method directly and the system may call it
            // too, so it can run after the binder is already cleared.
            if (serviceBinder != null) {
                // Once the reference is nulled, onPause and onResume no longer reach this binder
                // until the next connection.
                serviceBinder.release();
                serviceBinder.setInForeground(false);
                serviceBinder = null;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserRepositoryImpl.getInstance().setDeviceInfo();
        AppSetup.init(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Null between a disconnect and the next connection, so the visibility flag only reaches a
        // bound service.
        if (serviceBinder != null) {
            serviceBinder.setInForeground(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (serviceBinder != null) {
            serviceBinder.setInForeground(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Register network connectivity listener
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // The order receiver listens only on the in-app local broadcast channel, for the same
        // action string that onReceive checks.
        LocalBroadcastManager.getInstance(this).registerReceiver(orderReceiver,
                new IntentFilter("com.star.root.startaxiclientv3.active_order_action"));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Mirrors onStart; both receivers are live only between start and stop, and unregistering
        // a receiver that was never registered throws, so the two sides must stay paired.
        unregisterReceiver(connectivityReceiver);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(orderReceiver);
    }

    @Override
    protected Class<? extends BaseFragment<?>> getStartFragmentClass() {
        return HomeFragment.class;
    }

    @Override
    public void onSearchResultSelected(SearchResult searchResult) {
        Bundle args = new Bundle();
        Address destAddress = searchResult.getDestination();
        // The pickup must be non-null because its coordinates are read unconditionally; a missing
        // destination stores null under both destination keys.
        LatLng sourceLocation = null, destinationLocation = null;
        if (destAddress != null) {
            destinationLocation = new LatLng(destAddress.getLatitude(), destAddress.getLongitude());
        }
        args.putParcelable("PICKUP_ADDRESS_KEY", searchResult.getPickup());
        args.putParcelable("PICKUP_LOCATION_KEY", new LatLng(searchResult.getPickup().getLatitude(), searchResult.getPickup().getLongitude()));
        args.putParcelable("DESTINATION_ADDRESS_KEY", destAddress);
        args.putParcelable("DESTINATION_LOCATION_KEY", destinationLocation);

        dismissRationaleDialog();

        pushFragment(OrderDetailsFragment.class, args, true, true,
                R.anim.slide_in_up, 0, 0,
                R.anim.slide_out_down);
    }

    // Removes the location services rationale dialog if it is the topmost fragment
    private void dismissRationaleDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Only the last fragment in that list is checked; any other tag leaves the fragments
        // untouched.
        if (fragmentManager != null) {
            if (fragmentManager.u0()
                    .get(fragmentManager.u0().size() - 1).getTag()
                    .equals("LocationServicesRationaleDialog")) {

                ConversationRepository conversationRepository = (ConversationRepository) fragmentManager.u0()
                        .get(fragmentManager.u0().size() - 1);
                fragmentManager.p().m(conversationRepository).f();
            }
        }
    }

    @Override
    public void onPickupSelected(Address destinationAddress) {
        Bundle args = new Bundle();
        args.putParcelable("PICKUP_ADDRESS_KEY", destinationAddress);
        // The address passed in becomes the pickup, and no destination keys are set, unlike
        // onSearchResultSelected.
        args.putParcelable("PICKUP_LOCATION_KEY", new LatLng(destinationAddress.getLatitude(), destinationAddress.getLongitude()));

        pushFragment(OrderDetailsFragment.class, args, true, true,
                R.anim.slide_in_up, 0, 0,
                R.anim.slide_out_down);
    }

    @Override
    public void onOrderFeedback(OrderFeedbackBundle orderFeedbackBundle) {
        Bundle args = new Bundle();
        args.putParcelable("ORDER_FEEDBACK_BUNDLE_KEY", orderFeedbackBundle);

        // Pushed without the slide animations used for the order details screen.
        pushFragment(FeedbackFragment.class, args, false, false, null, null, null, null);
    }

    /**
     * Handle service binding and start
     */

    @Override
    public void onOfferAccepted(int orderId, int driverId) {
        // If the bound service is already an active order service, only the screen is reset.
        // Otherwise stopServices must run first: it clears serviceBound, and without that
        // startActiveOrderService would skip binding while the polling service is still bound.
        if (this.serviceBinder != null && this.serviceBinder.getService() instanceof ActiveOrderService) {
            Logger.debug(TAG, "MainActivity::onOfferAccepted - service already running");
            setRootFragment(OrderEndingReason.class);
        } else {
            Logger.debug(TAG, "onOfferAccepted order: " + orderId + " driver: " + driverId);

            stopServices();
            startActiveOrderService(orderId);
        }
    }

    @Override
    public void onOfferCanceled(Integer offerId) {
        Logger.debug(TAG, "onOfferCanceled");
        // Unbinds whichever service is bound before returning to the home screen.
        stopServices();
        setRootFragment(HomeFragment.class);
    }

    @Override
    public void onOfferUpdated(Integer offerId, int status) {}

    @Override
    public void onOrderPlaced(int orderId) {
        // A bound polling service means the order is already tracked, so only the waiting screen
        // is restored. Otherwise binding happens only if serviceBound is false; for example, while
        // an active order service is still bound, nothing is started, yet the current fragment is
        // still closed.
        if (this.serviceBinder != null && this.serviceBinder.getService() instanceof PollingService) {
            Logger.debug(TAG, "MainActivity::onOrderPlaced - service already running");
            setRootFragment(WaitingForDriverFragment.class);
        } else {
            Logger.debug(TAG, "MainActivity::onOrderPlaced " + orderId);
            startPollingService(orderId);

            closeCurrentFragment();
        }
    }

    /**
     * Start polling service for the given order
     */
    private void startPollingService(int orderId) {
       // The flag is claimed before bindService, so a second call arriving before
       // onServiceConnected sees true and returns. Binding goes through the application context,
       // which stopServices also uses to unbind.
       if (serviceBound.compareAndSet(false, true)) { // Avoid duplicate binding

           Logger.debug(TAG, "startPollingService " + orderId);

           // Start the polling service
           PollingService.start(this, orderId);

           // Bind to the service
           getApplicationContext().bindService(new Intent(this, PollingService.class), serviceConnection,
                   Context.BIND_AUTO_CREATE);
       }
    }

    /**
     * Start ActiveOrderService for the given order
     */
    private synchronized void startActiveOrderService(int orderId) {
        // Same claim-then-bind order as startPollingService, using the same flag, so only one of
        // the two services can be bound at a time.
        if (serviceBound.compareAndSet(false, true)) { // Avoid duplicate binding

            Logger.debug(TAG, "startActiveOrderService " + orderId);

            // Start the active order service
            ActiveOrderService.start(this, orderId);

            // Bind to the service
            getApplicationContext().bindService(new Intent(this, ActiveOrderService.class), serviceConnection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    public void stopServices() {
        Logger.debug(TAG, "stopServices");
        // Clearing the flag first makes a repeated call a no-op. onServiceDisconnected is invoked
        // by hand because unbindService does not deliver it, and that call releases and drops the
        // binder.
        if (serviceBound.compareAndSet(true, false)) { // Avoid duplicate unbinding
            getApplicationContext().unbindService(serviceConnection);
            serviceConnection.onServiceDisconnected(null);
        }
    }

    public Observable getConnectivityReceiver() {
        return connectivityReceiver;
    }

    private BroadcastReceiver orderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a true order_completed extra has an effect; a missing bundle or a false value
            // leaves the screens as they are. The back stack is cleared before the home screen
            // becomes the root.
            if ("com.star.root.startaxiclientv3.active_order_action".equals(intent.getAction())) {
                Bundle extras = intent.getExtras();

                if (extras != null) {
                    boolean orderCompleted = extras.getBoolean("order_completed", false);

                    if (orderCompleted) {
                        clearBackStack();
                        setRootFragment(HomeFragment.class);
                    }
                }
            }
        }
    };

    @Override
    public void onShowMessage(String message) {
        showMessage(message);
    }
}
