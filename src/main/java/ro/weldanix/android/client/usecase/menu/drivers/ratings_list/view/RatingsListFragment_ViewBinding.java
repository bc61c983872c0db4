/*
 * Looks up the ratings screen's five views in the inflated layout and stores them in the
 * fragment's fields, then nulls those fields again on unbind.
 */
package ro.weldanix.android.client.usecase.menu.drivers.ratings_list.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;

import bindings.BindingUtils;

public final class RatingsListFragment_ViewBinding implements Unbinder {
    private RatingsListFragment target;

    @UiThread
    public RatingsListFragment_ViewBinding(RatingsListFragment target, View source) {
        this.target = target;

        // Each lookup is for a required view; the quoted text names the field being bound.
        target.civDriver = BindingUtils.findRequiredViewAsType(source, R.id.civ_driver, "field 'civDriver'", CircleImageView.class);
        target.tvName = BindingUtils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDetails = BindingUtils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        target.rvRatings = BindingUtils.findRequiredViewAsType(source, R.id.rv_ratings, "field 'rvRatings'", RecyclerView.class);
        target.tvEmpty = BindingUtils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @UiThread
    public void unbind() {
        RatingsListFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so this binding no longer holds the fragment.
        this.target = null;

        target.civDriver = null;
        target.tvName = null;
        target.tvDetails = null;
        target.rvRatings = null;
        target.tvEmpty = null;
    }
}
