/*
 * Profile screen of the menu: it fills the header with the signed-in user's data and shows the
 * home and work favorite addresses, handing every delete, add and replace action to a
 * ProfilePresenter it creates itself. The presenter is attached and asked to load in
 * onViewCreated, and it answers through the ProfileView methods, while user data arrives through
 * onReceived and is posted to the UI executor. A replace-favorite dialog is shown after a short
 * delay on a main-thread Handler. The pending flag and the Handler callback are tied to onResume
 * and onPause, so a dialog requested while paused appears on return.
 */
package ro.weldanix.android.client.usecase.menu.profile.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import util.DateFormatter;
import util.ImageUtils;

import dialog.ConfirmDialog;
import dialog.ReplaceFavoriteDialog;

import favorite.FavoriteType;

import profilepresenter.ProfilePresenter;
import profilepresenter.ProfilePresenterImpl;

import profileview.ProfileView;

import kotlin.Unit;

import formatter.AddressFormatter;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.models.Address;
import ro.weldanix.android.client.repository.models.User;
import ro.weldanix.android.client.usecase.AbsDrawerActivity;
import ro.weldanix.android.client.usecase.auth.AuthContainerActivity;
import ro.weldanix.android.client.usecase.menu.profile.details.view.ProfileDetailsFragment;

import base.BaseMvpFragment;

import addfavorite.AddFavoriteFragment;

import favorites.FavoritesFragment;

import favoriteorigin.FavoriteOrigin;

