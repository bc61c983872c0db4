/*
 * Binds the driver row layout: a circular avatar, blocked and favorite icons, and name and detail
 * text, all held as final public fields. Instances come only from bind, reached directly or
 * through either inflate overload. Bind rejects a tree that lacks any of the five looked-up
 * children.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;

public final class RvItemDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civDriver;

  @NonNull
  public final AppCompatImageView imgBlocked;

  @NonNull
  public final AppCompatImageView imgFavorite;

  /**
   * Same object as the root; bind casts rootView rather than searching for a child.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvName;

  private RvItemDriverBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civDriver,
      @NonNull AppCompatImageView imgBlocked, @NonNull AppCompatImageView imgFavorite,
      @NonNull LinearLayout itemContainer, @NonNull AppCompatTextView tvDetails,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.civDriver = civDriver;
    this.imgBlocked = imgBlocked;
    this.imgFavorite = imgFavorite;
    this.itemContainer = itemContainer;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so bind always receives the inflated row itself. The row
    // is added afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDriverBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: civ_driver, img_blocked, img_favorite, tv_details, tv_name. The
    // first null breaks out with id still holding that view's id, so only the earliest missing
    // view is reported even when several are absent.
    missingId: {
      id = R.id.civ_driver;
      // findChildViewById searches descendants of the root. A match of a different view class
      // surfaces as ClassCastException from the cast, not as the missing-view error.
      CircleImageView civDriver = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (civDriver == null) {
        break missingId;
      }

      id = R.id.img_blocked;
      AppCompatImageView imgBlocked = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBlocked == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      AppCompatImageView imgFavorite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.tv_details;
      AppCompatTextView tvDetails = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RvItemDriverBinding((LinearLayout) rootView, civDriver, imgBlocked, imgFavorite,
          itemContainer, tvDetails, tvName);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
