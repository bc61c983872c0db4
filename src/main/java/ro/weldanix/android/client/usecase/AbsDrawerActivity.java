/*
 * Hosts drawer navigation and a shared toolbar that other screens drive. onCreate binds the views,
 * locks the drawer closed and subscribes to toolbar commands from an activity-scoped
 * ToolbarViewModel. onResume wires the drawer menu and header buttons and fills the header from
 * the current user. Toolbar methods show the toolbar before changing its title or buttons, and the
 * navigation overrides close the drawer before delegating to BaseActivity. Addresses passed to
 * addAddress are republished on an event subject, and attached VerificationFragments get this
 * activity as their callback.
 */
package ro.weldanix.android.client.usecase;

import android.os.Bundle;
import android.text.Spannable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import base.ToolbarCommand;
import base.ToolbarViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;

import config.WebUrls;

import feedback.FeedbackFragment;

import functional.UnitValue;

import helpers.EventObserver;
import helpers.ImageUtils;

import java.util.Locale;

import mvp.BaseMvpFragment;

import navigation.BackAction;

import notifications.NotificationsFragment;

import orders.OrdersFragment;

import reactive.EventStream;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.WeldaNixApp;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.models.Address;
import ro.weldanix.android.client.repository.models.User;
import ro.weldanix.android.client.repository.user.UserRepositoryImpl;
import ro.weldanix.android.client.usecase.main.map.view.MainFragment;
import ro.weldanix.android.client.usecase.menu.help.view.HelpFragment;
import ro.weldanix.android.client.usecase.menu.profile.details.view.ProfileDetailsFragment;
import ro.weldanix.android.client.usecase.menu.profile.view.ProfileFragment;
import ro.weldanix.android.client.usecase.menu.settings.view.SettingsFragment;
import ro.weldanix.android.client.usecase.webview.view.WebViewFragment;

import subjects.EventSubject;

import verification.VerificationFragment;

