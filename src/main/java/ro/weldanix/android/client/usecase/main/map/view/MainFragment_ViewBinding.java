/*
 * Connects MainFragment's bound fields and click methods to views in its inflated layout, and
 * undoes that on unbind. Each clickable view gets a DebouncingOnClickListener that calls the
 * matching fragment method. The view is kept here so unbind can remove its listener. Unbinding
 * works once; a second call throws IllegalStateException.
 */
package ro.weldanix.android.client.usecase.main.map.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import ro.weldanix.android.client.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    /**
     * btn_search is both the viewSearch1 field and a click target, so it is stored here and in the
     * fragment.
     */
    private View searchButton;

    private View placeOrderButton;

    private View locateButton;

    private View favoritesButton;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error thrown when a required view is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'viewSearch1' and method 'onSearchClicked'");
        target.viewSearch1 = view;
        searchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClicked();
            }
        });
        target.viewSearch2 = Utils.findRequiredView(source, R.id.iv_center, "field 'viewSearch2'");
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvAddress'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_place_order, "field 'tvPlaceOrder' and method 'onPlaceOrderClicked'");
        // The same view is checked and cast to MaterialButton for the field, while the plain View
        // is kept for removing the listener.
        target.tvPlaceOrder = Utils.castView(view, R.id.btn_place_order, "field 'tvPlaceOrder'", MaterialButton.class);
        placeOrderButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlaceOrderClicked();
            }
        });
        // Locate and favorites have click methods but no fields, so only this class keeps their
        // views.
        view = Utils.findRequiredView(source, R.id.btn_locate, "method 'onLocateClicked'");
        locateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_favorites, "method 'onFavoritesClicked'");
        favoritesButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFavoritesClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        // target doubles as the bound flag: once it is null, the bindings have already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment with no references to the old layout's views
        // after unbind.
        target.viewSearch1 = null;
        target.viewSearch2 = null;
        target.tvAddress = null;
        target.tvPlaceOrder = null;
        searchButton.setOnClickListener(null);
        this.searchButton = null;
        placeOrderButton.setOnClickListener(null);
        this.placeOrderButton = null;
        locateButton.setOnClickListener(null);
        this.locateButton = null;
        favoritesButton.setOnClickListener(null);
        this.favoritesButton = null;
    }
}
