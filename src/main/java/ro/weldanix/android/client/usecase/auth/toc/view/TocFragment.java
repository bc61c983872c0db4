/*
 * Shows a terms page in a web view and lets the user accept or decline it. Accepting tells the
 * presenter and replaces this screen with onboarding. Declining tells the presenter and finishes
 * through the navigator. In both cases the presenter is called before navigating away.
 */
package ro.weldanix.android.client.usecase.auth.toc.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import tocpresenter.TocPresenter;
import tocpresenter.TocPresenterImpl;

import tocview.TocView;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.usecase.auth.onboarding.view.OnboardingFragment;

import base.BaseMvpFragment;

public final class TocFragment extends BaseMvpFragment<TocPresenter> implements TocView {

    @BindView(R.id.wv_toc)
    protected WebView wvToc;

    @Override
    protected TocPresenter createPresenter() {
        return new TocPresenterImpl(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.terms_of_conditions_fragment;
    }

    @OnClick(R.id.btn_toc_accept)
    protected void onAcceptClicked() {
        // The presenter records the choice before the navigator leaves this screen.
        getPresenter().acceptTerms();
        getNavigator().replaceFragment(OnboardingFragment.class);
    }

    @OnClick(R.id.btn_toc_decline)
    protected void onDeclineClicked() {
        getPresenter().declineTerms();
        getNavigator().finish();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        wvToc.loadUrl("https://www.termsandcondiitionssample.com/");
    }
}
