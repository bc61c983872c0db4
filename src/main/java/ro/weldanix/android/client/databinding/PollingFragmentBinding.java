/*
 * Wraps the polling layout in an object that holds its ConstraintLayout root, two text views, an
 * image and a RecyclerView. inflate builds the view tree and always finishes in bind, which finds
 * the four children by id in a set order. The first missing child ends binding with a
 * NullPointerException naming its id. Only a complete set of views reaches the private
 * constructor.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class PollingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancelPolling;

  @NonNull
  public final AppCompatTextView chronoPolling;

  @NonNull
  public final ImageView ivScanner;

  @NonNull
  public final RecyclerView rvOffers;

  private PollingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancelPolling, @NonNull AppCompatTextView chronoPolling,
      @NonNull ImageView ivScanner, @NonNull RecyclerView rvOffers) {
    this.rootView = rootView;
    this.btnCancelPolling = btnCancelPolling;
    this.chronoPolling = chronoPolling;
    this.ivScanner = ivScanner;
    this.rvOffers = rvOffers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent shapes the root's layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs. Any
    // attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.polling_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollingFragmentBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id unchanged, so the exception names the view that is
    // absent. Because btn_cancel_polling is checked first, it is reported whenever it is missing,
    // even if later views are also missing.
    missingId: {
      id = R.id.btn_cancel_polling;
      AppCompatTextView btnCancelPolling = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPolling == null) {
        break missingId;
      }

      id = R.id.chrono_polling;
      AppCompatTextView chronoPolling = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chronoPolling == null) {
        break missingId;
      }

      id = R.id.iv_scanner;
      ImageView ivScanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScanner == null) {
        break missingId;
      }

      id = R.id.rv_offers;
      RecyclerView rvOffers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong class shows up only after all four
      // children have been found.
      return new PollingFragmentBinding((ConstraintLayout) rootView, btnCancelPolling, chronoPolling,
          ivScanner, rvOffers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
