/*
 * Binds OrderDetailsFragment's view fields to views in its layout by id, and hooks six clickable
 * views to the fragment's handler methods. The constructor does all lookups and listener setup in
 * one pass, and unbind undoes both. Each view that gets a listener is kept in a field here so
 * unbind can detach it later.
 */
package ro.weldanix.android.client.usecase.menu.orderDetails.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.google.android.gms.maps.MapView;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDetailsFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind. A null value marks bindings that have already
     * been released.
     */
    private OrderDetailsFragment target;
    private View civDriverView;
    private View tvNameView;
    private View btnFavoriteView;
    private View btnBlockView;
    private View btnCallView;
    /**
     * The rating click helper has no field on the fragment. It is only looked up so it can carry
     * the click listener for onRatingIndicatorClicked.
     */
    private View ratingClickHelperView;

    @UiThread
    public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View view) {
        this.target = target;
        // findRequiredView throws when the id is missing from the layout. The description string
        // names the field and method, so that error points at what needs the view.
        civDriverView = Utils.findRequiredView(view, R.id.civ_driver, "field 'civDriver' and method 'onDriverImageClicked'");
        target.civDriver = Utils.castView(civDriverView, R.id.civ_driver, "field 'civDriver'", CircleImageView.class);
        // A debouncing listener drops rapid repeat clicks, so one tap cannot, for example, flip
        // the favorite flag twice.
        civDriverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDriverImageClicked();
            }
        });
        tvNameView = Utils.findRequiredView(view, R.id.tv_name, "field 'tvName' and method 'onDriverNameClicked'");
        target.tvName = Utils.castView(tvNameView, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        tvNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDriverNameClicked();
            }
        });
        // Views with no click handler are looked up and cast in one call, with no local reference
        // kept.
        target.tvDetails = Utils.findRequiredViewAsType(view, R.id.tv_details, "field 'tvDetails'", AppCompatTextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(view, R.id.rating, "field 'ratingBar'", AppCompatRatingBar.class);
        target.tvRatingStats = Utils.findRequiredViewAsType(view, R.id.tv_rating_stats, "field 'tvRatingStats'", AppCompatTextView.class);
        target.mapViewInfoWindow = Utils.findRequiredViewAsType(view, R.id.map_view_info_window, "field 'mapViewInfoWindow'", MapView.class);
        target.tvPickupTime = Utils.findRequiredViewAsType(view, R.id.tv_pickup_time, "field 'tvPickupTime'", AppCompatTextView.class);
        target.tvPickupAddress = Utils.findRequiredViewAsType(view, R.id.tv_pickup_address, "field 'tvPickupAddress'", AppCompatTextView.class);
        target.tvDestinationTime = Utils.findRequiredViewAsType(view, R.id.tv_destination_time, "field 'tvDestinationTime'", AppCompatTextView.class);
        target.tvDestinationAddress = Utils.findRequiredViewAsType(view, R.id.tv_destination_address, "field 'tvDestinationAddress'", AppCompatTextView.class);
        btnFavoriteView = Utils.findRequiredView(view, R.id.btn_favorite, "field 'btnFavorite' and method 'onFavoriteClicked'");
        target.btnFavorite = Utils.castView(btnFavoriteView, R.id.btn_favorite, "field 'btnFavorite'", AppCompatImageView.class);
        btnFavoriteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFavoriteClicked();
            }
        });
        btnBlockView = Utils.findRequiredView(view, R.id.btn_block, "field 'btnBlock' and method 'onBlockClicked'");
        target.btnBlock = Utils.castView(btnBlockView, R.id.btn_block, "field 'btnBlock'", AppCompatImageView.class);
        btnBlockView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBlockClicked();
            }
        });
        btnCallView = Utils.findRequiredView(view, R.id.btn_call, "field 'btnCall' and method 'onCallClicked'");
        target.btnCall = Utils.castView(btnCallView, R.id.btn_call, "field 'btnCall'", AppCompatImageView.class);
        btnCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCallClicked();
            }
        });
        target.cardPaidGroup = Utils.findRequiredViewAsType(view, R.id.totalPaidGroup, "field 'cardPaidGroup'", Group.class);
        target.cardPaidAmount = Utils.findRequiredViewAsType(view, R.id.cardPaidAmount, "field 'cardPaidAmount'", AppCompatTextView.class);
        // This view only gets a listener, so the description names just the method.
        ratingClickHelperView = Utils.findRequiredView(view, R.id.driverRatingClickHelper, "method 'onRatingIndicatorClicked'");
        ratingClickHelperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRatingIndicatorClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so a second unbind call throws
        // instead of clearing nothing.
        OrderDetailsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fragment's fields keeps it from holding views after they are released.
        target.civDriver = null;
        target.tvName = null;
        target.tvDetails = null;
        target.ratingBar = null;
        target.tvRatingStats = null;
        target.mapViewInfoWindow = null;
        target.tvPickupTime = null;
        target.tvPickupAddress = null;
        target.tvDestinationTime = null;
        target.tvDestinationAddress = null;
        target.btnFavorite = null;
        target.btnBlock = null;
        target.btnCall = null;
        target.cardPaidGroup = null;
        target.cardPaidAmount = null;

        // Each anonymous listener captures the fragment, so removing it from its view cuts that
        // reference from the view back to the fragment.
        civDriverView.setOnClickListener(null);
        civDriverView = null;
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        btnFavoriteView.setOnClickListener(null);
        btnFavoriteView = null;
        btnBlockView.setOnClickListener(null);
        btnBlockView = null;
        btnCallView.setOnClickListener(null);
        btnCallView = null;
        ratingClickHelperView.setOnClickListener(null);
        ratingClickHelperView = null;
    }
}
