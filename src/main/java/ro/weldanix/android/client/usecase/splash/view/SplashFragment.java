/*
 * Shows the splash screen with an animated dots progress bar and hands its view callbacks to a
 * SplashPresenterImpl bound to this fragment. Status messages and the request to move on both
 * reach the presenter through a cast to SplashPresenterActions.
 */
package ro.weldanix.android.client.usecase.splash.view;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.widgets.DotsProgressBar;

import uc.BaseMvpFragment;

import uf.SplashPresenter;
import uf.SplashPresenterImpl;

import tf.SplashPresenterActions;

import vf.SplashView;

public final class SplashFragment extends BaseMvpFragment<SplashPresenter> implements SplashView {

	@BindView(R.id.pb_dots)
	protected DotsProgressBar pbDots;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		pbDots.startAnimation();
	}

	@Override
	protected SplashPresenter createPresenter() {
		return new SplashPresenterImpl(this);
	}

	/**
	 * The cast throws ClassCastException if the presenter does not also implement
	 * SplashPresenterActions; navigateNext relies on the same cast.
	 */
	@Override
	public void onStatus(Integer message) {
		((SplashPresenterActions) getPresenter()).sendStatus(message);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.splash_fragment;
	}

	@Override
	public void navigateNext() {
		((SplashPresenterActions) getPresenter()).proceed();
	}
}
