/*
 * Shows one order passed in the arguments under "order": the driver's photo, name, details and
 * rating, the pickup and destination times and addresses, the card-paid amount, and a map with
 * either the route or just the pickup point. showOrder stores the order in the order field and
 * fills every view. The click handlers, the toolbar title set in onResume and the asynchronous map
 * callback all read that field later. Favorite and block clicks notify the presenter, build a copy
 * of the order with the flipped flag and render it again through showOrder. The embedded MapView
 * only works if this fragment passes its lifecycle calls on to it.
 */
package ro.weldanix.android.client.usecase.menu.orderDetails.view;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import util.DateFormatUtils;
import util.MapUtils;
import util.PermissionUtils;
import util.PolylineDecoder;

import base.PresenterFragment;

import java.util.Locale;

import feedback.OrderFeedbackFragment;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.models.Driver;
import ro.weldanix.android.client.repository.models.Order;
import ro.weldanix.android.client.repository.models.OrderFeedbackBundle;
import ro.weldanix.android.client.usecase.menu.drivers.details.view.DriverDetailsFragment;

import presenter.OrderDetailsPresenter;
import presenter.OrderDetailsPresenterImpl;

import views.OrderDetailsView;

import formatting.AddressFormatter;

public class OrderDetailsFragment extends PresenterFragment<OrderDetailsPresenter> implements OrderDetailsView, OnMapReadyCallback {

    private final AddressFormatter addressFormatter = AddressFormatter.Factory.create();
    /**
     * Stays null until showOrder runs, so every handler and map helper that reads it checks for
     * null first.
     */
    private Order order = null;

    @BindView(R.id.civ_driver)
    protected CircleImageView civDriver;

    @BindView(R.id.tv_name)
    protected AppCompatTextView tvName;

    @BindView(R.id.tv_details)
    protected AppCompatTextView tvDetails;

    @BindView(R.id.rating)
    protected AppCompatRatingBar ratingBar;

    @BindView(R.id.tv_rating_stats)
    protected AppCompatTextView tvRatingStats;

    @BindView(R.id.map_view_info_window)
    protected MapView mapViewInfoWindow;

    @BindView(R.id.tv_pickup_time)
    protected AppCompatTextView tvPickupTime;

    @BindView(R.id.tv_pickup_address)
    protected AppCompatTextView tvPickupAddress;

    @BindView(R.id.tv_destination_time)
    protected AppCompatTextView tvDestinationTime;

    @BindView(R.id.tv_destination_address)
    protected AppCompatTextView tvDestinationAddress;

    @BindView(R.id.btn_favorite)
    protected AppCompatImageView btnFavorite;

    @BindView(R.id.btn_block)
    protected AppCompatImageView btnBlock;

    @BindView(R.id.btn_call)
    protected AppCompatImageView btnCall;

    @BindView(R.id.cardPaidAmount)
    protected AppCompatTextView cardPaidAmount;

    @BindView(R.id.totalPaidGroup)
    protected Group cardPaidGroup;

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenterImpl(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.menu_order_details_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapViewInfoWindow.onResume();
        // The title falls back to a fixed string when no order was shown or formatDate returns
        // null. onResume runs after onViewCreated, so a valid argument has already been stored
        // here by then.
        String title = order != null && DateFormatUtils.formatDate(order.orderDate) != null ? DateFormatUtils.formatDate(order.orderDate) : getString(R.string.order_details_title_fallback);
        getToolbarHost().showToolbar();
        getToolbarHost().setTitle(title);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapViewInfoWindow.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a missing "order" key leaves the screen. If the key is present but the order or its
        // driver is null, the views stay unfilled, the screen stays open and the map is still set
        // up.
        if (getArguments() != null && getArguments().containsKey("order")) {
            Order order = getArguments().getParcelable("order");
            if (order != null && order.driver != null) {
                showOrder(order);
            }
        } else {
            // no order to show: leave this screen
            getNavigator().goBack();
        }
        // MapView.onCreate must run before getMapAsync. onMapReady then reads the order field,
        // which showOrder has normally set by this point.
        mapViewInfoWindow.onCreate(savedInstanceState);
        mapViewInfoWindow.getMapAsync(this);
    }

