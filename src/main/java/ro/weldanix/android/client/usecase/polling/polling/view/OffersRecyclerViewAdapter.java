/*
 * Shows the order offers as cards in a RecyclerView, one card per OrderOffer, each with driver
 * details, a blinking accept prompt, a countdown and a dot indicator for its place in the list.
 * The adapter keeps the list it was given and reads it on every bind and count, so changes made by
 * the owner appear after notifyDataSetChanged. Each holder runs its own CountDownTimer; when it
 * ends the holder reports the expired offer to the OfferListener, and a tap on accept reports the
 * order and driver ids to the same listener.
 */
package ro.weldanix.android.client.usecase.polling.polling.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

import offers.OfferListener;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.order.OrderOffer;

import util.TimeUtils;

public final class OffersRecyclerViewAdapter extends
  RecyclerView.Adapter<OffersRecyclerViewAdapter.OffersViewHolder> {

  private OfferListener offerListener;

  private List<OrderOffer> offers;

  /**
   * Handed unchanged to every bind, where it is combined with each offer's own driverResponseTime
   * to get the countdown length.
   */
  private Integer responseTimeOverride;

  public OffersRecyclerViewAdapter(List<OrderOffer> offers, OfferListener offerListener,
    Integer responseTimeOverride) {
    this.offers = offers;
    this.offerListener = offerListener;
    this.responseTimeOverride = responseTimeOverride;
  }

  @Override
  public void onBindViewHolder(OffersViewHolder holder, int position) {
    // The position parameter is replaced by the value from holder.k(), and that value both selects
    // the offer and marks the active dot.
    position = holder.k();
    holder.bind(offers.get(position), responseTimeOverride, position,
      getItemCount());
  }

  @Override
  public OffersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
    return new OffersViewHolder(
      LayoutInflater.from(parent.getContext()).inflate(
        R.layout.rv_item_offer, parent, false),
      offerListener);
  }

  @Override
  public int getItemCount() {
    return offers.size();
  }

  static class OffersViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_fullname)
    AppCompatTextView tvFullname;
    @BindView(R.id.tv_eta)
    AppCompatTextView tvEta;
    @BindView(R.id.tv_service_info)
    AppCompatTextView tvServiceInfo;
    @BindView(R.id.tv_cost)
    AppCompatTextView tvCost;
    @BindView(R.id.tv_cost_measure_unit)
    AppCompatTextView tvCostMeasureUnit;
    @BindView(R.id.iv_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_countdown)
    AppCompatTextView tvCountdown;
    @BindView(R.id.btn_accept_tv)
    TextView tvAccept;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.tv_review_info)
    Chip tvReviewInfo;
    @BindView(R.id.btn_accept)
    View btnAccept;
    @BindView(R.id.ll_dots)
    LinearLayout llDots;

    /**
     * Kept per holder so a recycled holder can cancel the previous offer's timer before starting a
     * new one.
     */
    private CountDownTimer countdownTimer = null;
    private OfferListener offerListener;

    OffersViewHolder(View itemView, OfferListener offerListener) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      this.offerListener = offerListener;
    }

    /**
     * Rebuilds the indicator from scratch on every bind, one dot per offer with the dot at
     * position drawn active; for example position 1 and size 3 give non-active, active,
     * non-active.
     */
    private void addDots(int position, int size) {
      llDots.removeAllViews();

      for (int i = 0; i < size; i++) {
        LinearLayout.MarginLayoutParams params = new
          LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so the dot spacing is not scaled for screen density.
        params.setMargins(8, 16, 8, 16);

        Context context = this.itemView.getContext();
        ImageView dotIcon = new ImageView(context);
        dotIcon.setImageDrawable(context.getResources().getDrawable(
          i == position ? R.drawable.active_dot : R.drawable.non_active_dot));

        llDots.addView(dotIcon, i, params);
      }
    }

    void bind(final OrderOffer offer, Integer responseTimeOverride,
      int position, int dataSize) {
      addDots(position, dataSize);

      tvFullname.setText(offer.driver.firstname);
      tvCarModel.setText(String.format("%s", offer.driver.carModel));
      // The number is formatted in the default locale and followed by the upper-cased short
      // minutes string.
      tvEta.setText(String.format(Locale.getDefault(), "%d %s",
        offer.getEta(),
        itemView.getContext().getString(R.string.min_short).toUpperCase()));
      tvServiceInfo.setText(String.format("%s", offer.driver.taxiFirm));
      tvCost.setText(String.format("%s", offer.driver.pricePerKm));
      tvCostMeasureUnit
        .setText(String.format("%s", offer.driver.pricingMeasureUnit));
      // The rating is shown with one decimal in the default locale, so 4.75 shows as 4.8, or 4,8
      // where the comma is the decimal mark.
      tvReviewInfo
        .setText(String.format(Locale.getDefault(), "%.1f",
          offer.driver.rating));

      Picasso.get()
        .load(offer.driver.profilePictureUrl)
        .into(civAvatar);

      // Fades from invisible to fully visible over 500 ms and back, forever; one Animation object
      // drives both the accept label and the countdown, so they blink in step.
      Animation animation = new AlphaAnimation(0.0f, 1.0f);
      animation.setDuration(500);
      animation.setRepeatMode(Animation.REVERSE);
      animation.setRepeatCount(Animation.INFINITE);

      tvAccept.setAnimation(animation);
      tvCountdown.setAnimation(animation);

      // Without this cancel, a recycled holder would keep ticking for the previous offer and still
      // fire its onOfferExpired.
      if (countdownTimer != null) {
        countdownTimer.cancel();
      }

      // Ticks every second, and the label shows whole seconds left, truncated, so 4,999 ms
      // remaining shows 4.
      countdownTimer = new CountDownTimer(TimeUtils.getResponseTimeMillis(offer.driverResponseTime,
        responseTimeOverride), 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
          tvCountdown.setText(String.valueOf(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
          // position is the index captured when this bind ran, not re-read when the timer ends.
          offerListener.onOfferExpired(offer.driver.driverId, position);
        }
      };
      countdownTimer.start();

      // The listener is replaced on each bind, so a tap always refers to the offer currently shown
      // in this holder.
      btnAccept.setOnClickListener(view -> {
        acceptOffer(offer, view);
      });
    }

    private void acceptOffer(OrderOffer offer, View view) {
      offerListener.onOfferAccepted(offer.order.id, offer.driver.driverId);
    }
  }
}
