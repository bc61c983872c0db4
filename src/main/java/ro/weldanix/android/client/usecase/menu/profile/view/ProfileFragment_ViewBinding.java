/*
 * Connects ProfileFragment to its inflated layout. The constructor finds each required view by id,
 * casts it into the fragment's bound fields, and attaches debouncing click listeners that call the
 * fragment's @OnClick methods. It also keeps its own reference to every clickable view. This lets
 * unbind detach the listeners and clear both the fragment's fields and its own, after which the
 * fragment holds no view references from this layout.
 */
package ro.weldanix.android.client.usecase.menu.profile.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;

public final class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ProfileFragment target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in the fragment's
   * civAvatar.
   */
  private View avatarView;

  private View deleteHomeView;

  private View deleteWorkView;

  /**
   * homeOnClickView, workOnClickView, moreFavoritesView and logoutView have click methods but no
   * fragment field, so only this object keeps them for unbind.
   */
  private View homeOnClickView;

  private View workOnClickView;

  private View moreFavoritesView;

  private View logoutView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.tvSince = Utils.findRequiredViewAsType(source, R.id.tv_since, "field 'tvSince'", AppCompatTextView.class);
    View view;
    // A view with both a field and a click method is looked up once, then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onAvatarClicked'");
    target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    avatarView = view;
    // DebouncingOnClickListener forwards to doClick and ignores further clicks until the main
    // thread has moved on, so a quick double tap runs onAvatarClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", AppCompatTextView.class);
    target.tvTrips = Utils.findRequiredViewAsType(source, R.id.tv_trips, "field 'tvTrips'", AppCompatTextView.class);
    target.homeLabel = Utils.findRequiredViewAsType(source, R.id.homeLabel, "field 'homeLabel'", AppCompatTextView.class);
    target.homeAddress = Utils.findRequiredViewAsType(source, R.id.homeAddress, "field 'homeAddress'", AppCompatTextView.class);
    target.workLabel = Utils.findRequiredViewAsType(source, R.id.workLabel, "field 'workLabel'", AppCompatTextView.class);
    target.workAddress = Utils.findRequiredViewAsType(source, R.id.workAddress, "field 'workAddress'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.deleteHome, "field 'deleteHome' and method 'onDeleteHomeClick'");
    target.deleteHome = Utils.castView(view, R.id.deleteHome, "field 'deleteHome'", AppCompatTextView.class);
    deleteHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteWork, "field 'deleteWork' and method 'onDeleteWorkClick'");
    target.deleteWork = Utils.castView(view, R.id.deleteWork, "field 'deleteWork'", AppCompatTextView.class);
    deleteWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteWorkClick();
      }
    });
    // No cast here because the fragment has no field for this view; only the click is bound.
    view = Utils.findRequiredView(source, R.id.homeOnClickView, "method 'addFavoriteHomeAddress'");
    homeOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFavoriteHomeAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.workOnClickView, "method 'addFavoriteWorkAddress'");
    workOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFavoriteWorkAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreFavorites, "method 'onMoreFavoritesClick'");
    moreFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreFavoritesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onLogoutPressed'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutPressed();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled first, then each listener is removed before this object drops its
    // view reference.
    target.tvSince = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvMail = null;
    target.tvTrips = null;
    target.homeLabel = null;
    target.homeAddress = null;
    target.workLabel = null;
    target.workAddress = null;
    target.deleteHome = null;
    target.deleteWork = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
    deleteHomeView.setOnClickListener(null);
    deleteHomeView = null;
    deleteWorkView.setOnClickListener(null);
    deleteWorkView = null;
    homeOnClickView.setOnClickListener(null);
    homeOnClickView = null;
    workOnClickView.setOnClickListener(null);
    workOnClickView = null;
    moreFavoritesView.setOnClickListener(null);
    moreFavoritesView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
