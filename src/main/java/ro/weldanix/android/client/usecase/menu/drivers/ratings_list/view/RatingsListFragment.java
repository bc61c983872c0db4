/*
 * Shows one driver's header (name, firm details, photo) above a list of that driver's ratings, and
 * acts as the callback for the ratings request itself. onViewCreated reads the Driver from the
 * arguments, builds the adapter around the ratings field, asks the presenter for the driver's
 * reviews with this fragment as callback, then fills the header. onReceived refills the shared
 * list or switches to the empty text, and onFailed logs the error and also switches to the empty
 * text.
 */
package ro.weldanix.android.client.usecase.menu.drivers.ratings_list.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

import ratingsview.RatingsAdapter;
import ratingsview.RatingsListView;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.models.Driver;
import ro.weldanix.android.client.repository.models.DriverRating;

import ratingspresenter.RatingsListPresenter;
import ratingspresenter.RatingsListPresenterImpl;

import base.BaseMvpFragment;

public final class RatingsListFragment extends BaseMvpFragment<RatingsListPresenter> implements RatingsListView,
        RepositoryCallback<List<DriverRating>> {

    @BindView(R.id.civ_driver)
    protected CircleImageView civDriver;
    @BindView(R.id.tv_name)
    protected TextView tvName;
    @BindView(R.id.tv_details)
    protected TextView tvDetails;
    @BindView(R.id.rv_ratings)
    protected RecyclerView rvRatings;
    @BindView(R.id.tv_empty)
    protected TextView tvEmpty;

    /**
     * Set from the arguments in onViewCreated; bindDriverInfo and the request both read it, so it
     * must be non-null by then.
     */
    private Driver driver = null;
    /**
     * The same list instance is handed to the adapter, so changing it here changes what the
     * adapter reads.
     */
    private List<DriverRating> ratings = new ArrayList<>();

    private RatingsAdapter ratingsAdapter = null;

    private void bindDriverInfo() {
        // Joins first and last name with one space, e.g. first "X" and last "Y" give "X Y".
        tvName.setText(String.format("%s %s", driver.firstname, driver.lastname));
        tvDetails.setText(String.format("%s / %s / %s", driver.taxiFirm, driver.callSign, driver.carModel));

        // The default icon goes in first so it stays shown when there is no picture URL.
        civDriver.setImageResource(R.drawable.ic_person_black);
        // A null or empty URL skips Picasso and leaves the default icon in place.
        if (driver.profilePictureUrl != null && !driver.profilePictureUrl.isEmpty()) {
            Picasso.get().load(driver.profilePictureUrl).into(civDriver);
        }
    }

    @Override
    protected RatingsListPresenter createPresenter() {
        return new RatingsListPresenterImpl(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.driver_ratings_fragment;
    }

    @Override
    public void onReceived(List<DriverRating> r) {
        // Cleared before the emptiness check so an empty result leaves no old ratings behind.
        ratings.clear();
        if (r.isEmpty()) {
            rvRatings.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            // Adds into the list the adapter was built with, then calls j() on that adapter.
            ratings.addAll(r);
            ratingsAdapter.j();
        }
    }

    @Override
    public void onFailed(String tag, String error) {
        // Only the error text is logged, under the fixed tag string.
        AppLogger.logError("LOG_TAG", error);
        rvRatings.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        getToolbarHost().setTitle(getString(R.string.dr_title));
        getToolbarHost().showBackButton();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // Expects a parcelable Driver under the "driver" key; the code below dereferences it
            // without a null check.
            driver = getArguments().getParcelable("driver");

            // The adapter, layout manager and divider are set only when arguments exist, and only
            // then is the request made.
            ratingsAdapter = new RatingsAdapter(ratings);
            rvRatings.setLayoutManager(new LinearLayoutManager(getContext()));
            rvRatings.setAdapter(ratingsAdapter);
            rvRatings.g(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));

            // Requested before the header is filled; the response comes back through onReceived or
            // onFailed on this fragment.
            getPresenter().getReviewsForDriver(driver.driverId, this);

            bindDriverInfo();
        }
    }
}
