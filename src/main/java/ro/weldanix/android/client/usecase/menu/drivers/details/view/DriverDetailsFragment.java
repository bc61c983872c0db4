/*
 * Shows one driver taken from the order passed in the arguments, and lets the user block,
 * favorite, call, review or list reviews for that driver. The driver field holds the current
 * state: showDriver stores it and redraws every view. The block and favorite handlers build a new
 * Driver with updated flags, send the new value to the presenter and redraw right after that call,
 * keeping block and favorite mutually exclusive. Calling goes through a permission helper, which
 * requests CALL_PHONE when needed and retries once the permission result arrives.
 */
package ro.weldanix.android.client.usecase.menu.drivers.details.view;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.PermissionUtils;

import driverdetails.DriverDetailsContract;
import driverdetails.DriverDetailsPresenter;

import driverdetailsview.DriverDetailsView;

import java.util.Locale;

import orderfeedback.OrderFeedbackFragment;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.models.Driver;
import ro.weldanix.android.client.repository.models.Order;
import ro.weldanix.android.client.repository.models.OrderFeedbackBundle;
import ro.weldanix.android.client.usecase.menu.drivers.ratings_list.view.RatingsListFragment;

import base.BaseMvpFragment;

import address.AddressFormatter;

public final class DriverDetailsFragment extends BaseMvpFragment<DriverDetailsContract>
        implements DriverDetailsView {
    /**
     * Joins the order's street name and number into the address carried by the feedback bundle.
     */
    private final AddressFormatter addressFormatter = AddressFormatter.Factory.create();

    /**
     * These fields are assigned by DriverDetailsFragment_ViewBinding, so they cannot be private:
     * that class writes them directly from the same package.
     */
    @BindView(R.id.civ_driver) protected CircleImageView civDriver;

    @BindView(R.id.tv_name) protected AppCompatTextView tvName;
    @BindView(R.id.tv_details) protected AppCompatTextView tvDetails;
    @BindView(R.id.tv_rating) protected AppCompatTextView tvRating;
    @BindView(R.id.tv_block) protected AppCompatTextView tvBlock;
    @BindView(R.id.tv_call) protected AppCompatTextView tvCall;
    @BindView(R.id.tv_favorite) protected AppCompatTextView tvFavorite;

    @BindView(R.id.btn_favorite) protected AppCompatImageView btnFavorite;
    @BindView(R.id.btn_block) protected AppCompatImageView btnBlock;
    @BindView(R.id.btn_call) protected AppCompatImageView btnCall;

    @BindView(R.id.rb_driver) protected AppCompatRatingBar rbDriver;

    @BindView(R.id.ll_add_review) protected LinearLayout llAddReview;

    /**
     * Both stay null when the fragment has no arguments. The block, favorite and call handlers
     * read driver without a null check, so they assume showDriver has already run.
     */
    private Order order = null;
    private Driver driver = null;

    @Override
    protected DriverDetailsContract createPresenter() {
        return new DriverDetailsPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.menu_drivers_details_fragment;
    }

    @Override
    public void onViewCreated(@NonNull final View view,
                              final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments nothing is drawn; an order without a driver sends the user back
        // instead of showing an empty screen.
        if (getArguments() != null) {
            order = getArguments().getParcelable("order");
            if (order.driver != null) {
                showDriver(order.driver);
            } else {
                getNavigator().goBack();
            }
        }
    }

    @OnClick(R.id.ll_add_review)
    protected void onAddReviewClicked() {
        // With no order or no driver there is nothing to review, so the tap is ignored.
        if (order != null && order.driver != null) {
            String orderAddress = addressFormatter.format(order.streetName, order.streetNo);

            OrderFeedbackBundle feedbackBundle = new OrderFeedbackBundle(order.id, 5,
                    orderAddress, order.driver.driverId, order.driver.firstname,
                    order.driver.profilePictureUrl, String.valueOf(order.driver.rating),
                    order.driver.isFavorite, order.driver.isBlocked, order.driver.taxiFirm,
                    order.driver.callSign, order.driver.carModel,
                    order.driver.driverLicenceNumber);

            // Opens the feedback screen with the bundle built above, using slide-up and slide-down
            // animations.
            getNavigator().showFragment(OrderFeedbackFragment.class,
                    OrderFeedbackFragment.createArguments(feedbackBundle),
                    true, true,
                    R.anim.slide_in_up, 0, 0, R.anim.slide_out_down);
        }
    }

    @OnClick(R.id.btn_block)
    protected void onBlockClicked() {
        // Toggles from the current state. For example, an unblocked favorite gives blockDriver
        // true, so the new copy has isFavorite false and isBlocked true. Unblocking later keeps
        // isFavorite as it then is, which is false.
        boolean blockDriver = !driver.isBlocked;
        // The presenter receives the target state, not a toggle request. The local copy below is
        // updated whatever the result of that call.
        getPresenter().setDriverBlocked(driver.driverId, blockDriver);

        // blocking a driver also removes it from favorites
        driver = new Driver(driver.driverId, driver.phoneNo, driver.lastname,
                driver.firstname, driver.mobileOsType, driver.callSign,
                driver.pricePerKm, driver.lastLatitude, driver.lastLongitude,
                driver.passwordWifi, driver.taxiFirm, driver.profilePictureUrl,
                driver.rating, driver.ratingPerc, driver.reviews, driver.carModel,
                driver.currencyCode, driver.currencyName, driver.pricingMeasureUnit,
                !blockDriver && driver.isFavorite, blockDriver,
                driver.driverLicenceNumber);

        // Redraws from the new instance; showDriver also stores it back into the field.
        showDriver(driver);
    }

    @OnClick(R.id.btn_call)
    protected void onCallClicked() {
        // When callIfPermitted returns false, CALL_PHONE is requested with request code 1002, and
        // the call is retried in onRequestPermissionsResult.
        if (!PermissionUtils.callIfPermitted(getActivity(), driver.phoneNo)) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1002);
        }
    }

    @OnClick(R.id.btn_favorite)
    protected void onFavoriteClicked() {
        // For example, a blocked driver who is not a favorite gives markAsFavorite true, so the
        // new copy has isBlocked false. Removing a favorite leaves isBlocked as it was.
        boolean markAsFavorite = !driver.isFavorite;
        getPresenter().setDriverFavorite(driver.driverId, markAsFavorite);

        // marking a driver as favorite also unblocks it
        driver = new Driver(driver.driverId, driver.phoneNo, driver.lastname,
                driver.firstname, driver.mobileOsType, driver.callSign,
                driver.pricePerKm, driver.lastLatitude, driver.lastLongitude,
                driver.passwordWifi, driver.taxiFirm, driver.profilePictureUrl,
                driver.rating, driver.ratingPerc, driver.reviews, driver.carModel,
                driver.currencyCode, driver.currencyName, driver.pricingMeasureUnit,
                markAsFavorite, !markAsFavorite && driver.isBlocked,
                driver.driverLicenceNumber);

        showDriver(driver);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Neither the request code nor grantResults is inspected; the call is simply attempted
        // again through callIfPermitted.
        PermissionUtils.callIfPermitted(getActivity(), driver.phoneNo);
    }

    @OnClick(R.id.ll_reviews)
    protected void onReviewsListClicked() {
        if (driver != null) {
            // The ratings list receives the current driver, including any local block or favorite
            // changes, as a Parcelable under key "driver".
            Bundle bundle = new Bundle();
            bundle.putParcelable("driver", driver);

            getNavigator().showFragment(RatingsListFragment.class, bundle, true, true,
                    null, null, null, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the toolbar and title are restored when this screen comes
        // back to the foreground.
        getToolbarHost().showToolbar();

        getToolbarHost().setTitle(getString(R.string.dd_title));
    }

    /**
     * Stores the driver and redraws from it. It is the only place the driver field is set from an
     * order, and the block and favorite handlers reuse it after each change.
     */
    private void showDriver(@NonNull final Driver driver) {
        this.driver = driver;

        tvName.setText(String.format("%s %s",
                this.driver.firstname, this.driver.lastname));

        // The block button turns red dark when blocked and the favorite button turns accent dark
        // when favorite; otherwise each uses the lightest background.
        btnBlock.setBackgroundResource(this.driver.isBlocked
                ? R.drawable.rounded_bg_red_dark
                : R.drawable.rounded_bg_lightest);

        btnFavorite.setBackgroundResource(this.driver.isFavorite
                ? R.drawable.rounded_bg_accent_dark
                : R.drawable.rounded_bg_lightest);

        tvName.setText(String.format("%s %s",
                this.driver.firstname, this.driver.lastname));

        // Shows firm, call sign and car model joined with " / ".
        tvDetails.setText(String.format("%s / %s / %s",
                this.driver.taxiFirm, this.driver.callSign, this.driver.carModel));

        // With a null rating, neither the rating bar nor its text is touched, so they keep their
        // values from an earlier draw or from the layout.
        if (driver.rating != null) {
            rbDriver.setRating(driver.rating);
            // Uses the default locale, so number formatting follows the device. The format string
            // from resources receives the rating and then the review count.
            tvRating.setText(String.format(Locale.getDefault(),
                    getString(R.string.dd_reviews_format),
                    this.driver.rating, this.driver.reviews));
        }

        // The placeholder is set first so an older picture is never left showing; Picasso replaces
        // it when a URL is present. TextUtils.isEmpty treats null and "" alike.
        civDriver.setImageResource(R.drawable.ic_person_black);
        if (!TextUtils.isEmpty(this.driver.profilePictureUrl)) {
            Picasso.get().load(this.driver.profilePictureUrl).into(civDriver);
        }
    }
}
