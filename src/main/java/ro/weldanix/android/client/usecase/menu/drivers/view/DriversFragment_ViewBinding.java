/*
 * Binds the drivers screen's pager and tab layout views into the fragment's fields and clears them
 * on unbind.
 */
package ro.weldanix.android.client.usecase.menu.drivers.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import ro.weldanix.android.client.R;

import bindings.BindingUtils;

public final class DriversFragment_ViewBinding implements Unbinder {
    private DriversFragment target;

    @UiThread
    public DriversFragment_ViewBinding(DriversFragment target, View source) {
        this.target = target;

        // Both lookups are for required views; the quoted text names the target field.
        target.vpDrivers = BindingUtils.findRequiredViewAsType(source, R.id.vp_drivers, "field 'vpDrivers'", ViewPager.class);
        target.tlDrivers = BindingUtils.findRequiredViewAsType(source, R.id.tl_drivers, "field 'tlDrivers'", TabLayout.class);
    }

    @Override
    public void unbind() {
        DriversFragment target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpDrivers = null;
        target.tlDrivers = null;
    }
}
