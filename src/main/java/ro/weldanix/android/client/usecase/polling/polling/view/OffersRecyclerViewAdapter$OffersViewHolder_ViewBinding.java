/*
 * Fills every view field of an offer card holder from the inflated item layout and clears them
 * again. Each lookup is required and type-checked, so a missing id or a view of another class
 * makes construction throw, naming the field in the message. No click listeners are attached here;
 * the accept button's listener is set in bind each time an offer is shown. unbind clears the
 * target before the fields, so a second call throws.
 */
package ro.weldanix.android.client.usecase.polling.polling.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;

public class OffersRecyclerViewAdapter$OffersViewHolder_ViewBinding implements Unbinder {

  private OffersRecyclerViewAdapter.OffersViewHolder target;

  @UiThread
  public OffersRecyclerViewAdapter$OffersViewHolder_ViewBinding(
    OffersRecyclerViewAdapter.OffersViewHolder target, View source) {
    this.target = target;

    // Field names and types must match the holder's @BindView declarations; those fields are
    // package-private so this class in the same package can assign them.
    target.tvFullname = Utils
      .findRequiredViewAsType(source, R.id.tv_fullname, "field 'tvFullname'",
        AppCompatTextView.class);
    target.tvEta = Utils
      .findRequiredViewAsType(source, R.id.tv_eta, "field 'tvEta'",
        AppCompatTextView.class);
    target.tvServiceInfo = Utils
      .findRequiredViewAsType(source, R.id.tv_service_info, "field 'tvServiceInfo'",
        AppCompatTextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'",
      AppCompatTextView.class);
    target.tvCostMeasureUnit = Utils
      .findRequiredViewAsType(source, R.id.tv_cost_measure_unit, "field 'tvCostMeasureUnit'",
        AppCompatTextView.class);
    // The avatar field is bound to the iv_avatar id and must be a CircleImageView, or the lookup
    // throws.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'civAvatar'",
      CircleImageView.class);
    target.tvCountdown = Utils
      .findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'",
        AppCompatTextView.class);
    target.tvAccept = Utils
      .findRequiredViewAsType(source, R.id.btn_accept_tv, "field 'tvAccept'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'",
      TextView.class);
    target.tvReviewInfo = Utils
      .findRequiredViewAsType(source, R.id.tv_review_info, "field 'tvReviewInfo'", Chip.class);
    // btnAccept is found without a type check because the holder declares it as a plain View.
    target.btnAccept = Utils
      .findRequiredView(source, R.id.btn_accept, "field 'btnAccept'");
    target.llDots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'llDots'",
      LinearLayout.class);
  }

  @Override
  public void unbind() {
    OffersRecyclerViewAdapter.OffersViewHolder target = this.target;
    // The null check is what makes a repeated unbind fail loudly instead of silently nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFullname = null;
    target.tvEta = null;
    target.tvServiceInfo = null;
    target.tvCost = null;
    target.tvCostMeasureUnit = null;
    target.civAvatar = null;
    target.tvCountdown = null;
    target.tvAccept = null;
    target.tvCarModel = null;
    target.tvReviewInfo = null;
    target.btnAccept = null;
    target.llDots = null;
  }
}