    /**
     * Requires order.driver to be non-null, because it is dereferenced with no check. The
     * placeholder image is set first, so a blank picture URL leaves the placeholder, and a reused
     * view never keeps the previous driver's photo.
     */
    private void showOrder(@NonNull Order order) {
        this.order = order;
        this.civDriver.setImageResource(R.drawable.ic_person_black);
        if (!TextUtils.isEmpty(this.order.driver.profilePictureUrl)) {
            Picasso.get().load(this.order.driver.profilePictureUrl).into(this.civDriver);
        }
        this.tvName.setText(String.format("%s %s", this.order.driver.firstname, this.order.driver.lastname));

        // Splits the date on spaces and uses the second part for both times. For example, "day
        // 14:30" gives ["day", "14:30"], canSplit is true, and both pickup and destination show
        // "14:30". A value with no space gives length 1, so both fall back to the "not available"
        // strings.
        final String[] dateAndTime = this.order.orderDate != null ? this.order.orderDate.split(" ") : new String[0];
        boolean canSplit = dateAndTime.length > 1;
        // pickup
        String pickupDate = this.order.orderDate != null && canSplit ? dateAndTime[1] : getString(R.string.order_details_pickup_time_not_available);
        this.tvPickupTime.setText(pickupDate);
        final String originStreetName = this.order.streetName != null ? this.order.streetName : "";
        final String originStreetNo = this.order.streetNo != null ? this.order.streetNo : "";
        this.tvPickupAddress.setText(String.format(getString(R.string.string_string), originStreetName, originStreetNo));
        // destination
        String dropoutDate = this.order.orderDate != null && canSplit ? dateAndTime[1] : getString(R.string.order_details_dropout_time_not_available);
        this.tvDestinationTime.setText(dropoutDate);
        // Each destination part falls back on its own to the matching pickup part. So a missing
        // destination number shows the pickup number, even beside a real destination street.
        final String desStreetName = this.order.destinationStreetName != null ? this.order.destinationStreetName : originStreetName;
        final String desStreetNumber = this.order.destinationStreetNumber != null ? this.order.destinationStreetNumber : originStreetNo;
        this.tvDestinationAddress.setText(String.format(getString(R.string.string_string), desStreetName, desStreetNumber));

        // These backgrounds are the only visible state of the two toggles, which is why the toggle
        // handlers call showOrder again after flipping a flag.
        btnBlock.setBackgroundResource(this.order.driver.isBlocked ? R.drawable.rounded_bg_red_dark : R.drawable.rounded_bg_lightest);
        btnFavorite.setBackgroundResource(this.order.driver.isFavorite ? R.drawable.rounded_bg_accent_dark : R.drawable.rounded_bg_lightest);
        this.tvName.setText(String.format("%s %s", this.order.driver.firstname, this.order.driver.lastname));
        this.tvDetails.setText(String.format("%s / %s / %s", this.order.driver.taxiFirm, this.order.driver.callSign, this.order.driver.carModel));
        // With a null rating, the bar and the stats text are left as they were. That includes
        // values from an earlier render of this fragment.
        if (this.order.driver.rating != null) {
            this.ratingBar.setRating(this.order.driver.rating);
            this.tvRatingStats.setText(String.format(Locale.getDefault(), getString(R.string.dd_reviews_format), this.order.driver.rating, this.order.driver.reviews));
        }

        // INVISIBLE hides the amount but keeps its space in the layout. Otherwise the amount is
        // joined with the currency text through the same two-string format used for the addresses.
        if (this.order.cardPaidAmount == null) {
            cardPaidGroup.setVisibility(View.INVISIBLE);
        } else {
            cardPaidAmount.setText(String.format(getString(R.string.string_string), this.order.cardPaidAmount, getString(R.string.ro_currency_text)));
        }
    }

    @OnClick(R.id.civ_driver)
    protected void onDriverImageClicked() {
        openDriverDetails();
    }

    @OnClick(R.id.tv_name)
    protected void onDriverNameClicked() {
        openDriverDetails();
    }