public abstract class AbsDrawerActivity extends BaseActivity
    implements VerificationFragment.Callback {

  /**
   * These fields are filled by ButterKnife.bind in onCreate through AbsDrawerActivity_ViewBinding,
   * whose unbind sets all eight back to null. closeDrawer, onBackPressed and the two button
   * setters check for null before use.
   */
  @BindView(R.id.view_drawer) protected DrawerLayout drawerLayout;
  @BindView(R.id.nav_view) protected NavigationView navigationView;
  @BindView(R.id.toolbar) protected LinearLayout llToolbar;
  @BindView(R.id.tv_toolbar_title) protected AppCompatTextView toolbarTitle;
  @BindView(R.id.btn_primary_container) protected View primaryContainer;
  @BindView(R.id.btn_primary) protected AppCompatImageView btnPrimary;
  @BindView(R.id.tv_toolbar_label_primary) protected AppCompatTextView tvLabelPrimary;
  @BindView(R.id.btn_secondary) protected AppCompatImageView btnSecondary;

  /**
   * Relays addresses from addAddress to whoever subscribes through getAddressSubject.
   */
  private EventSubject<Address> addressSubject = EventSubject.create();
  /**
   * Every onResume registers this one listener instance.
   */
  private NavigationView.OnNavigationItemSelectedListener navigationListener = item -> handleMenuItem(item);

  @Override
  protected int getLayoutResId() {
    return R.layout.drawer_activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind fills the @BindView fields, so every later use of drawerLayout, the toolbar
    // and the buttons depends on this running first.
    ButterKnife.bind(this);

    // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the drawer open. onMenuClicked can still
    // open it, because DrawerLayout lock modes do not block openDrawer.
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    // ViewModelProvider(this) scopes the model to this activity, so anything that fetches
    // ToolbarViewModel for this activity gets the same instance, and its commands reach
    // handleToolbarCommand.
    ViewModelProvider provider = new ViewModelProvider(this);
    ToolbarViewModel toolbarViewModel = provider.get(ToolbarViewModel.class);
    toolbarViewModel.getCommands().observe(this, new EventObserver<>(this::handleToolbarCommand));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The listener and the header click handlers are set again on every resume, and each set
    // replaces the previous one, so repeated resumes don't stack handlers.
    navigationView.setNavigationItemSelectedListener(navigationListener);

    AppCompatTextView tvAppVersion = navigationView.findViewById(R.id.appVersion);
    String appVersion = "3.3.3";
    tvAppVersion.setText(appVersion);
    final View navHeader = getNavigationHeader();
    navHeader.findViewById(R.id.btn_profile).setOnClickListener(this::onProfileClicked);
    navHeader.findViewById(R.id.btn_edit).setOnClickListener(this::onEditProfileClicked);
    navHeader
        .findViewById(R.id.menu_btn_order_taxi)
        .setOnClickListener(this::onOrderTaxiClicked);

    // The current user is requested on each resume, so the header shows the current name and ride
    // count. On failure the header keeps whatever it showed before.
    UserRepositoryImpl repository = UserRepositoryImpl.getInstance();
    repository.getCurrentUser(
        new RepositoryCallback<User>() {
          @Override
          public void onReceived(User data) {
            // Header views are updated through runOnUi rather than directly inside the callback.
            runOnUi(() -> bindHeader(navHeader, data));
          }

          @Override
          public void onFailed(String error, String errorCode) {
          }

          private void bindHeader(View view, User user) {
            AppCompatTextView name = view.findViewById(R.id.tv_name);
            // %s prints each part as is, so firstname "A" and lastname "B" give "A B"; a null part
            // prints as "null".
            String fullName = String.format(Locale.getDefault(), "%s %s", user.firstname, user.lastname);
            name.setText(fullName);
            AppCompatTextView rides = view.findViewById(R.id.tv_trips);
            rides.setText(String.format(Locale.getDefault(), getString(R.string.menu_trips), user.ridesNumber));
            ImageView ivUserAvatar = (ImageView) view.findViewById(R.id.civ_profile);
            ImageUtils.loadUserAvatar(ivUserAvatar);
          }
        });
  }

  /**
   * Returns UnitValue.INSTANCE for every command so it fits the function EventObserver takes.
   * Command types without a case are ignored.
   */
  private UnitValue handleToolbarCommand(ToolbarCommand command) {
    switch (command.getType()) {
      case SHOW_MENU_BUTTON:
        showMenuButton();
        break;
      case SET_TITLE:
        setTitle(command.getTitle());
        break;
      // This hides the whole toolbar. Any later setTitle or button call shows it again through
      // showToolbar.
      case SET_VISIBILITY_GONE:
        setToolbarVisibility(View.GONE);
      default:
        break;
    }

    return UnitValue.INSTANCE;
  }

  @Override
  public void setTitle(String text) {
    showToolbar();
    toolbarTitle.setText(text);
  }

  @Override
  public void setStyledTitle(Spannable title) {
    showToolbar();
    toolbarTitle.setText(title);
  }


  public void showToolbar() {
    // The visibility is set only when the toolbar is not already visible.
    if (llToolbar.getVisibility() != View.VISIBLE) {
      setToolbarVisibility(View.VISIBLE);
    }
  }

  @Override
  public void setToolbarVisibility(int visibility) {
    llToolbar.setVisibility(visibility);
  }

  @Override
  public void showBackButtonWithAction(final BackAction action) {
    showToolbar();
    showPrimaryButton(
        R.drawable.ic_arrow_back_black_24dp, v -> onBackWithActionClicked(action, v));
  }

  @Override
  public void showPrimaryButton(int drawableRes, View.OnClickListener listener) {
    // Passes label 0, so the primary label is hidden and only the icon shows.
    setPrimaryButton(drawableRes, 0, listener);
  }

  @Override
  public void setPrimaryButton(int iconResId, int labelResId, View.OnClickListener listener) {
    // The toolbar is shown even when btnPrimary is null and the method returns early.
    showToolbar();
    if (btnPrimary == null) {
      return;
    }
    // The button needs both an icon and a listener to show: iconResId 0 or a null listener hides
    // icon and label alike. INVISIBLE rather than GONE keeps their space in the layout.
    if (iconResId != 0 && listener != null) {
      btnPrimary.setOnClickListener(listener);
      btnPrimary.setImageResource(iconResId);
      btnPrimary.setVisibility(View.VISIBLE);
      if (labelResId != 0) {
        tvLabelPrimary.setVisibility(View.VISIBLE);
        tvLabelPrimary.setText(getString(labelResId));
        // The label shares the button's listener, so tapping either one does the same thing.
        tvLabelPrimary.setOnClickListener(listener);
      } else {
        tvLabelPrimary.setVisibility(View.INVISIBLE);
      }
    } else {
      btnPrimary.setVisibility(View.INVISIBLE);
      tvLabelPrimary.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void setSecondaryButton(int iconResId, View.OnClickListener listener) {
    showToolbar();
    if (btnSecondary == null) {
      return;
    }
    // Same rule as the primary button: icon 0 or a null listener hides it while keeping its layout
    // space.
    if (iconResId != 0 && listener != null) {
      btnSecondary.setImageResource(iconResId);
      btnSecondary.setOnClickListener(listener);
      btnSecondary.setVisibility(View.VISIBLE);
    } else {
      btnSecondary.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open drawer. Only when the drawer is closed or unbound does the base
    // class handle back.
    if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
      closeDrawer();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public <V extends BaseMvpFragment> V openFragment(
      Class<V> clazz,
      Bundle args,
      boolean addToBackStack,
      boolean clearBackStack,
      @AnimRes @Nullable Integer enterAnim,
      @AnimRes @Nullable Integer exitAnim,
      @AnimRes @Nullable Integer popEnterAnim,
      @AnimRes @Nullable Integer popExitAnim) {
    // Because the drawer is closed first, every fragment opened through this method leaves the
    // drawer shut.
    closeDrawer();
    return super.openFragment(
        clazz,
        args,
        addToBackStack,
        clearBackStack,
        enterAnim,
        exitAnim,
        popEnterAnim,
        popExitAnim);
  }

  @Override
  public void popFragment(BackAction action) {
    closeDrawer();
    super.popFragment(action);
  }

  @Override
  public void navigateUp() {
    closeDrawer();
    super.navigateUp();
  }

  @Override
  public void addAddress(Address address) {
    // Forwards the address to the subject returned by getAddressSubject.
    this.addressSubject.publish(address);
  }

  public EventStream<Address> getAddressSubject() {
    // Returns the same subject, typed as EventStream.
    return addressSubject;
  }

  @Override
  public void showMenuButton() {
    showToolbar();
    showPrimaryButton(R.drawable.ic_menu_black, v -> onMenuClicked(v));
  }

  @Override
  public void showBackButton() {
    showToolbar();
    showPrimaryButton(R.drawable.ic_arrow_back_black_24dp, v -> onBackClicked(v));
  }

  /**
   * Each known item runs prepareMenuNavigation before opening its screen. Unknown ids open nothing
   * but still close the drawer. Returning false tells NavigationView not to show the item as
   * selected.
   */
  private boolean handleMenuItem(@NonNull MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_notifications:
        prepareMenuNavigation();
        showFragment(NotificationsFragment.class, true);
        break;
      case R.id.menu_orders:
        prepareMenuNavigation();
        showFragment(OrdersFragment.class, true);
        break;
      case R.id.menu_feedback:
        prepareMenuNavigation();
        showFragment(FeedbackFragment.class, true);
        break;
      case R.id.menu_help:
        prepareMenuNavigation();
        showFragment(HelpFragment.class, true);
        break;
      case R.id.menu_settings:
        prepareMenuNavigation();
        showFragment(SettingsFragment.class, true);
        break;
      case R.id.menu_payments:
        prepareMenuNavigation();
        final String lang = Locale.getDefault().getLanguage();
        final Object appKey = WeldaNixApp.getAppKey();
        // Locale.US keeps the formatting independent of the device locale. The language code comes
        // from the default locale, lowercased.
        final String url = String.format(Locale.US, WebUrls.PAYMENTS_URL_FORMAT, appKey, lang.toLowerCase());
        // Opens the payments web view with addToBackStack and clearBackStack both true and default
        // animations (all null).
        openFragment(WebViewFragment.class, WebViewFragment.createArguments(url), true, true, null, null, null, null);
        break;
    }

    // Runs after every item, matched or not.
    closeDrawer();

    return false;
  }

  private void onOrderTaxiClicked(View ignored) {
    // prepareMainNavigation runs before MainFragment is shown as the root screen.
    prepareMainNavigation();
    showRootFragment(MainFragment.class);
  }

  protected void closeDrawer() {
    if (drawerLayout != null) {
      drawerLayout.closeDrawers();
    }
  }

  public View getNavigationHeader() {
    // Returns the header at index 0, or null when navigationView is not bound.
    return navigationView != null ? navigationView.getHeaderView(0) : null;
  }

  // region OnClickListeners

  private void onMenuClicked(View ignored) {
    // Opens the drawer even though onCreate locked it closed.
    drawerLayout.openDrawer(GravityCompat.START);
  }

  private void onBackClicked(View ignored) {
    // navigateUp is this class's override, so the drawer closes too.
    navigateUp();
  }

  private void onBackWithActionClicked(final BackAction action, View ignored) {
    // popFragment is this class's override, so the drawer closes before the action is handled.
    popFragment(action);
  }

  private void onProfileClicked(View ignored) {
    showFragment(ProfileFragment.class, true);
  }

  private void onEditProfileClicked(View ignored) {
    showFragment(ProfileDetailsFragment.class, true);
  }

  @Override
  public void onAttachFragment(@NonNull Fragment fragment) {
    super.onAttachFragment(fragment);
    // Gives each attached VerificationFragment this activity as its callback, which works because
    // this class implements VerificationFragment.Callback.
    if (fragment instanceof VerificationFragment) {
      ((VerificationFragment) fragment).verificationCallback = this;
    }
  }
}
