/*
 * Binds the polling layout's offers list, scanner image, countdown text and cancel button to the
 * fragment's fields and routes cancel taps to onCancelClicked. Each lookup throws when the id is
 * missing or the view has another class. unbind nulls all four fields, so fragment code that runs
 * afterwards, such as a late animation callback, sees null views; a second unbind throws at the
 * target check.
 */
package ro.weldanix.android.client.usecase.polling.polling.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ro.weldanix.android.client.R;

public final class PollingFragment_ViewBinding implements Unbinder {

  private PollingFragment target;

  private View btnCancelPolling;

  @UiThread
  public PollingFragment_ViewBinding(final PollingFragment target,
    View source) {
    this.target = target;

    target.rvOffers = Utils
      .findRequiredViewAsType(source, R.id.rv_offers, "field 'rvOffers'", RecyclerView.class);
    target.ivScanner = Utils.findRequiredViewAsType(source, R.id.iv_scanner, "field 'ivScanner'",
      ImageView.class);
    target.chronometer = Utils
      .findRequiredViewAsType(source, R.id.chrono_polling, "field 'chronometer'",
        AppCompatTextView.class);

    View view;
    // The cancel button is both a field and a click target, so it is stored on the fragment and
    // also here, the copy here serving only to remove the listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel_polling, "field 'btnCancelPolling' and " +
      "method 'onCancelClicked'");
    target.btnCancelPolling = view;
    this.btnCancelPolling = view;
    // Debounced so a rapid second tap is ignored instead of opening the confirmation again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PollingFragment target = this.target;
    // The target is cleared before the fields, which is what makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOffers = null;
    target.ivScanner = null;
    target.chronometer = null;
    target.btnCancelPolling = null;

    btnCancelPolling.setOnClickListener(null);
    btnCancelPolling = null;
  }
}