    /**
     * Acts only when there is an order with a driver and a non-empty phone number. When
     * PermissionUtils.callPhone returns false, the CALL_PHONE permission is requested with request
     * code 1002.
     */
    @OnClick(R.id.btn_call)
    protected void onCallClicked() {
        if (order != null) {
            if (order.driver != null) {
                if (!TextUtils.isEmpty(order.driver.phoneNo)) {
                    if (!PermissionUtils.callPhone(getActivity(), order.driver.phoneNo)) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1002);
                    }
                }
            }
        }
    }

    /**
     * Flips the favorite flag, sends it to the presenter, and rebuilds the Driver and the Order by
     * position with every other field copied. Becoming a favorite clears blocked: favorite false
     * and blocked true become favorite true and blocked false. Un-favoriting keeps blocked as it
     * was. The screen is rendered again from this local copy, not from anything the presenter
     * returns.
     */
    @OnClick(R.id.btn_favorite)
    protected void onFavoriteClicked() {
        if (order != null && order.driver != null) {
            boolean isFavorite = !order.driver.isFavorite;
            getPresenter().setFavorite(order.driver.driverId, isFavorite);
            // a favorite driver is never blocked
            Driver newDriver = new Driver(order.driver.driverId, order.driver.phoneNo, order.driver.lastname, order.driver.firstname, order.driver.mobileOsType, order.driver.callSign, order.driver.pricePerKm, order.driver.lastLatitude, order.driver.lastLongitude, order.driver.passwordWifi, order.driver.taxiFirm, order.driver.profilePictureUrl, order.driver.rating, order.driver.ratingPerc, order.driver.reviews, order.driver.carModel, order.driver.currencyCode, order.driver.currencyName, order.driver.pricingMeasureUnit, isFavorite, isFavorite ? false : order.driver.isBlocked, order.driver.driverLicenceNumber);
            // Constructor arguments are positional. A field added to Order or Driver must be
            // inserted in the same place here and in onBlockClicked, or values end up in the wrong
            // fields.
            Order newOrder = new Order(order.id, order.streetName, order.latitude, order.longitude, order.streetNo, order.town, order.blockNo, order.blockStair, order.cityId, order.country, order.neighbourhood, order.isByDispecer, order.status, newDriver, order.details, order.orderDate, order.paymentMethod, order.pickupExternalId, order.destinationLatitude, order.destinationLongitude, order.destinationStreetName, order.destinationStreetNumber, order.destinationTown, order.destinationExternId, order.cardPaidAmount, order.cardPolyline);
            showOrder(newOrder);
        }
    }

    /**
     * Mirrors onFavoriteClicked. Blocking clears favorite: favorite true and blocked false become
     * favorite false and blocked true. Unblocking keeps favorite as it was.
     */
    @OnClick(R.id.btn_block)
    protected void onBlockClicked() {
        if (order != null && order.driver != null) {
            boolean isBlocked = !order.driver.isBlocked;
            getPresenter().setBlocked(order.driver.driverId, isBlocked);
            // a blocked driver is never a favorite
            Driver newDriver = new Driver(order.driver.driverId, order.driver.phoneNo, order.driver.lastname, order.driver.firstname, order.driver.mobileOsType, order.driver.callSign, order.driver.pricePerKm, order.driver.lastLatitude, order.driver.lastLongitude, order.driver.passwordWifi, order.driver.taxiFirm, order.driver.profilePictureUrl, order.driver.rating, order.driver.ratingPerc, order.driver.reviews, order.driver.carModel, order.driver.currencyCode, order.driver.currencyName, order.driver.pricingMeasureUnit, isBlocked ? false : order.driver.isFavorite, isBlocked, this.order.driver.driverLicenceNumber);
            Order newOrder = new Order(order.id, order.streetName, order.latitude, order.longitude, order.streetNo, order.town, order.blockNo, order.blockStair, order.cityId, order.country, order.neighbourhood, order.isByDispecer, order.status, newDriver, order.details, order.orderDate, order.paymentMethod, order.pickupExternalId, order.destinationLatitude, order.destinationLongitude, order.destinationStreetName, order.destinationStreetNumber, order.destinationTown, order.destinationExternId, order.cardPaidAmount, order.cardPolyline);
            showOrder(newOrder);
        }
    }

    /**
     * Builds the feedback bundle from the current order, with the pickup address formatted by
     * addressFormatter and the rating passed as text through String.valueOf. It then opens the
     * feedback screen on the back stack with slide-up enter and slide-down pop-exit animations.
     */
    @OnClick(R.id.driverRatingClickHelper)
    protected void onRatingIndicatorClicked() {
        if (order != null) {
            String pickupAddress = addressFormatter.format(order.streetName, order.streetNo);
            OrderFeedbackBundle states = new OrderFeedbackBundle(order.id, 5, pickupAddress, order.driver.driverId, order.driver.firstname, order.driver.profilePictureUrl, String.valueOf(order.driver.rating), order.driver.isFavorite, order.driver.isBlocked, order.driver.taxiFirm, order.driver.callSign, order.driver.carModel, order.driver.driverLicenceNumber);
            getNavigator().showFragment(OrderFeedbackFragment.class, OrderFeedbackFragment.createArguments(states), true, true, R.anim.slide_in_up, 0, 0, R.anim.slide_out_down);
        }
    }

    /**
     * Runs asynchronously once the map is ready. It draws the full route only when all four
     * coordinates are present. Otherwise it tries the pickup marker alone, which itself needs both
     * pickup coordinates.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        resetMap(googleMap);
        if (hasCoordinates()) {
            showRoute(googleMap);
        } else {
            showPickupMarker(googleMap);
        }
    }

    /**
     * Clearing first drops markers or lines from any earlier draw, and the map is shown with its
     * controls disabled.
     */
    private void resetMap(GoogleMap googleMap) {
        googleMap.clear();
        MapUtils.setControlsEnabled(googleMap, false);
    }

    /**
     * Passes the whole order, including its driver, to the driver details screen under the same
     * "order" key this screen reads.
     */
    private void openDriverDetails() {
        if (order != null && order.driver != null) {
            Bundle states = new Bundle();
            states.putParcelable("order", order);
            getNavigator().showFragment(DriverDetailsFragment.class, states, true, true, null, null, null, null);
        }
    }

    private void showPickupMarker(GoogleMap googleMap) {
        // Because the map callback can arrive after the fragment has left its host, it draws only
        // while the fragment is attached, since getContext is needed for the marker icon.
        if (isAdded() && !isDetached() && order != null && order.latitude != null && order.longitude != null) {
            LatLng pickupLatLng = new LatLng(order.latitude, order.longitude);
            MapUtils.addMarker(googleMap, getContext(), pickupLatLng, R.drawable.ic_pickup_elipse_on_map);
            MapUtils.centerOn(googleMap, pickupLatLng);
        }
    }

    /**
     * Assumes the caller has checked hasCoordinates, so the order and all four coordinates are
     * non-null here. It places both markers, fits the camera to include both, and draws the
     * decoded polyline only when one is present.
     */
    private void showRoute(GoogleMap googleMap) {
        if (isAdded() && !isDetached()) {
            LatLng pickupLatLng = new LatLng(order.latitude, order.longitude);
            LatLng destinationLatLng = new LatLng(order.destinationLatitude, order.destinationLongitude);
            MapUtils.addMarker(googleMap, getContext(), pickupLatLng, R.drawable.ic_pickup_elipse_on_map);
            MapUtils.addMarker(googleMap, getContext(), destinationLatLng, R.drawable.ic_dropoff_ellipse_on_map);
            MapUtils.fitBounds(googleMap, pickupLatLng, destinationLatLng);
            if (!TextUtils.isEmpty(order.cardPolyline)) {
                MapUtils.drawPolyline(googleMap, PolylineDecoder.decode(order.cardPolyline));
            }
        }
    }

    /**
     * True only when the order exists and both the pickup and the destination latitude and
     * longitude are set.
     */
    private boolean hasCoordinates() {
        return order != null && order.latitude != null && order.longitude != null && order.destinationLatitude != null && order.destinationLongitude != null;
    }
}
