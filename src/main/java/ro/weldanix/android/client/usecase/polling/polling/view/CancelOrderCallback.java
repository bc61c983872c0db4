/*
 * Handles the reply to cancelling the whole order. A success and a failure whose code marks the
 * order as not active both end the same way, by calling the navigator's onDriverRejected with
 * null. Any other failure falls back to the shared message display.
 */
package ro.weldanix.android.client.usecase.polling.polling.view;

import offers.OfferListener;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.networking.response.ModelErrorResponse;

class CancelOrderCallback extends PollingFragment.ErrorCallback {

  final PollingFragment fragment;

  @Override
  public void onReceived(Boolean success) {
    if (!success) {
      onFailed("", fragment.getString(R.string.global_error_msg));
      return;
    }

    ((OfferListener) fragment.getNavigator()).onDriverRejected(null);
  }

  @Override
  public void onFailed(String errorCode, String errMsg) {
    // An order that is no longer active is handled as a completed cancel rather than reported as
    // an error.
    if (ModelErrorResponse.isOrderNotActive(errorCode)) {
      ((OfferListener) fragment.getNavigator()).onDriverRejected(null);
      return;
    }

    super.onFailed(errorCode, errMsg);
  }

  CancelOrderCallback(PollingFragment fragment) {
    fragment.super();
    this.fragment = fragment;

  }
}
