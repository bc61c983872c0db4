/*
 * Screen that shows a driver photo, name, rating and service text pushed in by its presenter,
 * collects a free-text comment and hands the stored OrderFeedbackBundle to the presenter on
 * submit. The bundle is read from the arguments in onCreate, then given to the presenter in
 * onViewCreated and again on each submit, so both calls see the same object or the same null. The
 * toolbar navigation action and the system back callback both open MainFragment with the same
 * animations, while onFeedbackSubmitted goes back and then pops to MainFragment.
 */
package ro.weldanix.android.client.usecase.abuse.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.KeyboardUtils;
import utils.SnackBarHelper;

import abusepresenter.ReportAbusePresenter;
import abusepresenter.ReportAbusePresenterImpl;

import abuseview.ReportAbuseView;

import common.VoidResult;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.models.OrderFeedbackBundle;
import ro.weldanix.android.client.usecase.main.map.view.MainFragment;
import ro.weldanix.android.client.widgets.StarSnackBar;

import base.BaseMvpFragment;

import navigation.NavigationAction;

public class ReportAbuseFragment extends BaseMvpFragment<ReportAbusePresenter>
        implements ReportAbuseView {
    @BindView(R.id.iv_driver)
    protected CircleImageView ivDriverPhoto;
    @BindView(R.id.tv_driver_name)
    protected TextView tvDriverName;
    @BindView(R.id.rb_driver)
    protected RatingBar rbDriver;
    @BindView(R.id.tv_service_info)
    protected TextView tvServiceInfo;
    @BindView(R.id.et_comment)
    protected TextInputEditText etComments;
    @BindView(R.id.snackBar)
    protected StarSnackBar snackBar;

    /**
     * Toolbar navigation handler installed in onResume; kept as a field so the same instance is
     * reused on every resume.
     */
    private final NavigationAction navigateBackAction = () -> navigateToMain();

    /**
     * Stays null when the fragment has no arguments or the key is absent, and that null then
     * reaches initialize and submitFeedback unchanged.
     */
    private OrderFeedbackBundle feedbackBundle;

    /**
     * Used by the toolbar action: opens MainFragment with no arguments, the fade-in enter
     * animation and the exit-to-left animation, leaving the other animation slots null.
     */
    private void navigateToMain() {
        getNavigator().navigateTo(MainFragment.class,
                null,
                false,
                true,
                R.anim.fragment_fade_enter,
                null,
                null,
                R.anim.exit_to_left
        );
    }

    @Override
    public void onFeedbackSubmitted() {
        getNavigator().goBack();
        getNavigator().popTo(MainFragment.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onViewCreated in the fragment lifecycle, so feedbackBundle is set
        // before the presenter is initialized.
        if (getArguments() != null)
            feedbackBundle = getArguments().getParcelable("ORDER_FEEDBACK_BUNDLE_KEY");
        if (getActivity() != null) {
            // Registered with this fragment as lifecycle owner, so the callback only intercepts
            // back presses while the fragment is started and is dropped when it is destroyed. It
            // is enabled from the start and opens MainFragment with the same arguments as
            // navigateToMain.
            getActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    getNavigator().navigateTo(MainFragment.class,
                            null,
                            false,
                            true,
                            R.anim.fragment_fade_enter,
                            null,
                            null,
                            R.anim.exit_to_left
                    );
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so focus, the Done-key listener, the toolbar title and its
        // navigation action are re-applied each time the screen returns to the front.
        etComments.requestFocus();
        etComments.setOnEditorActionListener(this::handleEditorAction);
        getToolbar().setTitle(getString(R.string.report_abuse));
        getToolbar().setNavigationAction(navigateBackAction);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The snack bar follows the presenter's state stream with do-nothing confirm and cancel
        // actions; binding comes before initialize so it is already attached when the presenter
        // starts.
        SnackBarHelper.bind(this, getPresenter().observeState(), snackBar, () -> noOpAction(), () -> noOpCancelAction());
        getPresenter().initialize(feedbackBundle);
    }

    @Override
    public void showDriverPhoto(String url) {
        Picasso.get().load(url).d().a().into(ivDriverPhoto);
    }

    /**
     * Lets the keyboard Done key submit just like the button. Returning true consumes that action,
     * while any other action returns false so the field keeps its default handling.
     */
    private boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onSubmit();
            return true;
        }
        return false;
    }

    /**
     * Both helpers only return the shared VoidResult instance, so neither snack bar action
     * triggers any work in this fragment.
     */
    private static VoidResult noOpAction() {
        return VoidResult.INSTANCE;
    }

    private static VoidResult noOpCancelAction() {
        return VoidResult.INSTANCE;
    }

    @Override
    protected ReportAbusePresenter createPresenter() {
        return new ReportAbusePresenterImpl(this);
    }

    @Override
    public void setDriverRating(float rating) {
        rbDriver.setRating(rating);
    }

    @Override
    public void setDriverName(String driverName) {
        tvDriverName.setText(driverName);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.report_abuse_fragment;
    }

    @Override
    public void setServiceInfo(String serviceInfo) {
        tvServiceInfo.setText(serviceInfo);
    }

    @OnTouch(R.id.full_container)
    protected void onContainerTouch() {
        // Any touch on the outer container hands the navigator to KeyboardUtils.hide, and the
        // binding consumes every such touch event.
        KeyboardUtils.hide((androidx.appcompat.app.b_2) getNavigator(), 300L);
    }

    @OnClick(R.id.btn_submit)
    protected void onSubmit() {
        // Reached from the submit button and from the Done key. Only the bundle captured in
        // onCreate is passed; the comment text is exposed separately through getComments.
        getPresenter().submitFeedback(feedbackBundle);
    }

    @Override
    public String getComments() {
        return etComments.getText().toString();
    }
}
