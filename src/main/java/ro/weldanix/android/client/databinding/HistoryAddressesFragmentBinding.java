/*
 * Wraps the history_addresses_fragment layout so callers reach its list and its empty-state text
 * through typed fields instead of repeated id lookups. Either inflate overload inflates the layout
 * and passes the root to bind, which finds both children and builds the instance. bind can also be
 * called on a view that was inflated elsewhere.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class HistoryAddressesFragmentBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to RelativeLayout. The cast runs only after
   * both child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvElements;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private HistoryAddressesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvElements, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.rvElements = rvElements;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryAddressesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryAddressesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for that
    // parent without adding the view. The add happens below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.history_addresses_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryAddressesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view currently being looked up, so the message after this block names
    // the first one that came back null. For example, if rv_elements is found but tv_empty is not,
    // the message reports tv_empty.
    missingId: {
      id = R.id.rv_elements;
      RecyclerView rvElements = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_elements);
      if (rvElements != null) {
        id = R.id.tv_empty;
        AppCompatTextView tvEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_empty);
        if (tvEmpty != null) {
          return new HistoryAddressesFragmentBinding((RelativeLayout) rootView, rvElements, tvEmpty);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
