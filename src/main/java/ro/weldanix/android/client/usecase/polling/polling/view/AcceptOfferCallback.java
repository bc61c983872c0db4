/*
 * Handles the reply to accepting a driver's offer. On success it passes the order and driver ids
 * to the fragment's navigator, cast to OfferListener; a false reply becomes the generic error
 * message through the inherited onFailed.
 */
package ro.weldanix.android.client.usecase.polling.polling.view;

import offers.OfferListener;

import ro.weldanix.android.client.R;

class AcceptOfferCallback extends PollingFragment.ErrorCallback {

  final PollingFragment fragment;
  final int orderId;
  final int driverId;

  @Override
  public void onReceived(Boolean success) {
    if (!success) {
      onFailed("", fragment.getString(R.string.global_error_msg));
      return;
    }

    ((OfferListener) fragment.getNavigator()).onOfferAccepted(orderId, driverId);
  }

  AcceptOfferCallback(PollingFragment fragment, int orderId, int driverId) {
    // ErrorCallback is an inner class of PollingFragment, so its constructor must be called with
    // the enclosing fragment as qualifier.
    fragment.super();
    this.fragment = fragment;
    this.orderId = orderId;
    this.driverId = driverId;

  }
}
