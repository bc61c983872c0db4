/*
 * Reacts to the local polling broadcast on behalf of a PollingFragment. If the intent carries an
 * ending reason, it clears the back stack and opens the main map screen with that reason in its
 * arguments; otherwise it shows the fragment's order offers. Broadcasts that arrive while the
 * fragment is not added are ignored.
 */
package ro.weldanix.android.client.usecase.polling.polling.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ro.weldanix.android.client.usecase.main.map.view.MainFragment;

class OrderEndingReceiver extends BroadcastReceiver {

  final PollingFragment fragment;

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!fragment.isAdded()) return;

    if (intent.getExtras() != null &&
      intent.getExtras().containsKey("order_ending_reason_key")) {
      // The reason is copied under the same key that PollingFragment uses when its own search
      // countdown ends, so the main screen reads both cases the same way.
      Bundle bundle = new Bundle();
      bundle.putSerializable("order_ending_reason_key",
        intent.getSerializableExtra("order_ending_reason_key"));
      fragment.getNavigator().clearBackStack();
      fragment.getNavigator()
        .navigateTo(MainFragment.class, bundle, false, true, null, null, null,
          null);
      return;
    }

    fragment.showOrderOffers();
  }

  OrderEndingReceiver(PollingFragment fragment) {
    this.fragment = fragment;

  }
}
