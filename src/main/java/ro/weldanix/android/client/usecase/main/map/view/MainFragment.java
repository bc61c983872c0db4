/*
 * Runs the main map screen, where the user picks a pickup point and places an order. When the view
 * is created, and whenever the place-order button is shown, it asks the order repository what is
 * pending. Depending on the answer it opens an active order, a campaign, a driver review or a
 * driver-cancellation dialog, or it retries the location load. Camera moves and location fixes go
 * to the map presenter, which reports the resolved address back through onAddressSelected or
 * onAddressCleared; these enable or disable the place-order button. The followLocation flag stops
 * auto-centering once the user drags the map, and trafficCheckPending allows one
 * drivers-in-traffic lookup per resume, re-armed when that lookup fails.
 */
package ro.weldanix.android.client.usecase.main.map.view;

import ad.AddressSearchType;
import ad.SearchParams;

import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import bd.LocationProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cf.FavoritesMode;

import cg.CampaignFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;

import dg.AppSettings;
import dg.KeyboardUtils;
import dg.MapUtils;

import ed.OrderEndingReason;

import ef.FavoritesFragment;

import eg.MessageDialog;
import eg.ReportDialog;

import fd.BaseFragment;
import fd.HostActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import lf.OrderResolver;

import pc.OrderConstants;

import rd.OrderFeedbackFragment;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.models.Address;
import ro.weldanix.android.client.repository.models.Campaign;
import ro.weldanix.android.client.repository.models.InitResult;
import ro.weldanix.android.client.repository.models.OrderFeedbackBundle;
import ro.weldanix.android.client.repository.order.OrderRepositoryImpl;
import ro.weldanix.android.client.usecase.main.MainActivity;

import td.OrderController;

import wd.MainPresenter;
import wd.MainPresenterImpl;

import xd.MainView;

import yd.AddressFormatter;

/**
 * Must be the view handed to MainPresenterImpl, because the presenter reports addresses, button
 * visibility and tracking events back through the MainView methods below.
 */
public final class MainFragment extends BaseFragment<MainPresenter> implements MainView {

    @BindView(R.id.btn_search)
    protected View viewSearch1;

    @BindView(R.id.iv_center)
    protected View viewSearch2;

    @BindView(R.id.tv_order_address)
    protected AppCompatTextView tvAddress;

    @BindView(R.id.btn_place_order)
    protected MaterialButton tvPlaceOrder;

    /**
     * True until a user gesture moves the camera, and set back to true by the locate button; while
     * it is false, location fixes no longer move the user marker.
     */
    private final AtomicBoolean followLocation = new AtomicBoolean(true);
    /**
     * Set while a repository check is in flight so that setPlaceOrderVisible does not start a
     * second one, and cleared in both callback branches before any other check.
     */
    private final AtomicBoolean checkingActiveOrder = new AtomicBoolean(false);

    /**
     * Armed in onResume and consumed by the first onLocationChanged that has a position and a map
     * presenter. It is re-armed when the count cannot be shown or the request fails, and cleared
     * in onPause.
     */
    private boolean trafficCheckPending = false;
    /**
     * Last address reported by the presenter; while it is null the place-order button is disabled
     * and clicks do nothing.
     */
    private Address pickupAddress = null;
    private LatLng currentLatLng = null;

    private final AddressFormatter addressFormatter = AddressFormatter.Factory.create();
    /**
     * Bound to the main looper so delayed work such as the location-not-loaded snackbar runs on
     * the UI thread; onTrackingStopped drops all of it at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * clearBundle reaches only handleNoActiveOrder: when it is true and nothing is pending, the
     * location load is retried. synchronized covers only starting the request, while the callbacks
     * run later.
     */
    private synchronized void checkActiveOrder(final boolean clearBundle) {
        checkingActiveOrder.compareAndSet(false, true);
        OrderRepositoryImpl.getInstance()
                .checkForActiveOrder(new RepositoryCallback<InitResult>() {
                    @Override
                    public void onReceived(@NonNull InitResult result) {
                        // The flag is cleared before the isAdded check, so a result dropped for a
                        // detached fragment still lets a later setPlaceOrderVisible start a fresh
                        // check.
                        checkingActiveOrder.compareAndSet(true, false);

                        if (!isAdded()) {
                            return;
                        }

                        if (getPresenter() == null) {
                            // retry and stop here while the host is not available
                            if (isAdded()) {
                                retryLocationLoad();
                            }

                            return;
                        }

                        // ActiveOrder and OrderCanceledByDriver leave the activity overlay as it
                        // is, while the other three results hide it before acting.
                        if (result instanceof InitResult.ActiveOrder) {
                            showActiveOrder((InitResult.ActiveOrder) result);
                        } else if (result instanceof InitResult.ActiveCampaign) {
                            hideActivityOverlay();
                            showCampaign((InitResult.ActiveCampaign) result);
                        } else if (result instanceof InitResult.RequestDriverReviewForOrder) {
                            hideActivityOverlay();
                            showDriverReview((InitResult.RequestDriverReviewForOrder) result);
                        } else if (result instanceof InitResult.OrderCanceledByDriver) {
                            showOrderCanceledByDriver((InitResult.OrderCanceledByDriver) result);
                        } else if (result instanceof InitResult.None) {
                            hideActivityOverlay();
                            handleNoActiveOrder(clearBundle);
                        }
                    }

                    @Override
                    public void onFailed(@NonNull String code, @NonNull String message) {
                        // Cleared even on failure, otherwise the flag would stay set and block
                        // every later check from setPlaceOrderVisible.
                        checkingActiveOrder.compareAndSet(true, false);
                        if (!isAdded()) {
                            return;
                        }

                        // A failed check does not show an error; it only retries the location
                        // load, and only when the base fragment allows another try.
                        if (canRetryLocationLoad()) {
                            retryLocationLoad();
                        }
                    }
                });
    }

