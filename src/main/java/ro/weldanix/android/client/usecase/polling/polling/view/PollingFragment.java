/*
 * Drives the driver-search screen: while searching it shows a rotating scanner, a countdown and a
 * cancel button over the map with the pickup marker, and once the presenter holds offers it swaps
 * these for the offers list. The fragment is the adapter's OfferListener, turning expiry,
 * rejection and acceptance into presenter calls whose replies come back through ErrorCallback
 * subclasses. A local broadcast receiver, registered from onResume to onPause, delivers new offers
 * or an ending reason. The search countdown is rebuilt in each onStart from
 * PollingService.remainingSeconds and cancelled in onStop.
 */
package ro.weldanix.android.client.usecase.polling.polling.view;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import config.Constants;

import dialog.ConfirmDialog;

import java.util.Locale;

import mapbase.BaseMapFragment;

import offers.OfferListener;

import orderstate.OrderEndingReason;

import pollingpresenter.PollingPresenter;
import pollingpresenter.PollingPresenterImpl;

import pollingview.PollingView;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.services.PollingService;
import ro.weldanix.android.client.usecase.main.map.view.MainFragment;

import util.AppLogger;
import util.MapUtils;
import util.SoundPlayer;

public final class PollingFragment
  extends BaseMapFragment<PollingPresenter>
  implements PollingView, Animation.AnimationListener, OfferListener {

  @BindView(R.id.chrono_polling)
  protected AppCompatTextView chronometer;
  @BindView(R.id.rv_offers)
  protected RecyclerView rvOffers;
  @BindView(R.id.iv_scanner)
  protected ImageView ivScanner;
  @BindView(R.id.btn_cancel_polling)
  protected View btnCancelPolling;
  static final String TAG = PollingFragment.class.getSimpleName();
  private CountDownTimer countdownTimer;
  private LatLng pickupLocation = null;
  private OffersRecyclerViewAdapter offersAdapter = null;
  /**
   * Created once per fragment, so the same receiver object is registered in onResume and
   * unregistered in onPause.
   */
  private BroadcastReceiver orderEndingReceiver =
    new OrderEndingReceiver(this);

  @Override
  public void onAnimationRepeat(Animation animation) {

  }

  private void restartScannerAnimation() {
    // Skips the restart when the fragment is not attached to its activity.
    if (!isAdded() || isDetached()) {
      return;
    }

    ivScanner.clearAnimation();
    startScannerAnimation();
  }

  private void drawPickupMarker() {
    // Needs both a stored location and a ready map; onStart calls this again, so a location kept
    // earlier is redrawn there. map.clear removes every marker, leaving only the pickup marker.
    if (pickupLocation != null && isMapReady()) {
      map.clear();
      MapUtils.moveCamera(map, pickupLocation);
      MapUtils
        .addMarker(map, requireContext(), pickupLocation,
          R.drawable.ic_pickup_elipse_on_map);
    }
  }

  /**
   * Runs from onViewCreated, so each new view gets a fresh adapter over the presenter's current
   * offers and driver response time.
   */
  private void setupOffers() {
    restartScannerAnimation();

    offersAdapter = new OffersRecyclerViewAdapter(
      getPresenter().getOrderOffers(), this, getPresenter().getDriverResponseTime());
    rvOffers.setLayoutManager(
      new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
        false));
    rvOffers.setItemViewCacheSize(1);
    rvOffers.setAdapter(offersAdapter);

    if (!getPresenter().getOrderOffers().isEmpty()) {
      showOffersList();
    }

    new androidx.recyclerview.widget.l_2().attachToRecyclerView(rvOffers);

    chronometer.setVisibility(View.VISIBLE);
    ivScanner.setVisibility(View.VISIBLE);
    btnCancelPolling.setVisibility(View.VISIBLE);
    btnCancelPolling.bringToFront();
  }

  private void cancelOrder() {
    // Does nothing when no presenter is available.
    if (getPresenter() == null) return;

    getPresenter().sendOrderResponse(
      Constants.OrderResponseType.ORDER_RESPONSE_CANCEL_ORDER,
      new CancelOrderCallback(this));
  }

  /**
   * Package-private so OrderEndingReceiver can call it for a broadcast without an ending reason;
   * onStart also calls it whenever offers exist, so the presenter is notified and the chime plays
   * each time.
   */
  final void showOrderOffers() {
    getPresenter().onOffersShown();

    showOffersList();

    getToolbar()
      .setActionIcon(R.drawable.ic_close_red, 0,
        this::onCloseRedClicked);

    SoundPlayer.play(getContext(), R.raw.chime);
  }

  private void startScannerAnimation() {
    Animation animation = AnimationUtils.loadAnimation(getContext(),
      R.anim.rotate_and_scale);
    // The fragment listens to the animation so onAnimationEnd can start it again, making the
    // scanner loop while it is visible.
    animation.setAnimationListener(this);
    ivScanner.startAnimation(animation);
  }

  public void showOffersList() {
    ivScanner.clearAnimation();
    ivScanner.setVisibility(View.GONE);
    chronometer.setVisibility(View.GONE);
    btnCancelPolling.setVisibility(View.GONE);

    rvOffers.setVisibility(View.VISIBLE);

    if (isMapReady()) {
      MapUtils.fitPaddingToView(map, rvOffers);
    }
  }

  @Override
  public void onOfferExpired(Integer driverId, int position) {
    // Rebinding restarts each bound card's timer from its offer's own response time, because bind
    // cancels and recreates the timer.
    rvOffers.requestLayout();
    rvOffers.invalidate();

    refreshOffers();
  }

  @Override
  public void refreshOffers() {
    // Skips when no adapter exists yet or when rvOffers.v0() returns true.
    if (offersAdapter == null || rvOffers.v0())
      return;

    offersAdapter.notifyDataSetChanged();
  }

  @Override
  public void showPickupLocation(Double pickupLatitude, Double pickupLongitude) {
    // Stored so onStart can draw the marker again later.
    pickupLocation = new LatLng(pickupLatitude, pickupLongitude);
    drawPickupMarker();
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // unbind nulls ivScanner, so this check keeps a late end callback from touching a released
    // view; once showOffersList hides the scanner, the loop stops.
    if (ivScanner != null && ivScanner.getVisibility() == View.VISIBLE) {
      restartScannerAnimation();
    }
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @OnClick(R.id.btn_cancel_polling)
  protected void onCancelClicked() {
    // Any open dialog is dismissed first so only one confirmation shows; choosing yes runs
    // cancelOrder.
    dismissDialog();
    dialog = new ConfirmDialog()
      .setTitle(getString(R.string.search_order_cancel_title))
      .setDescription(getString(R.string.search_order_cancel_description))
      .setNegativeText(getString(R.string.no))
      .setPositiveText(getString(R.string.yes))
      .setOnPositiveClick(this::cancelOrder);
    dialog.show(getActivity());
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with the registration in onResume, so broadcasts are handled only between resume and
    // pause.
    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(orderEndingReceiver);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Returning here also skips the receiver registration below.
    if (getToolbar() == null) {
      return;
    }

    if (!getPresenter().getOrderOffers().isEmpty()) {
      // Whichever close icon is set, by this method or by showOrderOffers, a tap ends in
      // onCancelClicked.
      getToolbar()
        .setActionIcon(R.drawable.ic_close_red, 0,
          this::onCloseOffersClicked);
    } else {
      getToolbar().setAction(0, null);
    }

    getToolbar().setTitle(getString(R.string.search_order_title));

    // Only broadcasts with this exact action reach OrderEndingReceiver.
    LocalBroadcastManager.getInstance(getContext()).registerReceiver(orderEndingReceiver,
      new IntentFilter("com.star.root.startaxiclientv3.polling_action"));
  }

  @Override
  public void onStart() {
    super.onStart();

    if (isMapReady()) {
      MapUtils.setMyLocationEnabled(map, false);
    }

    if (pickupLocation != null) {
      drawPickupMarker();
    }

    if (!getPresenter().getOrderOffers().isEmpty()) {
      showOrderOffers();
    } else {
      AppLogger.debug(TAG, "getOrderOffers is empty");
    }

    // Multiplying by 1000 turns the remaining seconds into the milliseconds CountDownTimer
    // expects; for example 90 gives a 90,000 ms timer whose label starts near 90.
    countdownTimer = new CountDownTimer(
      PollingService.remainingSeconds.get() * 1000,
      1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        chronometer
          .setText(String.format(Locale.getDefault(), "%d",
            millisUntilFinished / 1000));
      }

      @Override
      public void onFinish() {
        Bundle bundle = new Bundle();
        // Same key that OrderEndingReceiver forwards, so the main screen handles both ways of
        // ending alike.
        bundle.putSerializable("order_ending_reason_key", OrderEndingReason.NO_DRIVERS_FOUND);

        // If the timer finishes when no navigator is available, nothing happens.
        if (getNavigator() != null) {
          getNavigator().navigateTo(MainFragment.class, bundle, false, true, null,
            null, null, null);
        }
      }
    };
    countdownTimer.start();
  }

  @Override
  public void onStop() {
    super.onStop();
    // onStart builds a new timer each time, so each start and stop pair creates and cancels one
    // timer.
    countdownTimer.cancel();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.polling_fragment;
  }

  @Override
  protected PollingPresenter createPresenter() {
    return new PollingPresenterImpl(this);
  }

  @Override
  public void onViewCreated(@NonNull View view,
    Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setupOffers();
  }

  private void onCloseRedClicked(View view) {
    onCancelClicked();
  }

  private void onCloseOffersClicked(View view) {
    onCancelClicked();
  }

  @Override
  public void onDriverRejected(Integer driverId) {
    // The reject response goes out through the presenter without the driver id;
    // RejectDriverCallback keeps the id and passes it to the navigator on success.
    getPresenter()
      .sendOrderResponse(Constants.OrderResponseType.ORDER_RESPONSE_REJECT_DRIVER,
        new RejectDriverCallback(this, driverId));
  }

  @Override
  public void onOfferAccepted(int orderId, int driverId) {
    // Called by the adapter on an accept tap; AcceptOfferCallback then passes the same ids on to
    // the navigator.
    getPresenter().acceptDriver(driverId,
      new AcceptOfferCallback(this, orderId, driverId));
  }

  /**
   * Shared failure path for the three reply callbacks, showing errMsg through the fragment's
   * message display; being an inner class it needs a PollingFragment instance, which is why
   * subclasses call fragment.super().
   */
  abstract class ErrorCallback implements RepositoryCallback<Boolean> {

    @Override
    public void onFailed(String errorCode, String errMsg) {
      getMessageDisplay().showMessage(errMsg, 0);
    }
  }
}
