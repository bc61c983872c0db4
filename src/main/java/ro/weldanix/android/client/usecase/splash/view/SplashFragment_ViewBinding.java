/*
 * Connects SplashFragment's pbDots field to the DotsProgressBar with id pb_dots inside the given
 * view, and clears it again on unbind. findRequiredView throws, naming the field, when that view
 * is missing.
 */
package ro.weldanix.android.client.usecase.splash.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.widgets.DotsProgressBar;

import butterknife.internal.Utils;

public final class SplashFragment_ViewBinding implements Unbinder {

    private SplashFragment target;

    @UiThread
    public SplashFragment_ViewBinding(SplashFragment target, View source) {
        this.target = target;
        target.pbDots = Utils.findRequiredView(source, R.id.pb_dots, "field 'pbDots'", DotsProgressBar.class);
    }

    @Override
    public void unbind() {
        // Nulling target makes any later unbind call do nothing.
        if (target != null) {
            target.pbDots = null;
            target = null;
        }
    }
}