    /**
     * Removes everything drawn on the map, then the markers MapUtils tracks; before the map is
     * ready it does nothing.
     */
    private void clearMapMarkers() {
        if (isMapReady()) {
            map.clear();
            MapUtils.clearMarkers(map);
        }
    }

    private void showCampaign(InitResult.ActiveCampaign result) {
        Campaign campaign = result.getCampaign();
        if (campaign != null) {
            openCampaign(campaign);
        }
    }

    /**
     * Only the order id is taken from the result; the branch comes from the repository's current
     * status. Status 1 opens the order-progress screen, 3 or 4 are passed to resolveOrder with 0,
     * and any other status does nothing. The presenter must implement OrderController and
     * OrderResolver for these casts.
     */
    private void showActiveOrder(final InitResult.ActiveOrder activeOrder) {
        final String status = "checkForActiveOrder status: " + OrderRepositoryImpl.getInstance()
                .getOrderStatus();

        int orderId = activeOrder.getOrderId();
        final int orderStatus = OrderRepositoryImpl.getInstance().getOrderStatus();
        switch (orderStatus) {
            case 1: {
                // open order progress interface
                ((OrderController) getPresenter()).openOrder(orderId);
                break;
            }
            case 3:
            case 4: {
                ((OrderResolver) getPresenter()).resolveOrder(orderId, 0);
                break;
            }
        }
    }

    private void showDriverReview(final InitResult.RequestDriverReviewForOrder driverReviewEvent) {
        openOrderFeedback(driverReviewEvent.getOrderFeedbackBundle());
    }

    /**
     * The previous dialog is dismissed first because only one is kept in dialog. The negative
     * button submits feedback for the cancelled order; OK re-runs the active-order check with
     * clearBundle true.
     */
    private void showOrderCanceledByDriver(@NonNull final InitResult.OrderCanceledByDriver orderCanceledByDriver) {
        dismissDialog();
        (dialog = new MessageDialog()
                .setTitle(getString(R.string.order_finished))
                .setMessage(getString(R.string.order_client_not_shown))
                .setNegativeButton(getString(R.string.report_abuse))
                .setNegativeAction(() -> submitFeedbackAfterCancel(orderCanceledByDriver))
                .setPositiveButton(getString(R.string.ok))
                .setPositiveAction(this::retryActiveOrderCheck))
                .show(getActivity());
    }

