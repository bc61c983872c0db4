/*
 * Wires ReportAbuseFragment to its layout in the ButterKnife style. The constructor fills the six
 * annotated view fields from the inflated source view, then attaches a click listener to the
 * submit button and a touch listener to the full container, each forwarding to the matching
 * fragment method. unbind undoes all of it exactly once and throws if called again.
 */
package ro.weldanix.android.client.usecase.abuse.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.widgets.StarSnackBar;

public class ReportAbuseFragment_ViewBinding implements Unbinder {
    private ReportAbuseFragment target;

    /**
     * These two views are kept only so unbind can detach their listeners after the fragment fields
     * are cleared.
     */
    private View viewSubmit;

    private View viewFullContainer;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public ReportAbuseFragment_ViewBinding(final ReportAbuseFragment target, View source) {
        this.target = target;

        View view;
        target.ivDriverPhoto = Utils.c(source, R.id.iv_driver, "field 'ivDriverPhoto'", CircleImageView.class);
        target.tvDriverName = Utils.c(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.rbDriver = Utils.c(source, R.id.rb_driver, "field 'rbDriver'", RatingBar.class);
        target.tvServiceInfo = Utils.c(source, R.id.tv_service_info, "field 'tvServiceInfo'", TextView.class);
        target.etComments = Utils.c(source, R.id.et_comment, "field 'etComments'", TextInputEditText.class);
        target.snackBar = Utils.c(source, R.id.snackBar, "field 'snackBar'", StarSnackBar.class);
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the method in that error.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
        viewSubmit = view;
        // The debouncing listener drops further clicks until its reset runs, so a fast double tap
        // submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.full_container, "method 'onContainerTouch'");
        viewFullContainer = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                target.onContainerTouch();
                // Returning true consumes every event of a gesture, so onContainerTouch runs for
                // down, move and up alike and the container's own touch handling is skipped.
                return true;
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportAbuseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so a second unbind hits the guard above and throws.
        this.target = null;

        target.ivDriverPhoto = null;
        target.tvDriverName = null;
        target.rbDriver = null;
        target.tvServiceInfo = null;
        target.etComments = null;
        target.snackBar = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewFullContainer.setOnTouchListener(null);
        viewFullContainer = null;
    }
}
