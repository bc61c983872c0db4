/*
 * Holds typed references to the views of the report_abuse_fragment layout: a card, a circular
 * image, a rating bar, two text views, a comment field, a submit button and a StarSnackBar.
 * inflate builds the layout and hands its root to bind. bind resolves eight child views by id and
 * fails with a NullPointerException naming the first one missing. The RelativeLayout root is
 * stored twice, as the private root and as fullContainer, so both name the same object.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.widgets.StarSnackBar;

public final class ReportAbuseFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final CardView driverCard;

  @NonNull
  public final TextInputEditText etComment;

  /**
   * Same instance as the root, because bind assigns it from rootView itself; changing it changes
   * what getRoot returns.
   */
  @NonNull
  public final RelativeLayout fullContainer;

  @NonNull
  public final CircleImageView ivDriver;

  @NonNull
  public final AppCompatRatingBar rbDriver;

  @NonNull
  public final StarSnackBar snackBar;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvServiceInfo;

  /**
   * Private, so instances come only from bind once all eight lookups have succeeded.
   */
  private ReportAbuseFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull CardView driverCard,
      @NonNull TextInputEditText etComment, @NonNull RelativeLayout fullContainer,
      @NonNull CircleImageView ivDriver, @NonNull AppCompatRatingBar rbDriver,
      @NonNull StarSnackBar snackBar, @NonNull TextView tvDriverName,
      @NonNull TextView tvServiceInfo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.driverCard = driverCard;
    this.etComment = etComment;
    this.fullContainer = fullContainer;
    this.ivDriver = ivDriver;
    this.rbDriver = rbDriver;
    this.snackBar = snackBar;
    this.tvDriverName = tvDriverName;
    this.tvServiceInfo = tvServiceInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAbuseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAbuseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout's own root; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.report_abuse_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and id is set before each one, so the break leaves id naming the
   * first missing view. A view with a matching id but another class fails its cast with a
   * ClassCastException instead.
   */
  @NonNull
  public static ReportAbuseFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.driverCard;
      CardView driverCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (driverCard == null) {
        break missingId;
      }

      id = R.id.et_comment;
      TextInputEditText etComment = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      // No lookup is needed because the view being bound is itself the container, so this step can
      // never reach the missing-view path. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout fullContainer = (RelativeLayout) rootView;

      id = R.id.iv_driver;
      CircleImageView ivDriver = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDriver == null) {
        break missingId;
      }

      id = R.id.rb_driver;
      AppCompatRatingBar rbDriver = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rbDriver == null) {
        break missingId;
      }

      id = R.id.snackBar;
      StarSnackBar snackBar = (StarSnackBar) ViewBindings.findChildViewById(rootView, id);
      if (snackBar == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_service_info;
      TextView tvServiceInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceInfo == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same instance as fullContainer.
      return new ReportAbuseFragmentBinding((RelativeLayout) rootView, btnSubmit, driverCard,
          etComment, fullContainer, ivDriver, rbDriver, snackBar, tvDriverName, tvServiceInfo);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