    /**
     * Any camera move shows the geocoding-in-progress text, but only a user gesture turns
     * following off. Moves started by the code therefore keep the map tracking the user.
     */
    private void onCameraMoveStarted(int reason) {
        tvAddress.setText(R.string.placeorder_geocoding_progress);
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            followLocation.set(false);
        }
    }

    /**
     * When the camera settles, its center becomes the candidate pickup point sent to the presenter
     * for geocoding; nothing is sent while detached, without a presenter or before the map is
     * ready.
     */
    private void onCameraIdle() {
        if (!isAdded() || getMapPresenter() == null || !isMapReady() || map.getCameraPosition() == null) {
            return;
        }

        getMapPresenter().updateLocation(map.getCameraPosition().target);
    }

    /**
     * A null or empty description sends nothing and leaves the dialog open. The dialog is
     * dismissed only after the report has been handed to the presenter.
     */
    private void submitReport(ReportDialog reportDialog, int reason, String description) {
        if (description == null || description.isEmpty()) {
            return;
        }

        if (getMapPresenter() == null) {
            return;
        }

        getMapPresenter().submitReport(reason, description);
        reportDialog.dismiss();
    }

    private void openOrderFeedback(OrderFeedbackBundle orderFeedbackBundle) {
        getPresenter().navigate(OrderFeedbackFragment.class,
                OrderFeedbackFragment.createArgs(orderFeedbackBundle), true, true,
                R.anim.slide_in_up, 0, 0, R.anim.slide_out_down);
    }

    /**
     * Unlike the feedback and campaign screens, the second navigate flag is false here; all three
     * use the same slide-up and slide-down animations.
     */
    private void openFavorites() {
        getPresenter().navigate(
                FavoritesFragment.class,
                FavoritesFragment.newArgs(FavoritesMode.MainFragment),
                true, false,
                R.anim.slide_in_up, 0, 0, R.anim.slide_out_down
        );
    }

    private void openCampaign(Campaign campaign) {
        getPresenter().navigate(
                CampaignFragment.class,
                CampaignFragment.createArgs(campaign),
                true, true,
                R.anim.slide_in_up, 0, 0, R.anim.slide_out_down
        );
    }

    /**
     * Retries only when both the caller passed clearBundle true and the base fragment allows it. A
     * check run after a successful resend (false) therefore never reloads location.
     */
    private void handleNoActiveOrder(boolean clearBundle) {
        if (canRetryLocationLoad()) {
            if (clearBundle) {
                retryLocationLoad();
            }
        }
    }

    /**
     * The listener captures this dialog instance so submitReport can dismiss exactly the dialog
     * that produced the report.
     */
    private void showReportDialog() {
        dismissDialog();
        final ReportDialog reportDialog = new ReportDialog();
        reportDialog.setOnReportListener(
                (reason, desc) -> submitReport(reportDialog, reason, desc));
        dialog = reportDialog;
        reportDialog.show(getContext());
    }

    /**
     * The outstanding offer is cancelled before either dialog appears. Resend then replaces the
     * last order, while cancel or OK re-runs the active-order check; any other reason cancels
     * without showing a dialog.
     */
    private void showOrderEndingReason(@NonNull OrderEndingReason orderEndingReason) {

        dismissDialog();
        final OrderRepositoryImpl orderRepository = OrderRepositoryImpl.getInstance();
        orderRepository.cancelOffer(OrderConstants.OrderResponse.ORDER_RESPONSE_CANCEL_ORDER, null);
        switch (orderEndingReason) {
            case NO_DRIVERS_FOUND:
                (dialog = new MessageDialog()
                        .setMessage(getString(R.string.search_order_nothing_description))
                        .setPositiveButton(getString(R.string.resend))
                        .setPositiveAction(this::replaceLastOrder2)
                        .setNegativeButton(getString(R.string.search_order_cancel))
                        .setNegativeAction(this::reloadAfterSearchCancel))
                        .show(getActivity());
                break;
            case OFFERS_EXPIRED:
                (dialog = new MessageDialog()
                        .setMessage(getString(R.string.search_order_offer_expired))
                        .setPositiveButton(getString(R.string.ok))
                        .setPositiveAction(this::reloadAfterOfferExpired))
                        .show(getActivity());
                break;
        }
    }

    private void hideActivityOverlay() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).hideOverlay();
        }
    }

    /**
     * Bound to the locate button: following resumes and the map is refreshed right away rather
     * than waiting for the next fix.
     */
    private void resumeFollowLocation() {
        followLocation.set(true);
        refreshMap();
    }

    // Address for pickup

    @Override
    public void onAddressCleared() {
        pickupAddress = null;
        tvAddress.setText(getString(R.string.placeorder_unknownaddress));
        // With the address gone the button is disabled, matching the null check in
        // onPlaceOrderClicked.
        tvPlaceOrder.setEnabled(false);
    }

    @Override
    public void onAddressSelected(@NonNull Address address) {
        this.pickupAddress = address;

        // Only the street name and number are shown; the full Address object is kept for placing
        // the order.
        final String text = addressFormatter.format(address.getStreetName(), address.getStreetNumber());
        tvAddress.setText(text);

        tvPlaceOrder.setEnabled(true);
    }

    /**
     * The location provider is taken only from a MainActivity host; under any other activity the
     * presenter receives null.
     */
    @Override
    protected MainPresenter createPresenter() {
        LocationProvider locationProvider;
        if (getActivity() instanceof MainActivity) {
            locationProvider = ((MainActivity) getActivity()).getLocationProvider();
        } else {
            locationProvider = null;
        }
        return new MainPresenterImpl(this, locationProvider);
    }

    // Main view methods

    public void updateUserLocation(LatLng latLng) {
        // Fixes are ignored before the map is ready, while hidden or detached, or when null; an
        // ignored fix neither moves the marker nor reaches the presenter.
        if (!isMapReady() || latLng == null || !isVisible() || isDetached()) {
            return;
        }

        currentLatLng = latLng;
        // The user marker is moved on every accepted fix, whether or not the position changed.
        MapUtils.updateMarker(map, latLng);
        if (currentLatLng == null || !currentLatLng.equals(latLng)) {
            currentLatLng = latLng;

            // notify presenter
            if (getMapPresenter() != null) {
                getMapPresenter().updateLocation(latLng);
            }
        }
    }

    @Override
    public void setPlaceOrderVisible(boolean visible) {
        // Showing the button starts an active-order check unless one is already running; hiding it
        // starts none.
        if (visible && !checkingActiveOrder.get()) {
            checkActiveOrder(true);
        }

        tvPlaceOrder.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTrackingStopped() {
        // A null token removes every pending callback on this handler, including a queued
        // location-not-loaded snackbar.
        handler.removeCallbacksAndMessages(null);
        if (getMessenger() != null) {
            getMessenger().hideMessage();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);

        // The marker follows fixes only while following is on; the traffic lookup below runs
        // either way.
        if (followLocation.get()) {
            updateUserLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        }

        if (trafficCheckPending && currentLatLng != null && getMapPresenter() != null) {
            // Cleared before the request, so fixes that arrive while it is pending do not start
            // duplicate lookups.
            trafficCheckPending = false;

            getMapPresenter().getDriversInTraffic(currentLatLng, new RepositoryCallback<Integer>() {
                @Override
                public void onReceived(@Nullable Integer data) {
                    if (!isDetached() && isAdded()) {
                        // The count is shown only when it is non-null and the last entry of the
                        // parent manager's u0() list is a MainFragment; otherwise the lookup is
                        // re-armed for the next fix.
                        if (data != null && getParentFragmentManager().u0()
                                .get(getParentFragmentManager().u0().size() - 1).getClass() == MainFragment.class) {
                            final String dataString = getString(R.string.online_taxies, data);
                            final Spannable spanString = new SpannableString(dataString);
                            // Bolds the text from its start up to the first space, then sizes all
                            // of it to textSize_14sp. For a formatted text such as "12 online",
                            // characters 0 to 2 ("12") become bold.
                            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, dataString.indexOf(" "),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            final int fontSize = getResources().getDimensionPixelSize(R.dimen.textSize_14sp);
                            spanString.setSpan(new AbsoluteSizeSpan(fontSize), 0, dataString.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((HostActivity) getActivity()).showTitle(spanString);
                        } else {
                            trafficCheckPending = true;
                        }
                    }
                }

                @Override
                public void onFailed(@NonNull String code, @NonNull String message) {
                    trafficCheckPending = true;
                }
            });
        }
    }

    @OnClick(R.id.btn_place_order)
    protected void onPlaceOrderClicked() {
        // Ignored until a presenter exists and an address is resolved; prepareForNavigation runs
        // before placeOrder.
        if (getPresenter() == null) {
            return;
        }

        // Read once into a local so the null check and placeOrder use the same address even if the
        // field changes in between.
        final Address address = pickupAddress;
        if (address != null) {
            getPresenter().prepareForNavigation();
            ((OrderController) getPresenter()).placeOrder(address);
        }
    }

    // ==============
    // Lifecycle
    // ==============

    @Override
    public void onPause() {
        super.onPause();
        // No traffic lookup may start while paused. Tracking messages are cancelled and the search
        // views hidden, to be shown again by onResume.
        trafficCheckPending = false;
        onTrackingStopped();
        getMapPresenter().pause();
        viewSearch1.setVisibility(View.GONE);
        viewSearch2.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The old address text is cleared until the presenter resolves a new one, and the traffic
        // lookup is armed for the next location fix.
        tvAddress.setText("");
        trafficCheckPending = true;
        // Hides the keyboard after a 300 ms delay.
        KeyboardUtils.hideKeyboardDelayed((androidx.appcompat.app.b_2) getPresenter(), 300);
        clearMapMarkers();

        if (getLocationTracker() != null) {
            getLocationTracker().resumeTracking();
        }

        if (isMapReady() && getMapPresenter() != null) {

            // The camera center is geocoded again at once because the address text was just
            // cleared.
            if (map.getCameraPosition() != null) {
                getMapPresenter().updateLocation(map.getCameraPosition().target);
            }
        }

        getMapPresenter().resume();

        // show the search views after a short delay
        viewSearch1.postDelayed(this::showSearchViewOne, 500);
        // Both views are posted with the same 500 ms delay, so they reappear together after a
        // pause hid them.
        viewSearch2.postDelayed(this::showSearchViewTwo, 500);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners and the location layer are attached only when the map is already ready at
        // start; otherwise this step is skipped.
        if (!isMapReady()) {
            return;
        }
        tvAddress.setText("");
        MapUtils.setLocationEnabled(map, true);
        map.setOnCameraMoveStartedListener(this::onCameraMoveStarted);
        map.setOnCameraIdleListener(this::onCameraIdle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();

        // On a first run where the flag is not yet set, the report dialog opens once and the flag
        // is saved so it never opens again.
        if (AppSettings.isFirstRun() && !AppSettings.isTutorialShown()) {
            showReportDialog();
            AppSettings.setTutorialShown(true);
        }

        // A screen that ended a search passes its reason under this key, and the matching dialog
        // is shown.
        if (getArguments() != null && getArguments().containsKey("order_ending_reason_key")) {
            showOrderEndingReason((OrderEndingReason) getArguments().getSerializable("order_ending_reason_key"));
        }

        // clearBundle is true only when the fragment has no arguments, so a launch with arguments
        // does not retry the location load when nothing is pending.
        checkActiveOrder(getArguments() == null);

        // Arguments are emptied but not removed, so a recreated view neither shows the ending
        // dialog again nor counts as having no arguments.
        clearBundle(getArguments());
    }

    // ==============
    // Miscellaneous
    // ==============

    private void clearBundle(Bundle bundle) {
        if (bundle != null) {
            bundle.clear();
        }
    }

    /**
     * The presenter must implement OrderController; the feedback bundle comes from the
     * cancellation event.
     */
    private void submitFeedbackAfterCancel(InitResult.OrderCanceledByDriver event) {
        ((OrderController) getPresenter()).submitFeedback(event.getOrderFeedbackBundle());
    }

    private void retryActiveOrderCheck() {
        checkActiveOrder(true);
    }

    // ==============
    // Handlers
    // ==============

    private void showSearchViewOne() {
        viewSearch1.setVisibility(View.VISIBLE);
    }

    private void showSearchViewTwo() {
        viewSearch2.setVisibility(View.VISIBLE);
    }

    private void showLocationNotLoadedMessage() {
        getMessenger().showSnackbar("Location not loaded yet, please try again!", -1);
    }

    private void reloadAfterSearchCancel() {
        checkActiveOrder(true);
    }

    private void reloadAfterOfferExpired() {
        checkActiveOrder(true);
    }

    /**
     * Resend: on success the active-order check re-runs without retrying location; on failure the
     * server message is shown unless the fragment is gone.
     */
    private void replaceLastOrder2() {
        getMapPresenter().replaceLastOrder(new RepositoryCallback<String>() {
            @Override
            public void onReceived(@NonNull String message) {
                if (!isAdded() || isDetached() || getContext() == null) {
                    return;
                }

                checkActiveOrder(false);
            }

            @Override
            public void onFailed(@NonNull String code, @NonNull String message) {
                if (!isAdded() || isDetached()) {
                    return;
                }

                getMessenger().showError(message);
            }
        });
    }

    // ===============
    // Address search
    // ===============

    @Override
    public void openPickupSearch() {
        // Opens pickup search with nothing prefilled, unlike the search button, which passes the
        // current position and address.
        addressSearch(null, null, null, null, AddressSearchType.PICKUP);
    }

    /**
     * Search results go to the presenter as an OrderController, which is expected to report the
     * chosen address back.
     */
    @Override
    protected void handleSearchParams(@NonNull SearchParams result) {
        ((OrderController) getPresenter()).handleSearch(result);
    }

    // ==============
    // View Methods
    // ==============

    @Override
    protected int getLayoutResId() {
        return R.layout.main_fragment;
    }

    @OnClick(R.id.btn_favorites)
    protected void onFavoritesClicked() {
        openFavorites();
    }

    @OnClick(R.id.btn_locate)
    protected void onLocateClicked() {
        resumeFollowLocation();
    }

    @OnClick(R.id.btn_search)
    protected void onSearchClicked() {
        addressSearch(currentLatLng, pickupAddress, null, null, AddressSearchType.PICKUP);
    }

    // ==============
    // Contract
    // ==============

    @Override
    public void onLocationLoadFailed() {
        // Shown after 300 ms; onTrackingStopped cancels it if tracking stops first.
        handler.postDelayed(this::showLocationNotLoadedMessage, 300);
    }
}
