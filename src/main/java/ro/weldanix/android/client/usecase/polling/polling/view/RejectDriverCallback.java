/*
 * Handles the reply to rejecting a driver: on success it passes the stored driverId to the
 * navigator's onDriverRejected, cast to OfferListener, and a false reply becomes the generic error
 * message.
 */
package ro.weldanix.android.client.usecase.polling.polling.view;

import offers.OfferListener;

import ro.weldanix.android.client.R;

class RejectDriverCallback extends PollingFragment.ErrorCallback {

  final PollingFragment fragment;
  final Integer driverId;

  @Override
  public void onReceived(Boolean success) {
    if (!success) {
      onFailed("", fragment.getString(R.string.global_error_msg));
      return;
    }

    ((OfferListener) fragment.getNavigator()).onDriverRejected(driverId);
  }

  RejectDriverCallback(PollingFragment fragment, Integer driverId) {
    // ErrorCallback is an inner class, so it needs the enclosing fragment as constructor
    // qualifier.
    fragment.super();
    this.fragment = fragment;
    this.driverId = driverId;

  }
}