public final class ProfileFragment extends BaseMvpFragment<ProfilePresenter>
        implements ProfileView, RepositoryCallback<User> {

    @BindView(R.id.civ_avatar) protected CircleImageView civAvatar;
    @BindView(R.id.tv_since) protected AppCompatTextView tvSince;
    @BindView(R.id.tv_name) protected AppCompatTextView tvName;
    @BindView(R.id.tv_phone) protected AppCompatTextView tvPhone;
    @BindView(R.id.tv_mail) protected AppCompatTextView tvMail;
    @BindView(R.id.tv_trips) protected AppCompatTextView tvTrips;

    @BindView(R.id.homeLabel) protected AppCompatTextView homeLabel;
    @BindView(R.id.homeAddress) protected AppCompatTextView homeAddress;

    @BindView(R.id.workLabel) protected AppCompatTextView workLabel;
    @BindView(R.id.workAddress) protected AppCompatTextView workAddress;

    @BindView(R.id.deleteHome) protected AppCompatTextView deleteHome;
    @BindView(R.id.deleteWork) protected AppCompatTextView deleteWork;

    /**
     * Built fresh in each showReplaceFavoriteDialog call and shown later by showReplaceDialog, so
     * it is always set before the Runnable below runs.
     */
    private ReplaceFavoriteDialog replaceDialog;

    /**
     * Main-looper Handler, so the delayed dialog show runs on the UI thread; onPause removes its
     * pending callback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showReplaceDialogRunnable = this::showReplaceDialog;
    /**
     * True from the moment a dialog is requested until it is actually shown; it lets onResume
     * repost a show that onPause cancelled.
     */
    private boolean replaceDialogPending;

    private AddressFormatter addressFormatter =
            AddressFormatter.Companion.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.menu_profile_fragment;
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenterImpl(this);
    }

    @OnClick(R.id.civ_avatar)
    protected void onAvatarClicked() {
        getNavigator().openScreen(ProfileDetailsFragment.class, true);
    }

    @OnClick(R.id.btn_logout)
    protected void onLogoutPressed() {
        // The dialog is kept in the inherited field, and only the positive button triggers logout.
        dialog = new ConfirmDialog()
                .setMessage(getString(R.string.mp_logout_confirm))
                .setTitle(getString(R.string.mp_logout))
                .setNegativeText(getString(R.string.no))
                .setPositiveText(getString(R.string.yes))
                .setOnPositiveClick(this::logout)
                .show(getContext());
    }

    @OnClick(R.id.deleteHome)
    protected void onDeleteHomeClick() {
        getPresenter().deleteHomeAddress();
    }

    @OnClick(R.id.deleteWork)
    protected void onDeleteWorkClick() {
        getPresenter().deleteWorkAddress();
    }

    @OnClick(R.id.homeOnClickView)
    protected void addFavoriteHomeAddress() {
        // The presenter learns that the home slot was tapped before the address picker opens.
        getPresenter().onAddHomeClick();
        openAddFavorite();
    }

    @OnClick(R.id.workOnClickView)
    protected void addFavoriteWorkAddress() {
        getPresenter().onAddWorkClick();
        openAddFavorite();
    }

    @OnClick(R.id.moreFavorites)
    protected void onMoreFavoritesClick() {
        openMoreFavorites();
    }

    /**
     * Clears the stored session before leaving, then opens the auth screen with is_logout set to
     * true.
     */
    private void logout() {
        getPresenter().clearSession();

        Bundle args = new Bundle();
        args.putBoolean("is_logout", true);

        getNavigator().openActivity(AuthContainerActivity.class, args, true);
    }

    private void showUser(User user) {
        tvSince.setText(DateFormatter.formatShortDate(user.idDts));
        tvName.setText(user.firstname + " " + user.lastname);
        // Prefix and number are joined with no separator, so "+40" and "712345678" show as
        // "+40712345678".
        tvPhone.setText(user.phoneCountryPrefix + user.phoneNumber);
        tvMail.setText(user.email);
        tvTrips.setText(String.valueOf(user.ridesNumber));

        ImageUtils.loadAvatar(civAvatar);
    }

    /**
     * Returns Kotlin's Unit so it can back the dialog's second callback; it pops this screen
     * through the navigator.
     */
    private Unit goBack() {
        getNavigator().navigateUp();
        return Unit.INSTANCE;
    }

    private void openAddFavorite() {
        Bundle args = new Bundle();
        // The mode RETURN_RESULT_IMMEDIATELY is passed under this key for AddFavoriteFragment to
        // read.
        args.putSerializable("ADD_FAVORITE_CLICK_BEHAVIOR_KEY",
                AddFavoriteFragment.ClickBehavior.Mode.RETURN_RESULT_IMMEDIATELY);

        // Uses slide_in_up in the first animation slot and slide_out_down in the last, with 0 in
        // the two middle slots.
        getNavigator().openFragment(
                AddFavoriteFragment.class,
                args,
                true,
                true,
                R.anim.slide_in_up,
                0,
                0,
                R.anim.slide_out_down);
    }

    private void openMoreFavorites() {
        // Arguments come from FavoritesFragment.createArguments with the ProfileFragment origin.
        getNavigator().openFragment(
                FavoritesFragment.class,
                FavoritesFragment.createArguments(
                        FavoriteOrigin.ProfileFragment),
                true,
                true,
                R.anim.enter_from_left,
                0,
                0,
                R.anim.exit_to_left);
    }

    @Override
    public void onReceived(@NonNull User user) {
        // Drops the result when the fragment is detached or hidden, so bound views are not touched
        // after the screen is gone.
        if (!isAdded() || !isVisible()) {
            return;
        }

        // Posting to the UI executor keeps the view updates there, whatever thread delivered the
        // user.
        getUiExecutor().post(() -> showUser(user));
    }

    @Override
    public void showHomeAddress(Address address) {
        // A null address leaves the row as it was; only clearHomeAddress resets it.
        if (address != null) {
            // TextUtils.isEmpty is true for both null and "", so a missing street part becomes ""
            // before formatting.
            String streetName = !TextUtils.isEmpty(address.getStreetName()) ?
                    address.getStreetName() :
                    "";
            String streetNumber = !TextUtils.isEmpty(address.getStreetNumber()) ?
                    address.getStreetNumber() :
                    "";

            homeLabel.setText(getString(R.string.home));
            homeAddress.setText(addressFormatter.format(
                    streetName,
                    streetNumber));

            // The address text and the delete button become visible together, mirroring
            // clearHomeAddress, which hides both.
            homeAddress.setVisibility(View.VISIBLE);
            deleteHome.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWorkAddress(Address address) {
        // Same rules as showHomeAddress, applied to the work row.
        if (address != null) {
            String streetName = !TextUtils.isEmpty(address.getStreetName()) ?
                    address.getStreetName() :
                    "";
            String streetNumber = !TextUtils.isEmpty(address.getStreetNumber()) ?
                    address.getStreetNumber() :
                    "";

            workLabel.setText(getString(R.string.work));
            workAddress.setText(addressFormatter.format(
                    streetName,
                    streetNumber));

            workAddress.setVisibility(View.VISIBLE);
            deleteWork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearHomeAddress() {
        // Restores the add label and hides both the address and its delete button, the inverse of
        // showHomeAddress.
        homeLabel.setText(getString(R.string.add_home));

        homeAddress.setText("");
        homeAddress.setVisibility(View.GONE);

        deleteHome.setVisibility(View.GONE);
    }

    @Override
    public void clearWorkAddress() {
        workLabel.setText(getString(R.string.add_work));

        workAddress.setText("");
        workAddress.setVisibility(View.GONE);

        deleteWork.setVisibility(View.GONE);
    }

    @Override
    public void onFailed(String title, String message) {
        // Only the message is shown, as a long Toast.
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFavoriteDeleteError(FavoriteType type) {
        // Only Home and Work deletions produce the error message; any other FavoriteType is
        // ignored.
        switch (type) {
            case Home:
            case Work:
                getMessenger().showError(getString(R.string.favorite_could_not_be_deleted));
                break;
            default:
                break;
        }
    }

    @Override
    public void showReplaceFavoriteDialog(
            Address oldAddress,
            Address newAddress) {
        // The first callback asks the presenter to replace oldAddress with newAddress; the second
        // navigates up.
        replaceDialog = new ReplaceFavoriteDialog(
                () -> replaceFavorite(oldAddress, newAddress),
                () -> goBack());
        replaceDialog.setAddress(newAddress);

        // Set before posting, so a pause within the 300 ms still leaves the show to be retried in
        // onResume.
        replaceDialogPending = true;
        handler.postDelayed(showReplaceDialogRunnable, 300);
    }

    private Unit replaceFavorite(
            Address oldAddress,
            Address newAddress) {
        return getPresenter().replaceFavoriteAddress(oldAddress, newAddress);
    }

    private void showReplaceDialog() {
        // Cleared first because the show is happening now, so onResume must not post it again.
        replaceDialogPending = false;
        replaceDialog.show(
                getChildFragmentManager(),
                "ReplaceFavoriteAddressDialog");
    }

    @Override
    public void dismissReplaceDialog() {
        // Does nothing when no dialog was built or it is not visible, including a dialog still
        // waiting on the Handler.
        if (replaceDialog != null && replaceDialog.isVisible()) {
            replaceDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // attachView comes before loadData so that results from loading have a view to reach.
        getPresenter().attachView(this);
        getPresenter().loadData();

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The drawer's address subject is passed only when the host is an AbsDrawerActivity
        // (instanceof is false for a null activity) and the presenter reports it can use it.
        if (activity instanceof AbsDrawerActivity && getPresenter().isDrawerAddressAvailable()) {
            getPresenter().setAddressSubject(((AbsDrawerActivity) activity).getAddressSubject());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getToolbar().setTitle(getString(R.string.menu_myaccount));
        getToolbar().setSecondaryButton(R.drawable.ic_edit_black, this::openProfileDetails);
        getToolbar().showMenuButton();

        // Reposts, with no delay, a dialog whose delayed show was removed in onPause.
        if (replaceDialogPending) {
            handler.post(showReplaceDialogRunnable);
        }
    }

    @Override
    public void onPause() {
        // Removing the callback before pausing keeps the dialog from showing while the fragment is
        // not resumed; replaceDialogPending stays true for onResume.
        handler.removeCallbacks(showReplaceDialogRunnable);
        super.onPause();
    }

    private void openProfileDetails(View v) {
        getNavigator().openScreen(ProfileDetailsFragment.class, true);
    }

}
