/*
 * Gives typed, final references to the profile screen's views: avatar, name, mail, phone, since
 * and trips text, home and work address rows with their labels, delete and click targets, a
 * favorites link and the logout row. inflate expands R.layout.menu_profile_fragment and passes the
 * root to bind. bind looks up twenty-one ids one after another and stops at the first absent one
 * with a NullPointerException naming it. Only after every lookup succeeds does bind cast the root
 * to ScrollView and build the holder.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;

public final class MenuProfileFragmentBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; fullContainer is a different view found beneath it by id, so the
   * two are not interchangeable.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final AppCompatTextView deleteHome;

  @NonNull
  public final AppCompatTextView deleteWork;

  /**
   * Looked up by the full_container id under the ScrollView root, so it is a child
   * ConstraintLayout and never the root itself.
   */
  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final AppCompatTextView homeAddress;

  @NonNull
  public final AppCompatTextView homeLabel;

  /**
   * Typed only as View, so any view class under this id satisfies bind and callers get no narrower
   * type.
   */
  @NonNull
  public final View homeOnClickView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatTextView moreFavorites;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView tvMail;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvSince;

  @NonNull
  public final AppCompatTextView tvTrips;

  @NonNull
  public final AppCompatTextView workAddress;

  @NonNull
  public final AppCompatTextView workLabel;

  /**
   * Like homeOnClickView, typed as plain View, so bind checks only that some view carries this id.
   */
  @NonNull
  public final View workOnClickView;

  /**
   * Takes the root plus one argument per field in declaration order; most are AppCompatTextView,
   * so swapping two would compile and bind the wrong views.
   */
  private MenuProfileFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnLogout, @NonNull CircleImageView civAvatar,
      @NonNull AppCompatTextView deleteHome, @NonNull AppCompatTextView deleteWork,
      @NonNull ConstraintLayout fullContainer, @NonNull AppCompatTextView homeAddress,
      @NonNull AppCompatTextView homeLabel, @NonNull View homeOnClickView,
      @NonNull ImageView imageView3, @NonNull AppCompatImageView imageView6,
      @NonNull LinearLayout linearLayout2, @NonNull AppCompatTextView moreFavorites,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView tvMail,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvSince, @NonNull AppCompatTextView tvTrips,
      @NonNull AppCompatTextView workAddress, @NonNull AppCompatTextView workLabel,
      @NonNull View workOnClickView) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.civAvatar = civAvatar;
    this.deleteHome = deleteHome;
    this.deleteWork = deleteWork;
    this.fullContainer = fullContainer;
    this.homeAddress = homeAddress;
    this.homeLabel = homeLabel;
    this.homeOnClickView = homeOnClickView;
    this.imageView3 = imageView3;
    this.imageView6 = imageView6;
    this.linearLayout2 = linearLayout2;
    this.moreFavorites = moreFavorites;
    this.textView6 = textView6;
    this.tvMail = tvMail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSince = tvSince;
    this.tvTrips = tvTrips;
    this.workAddress = workAddress;
    this.workLabel = workLabel;
    this.workOnClickView = workOnClickView;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView so callers can use scrolling methods without
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the ScrollView root gets no layout params during inflation; it receives them
   * when the caller adds it to a container.
   */
  @NonNull
  public static MenuProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because an attaching inflate returns the
    // parent, while bind needs the layout's ScrollView root.
    View root = inflater.inflate(R.layout.menu_profile_fragment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and that case needs a non-null parent, since
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuProfileFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With twenty-one sequential checks, only the first missing id in this order is reported;
    // restoring it and inflating again may expose the next one.
    missingId: {
      id = R.id.btn_logout;
      LinearLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.deleteHome;
      AppCompatTextView deleteHome = ViewBindings.findChildViewById(rootView, id);
      if (deleteHome == null) {
        break missingId;
      }

      id = R.id.deleteWork;
      AppCompatTextView deleteWork = ViewBindings.findChildViewById(rootView, id);
      if (deleteWork == null) {
        break missingId;
      }

      id = R.id.full_container;
      // Checked like any other child; if the ConstraintLayout is nested elsewhere or renamed, bind
      // throws here after four earlier lookups pass.
      ConstraintLayout fullContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.homeAddress;
      AppCompatTextView homeAddress = ViewBindings.findChildViewById(rootView, id);
      if (homeAddress == null) {
        break missingId;
      }

      id = R.id.homeLabel;
      AppCompatTextView homeLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeLabel == null) {
        break missingId;
      }

      id = R.id.homeOnClickView;
      View homeOnClickView = ViewBindings.findChildViewById(rootView, id);
      if (homeOnClickView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.moreFavorites;
      AppCompatTextView moreFavorites = ViewBindings.findChildViewById(rootView, id);
      if (moreFavorites == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      AppCompatTextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_since;
      AppCompatTextView tvSince = ViewBindings.findChildViewById(rootView, id);
      if (tvSince == null) {
        break missingId;
      }

      id = R.id.tv_trips;
      AppCompatTextView tvTrips = ViewBindings.findChildViewById(rootView, id);
      if (tvTrips == null) {
        break missingId;
      }

      id = R.id.workAddress;
      AppCompatTextView workAddress = ViewBindings.findChildViewById(rootView, id);
      if (workAddress == null) {
        break missingId;
      }

      id = R.id.workLabel;
      AppCompatTextView workLabel = ViewBindings.findChildViewById(rootView, id);
      if (workLabel == null) {
        break missingId;
      }

      id = R.id.workOnClickView;
      View workOnClickView = ViewBindings.findChildViewById(rootView, id);
      if (workOnClickView == null) {
        break missingId;
      }

      // The ScrollView cast comes after all lookups, so a root of another type that holds every id
      // fails with ClassCastException instead of the missing-view exception.
      return new MenuProfileFragmentBinding((ScrollView) rootView, btnLogout, civAvatar,
          deleteHome, deleteWork, fullContainer, homeAddress, homeLabel, homeOnClickView, imageView3,
          imageView6, linearLayout2, moreFavorites, textView6, tvMail, tvName, tvPhone, tvSince,
          tvTrips, workAddress, workLabel, workOnClickView);
    }
    // id still holds the value set before the failed lookup: if only deleteWork is absent,
    // btn_logout through deleteHome pass and the message ends in :id/deleteWork.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
