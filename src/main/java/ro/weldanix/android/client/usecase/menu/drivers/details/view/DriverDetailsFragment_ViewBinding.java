/*
 * Binds the driver details fragment's views and handlers. The constructor looks up each view by id
 * in the source view and assigns the typed views to the fragment's fields. It attaches click
 * listeners that forward to the favorite, block, call, add-review and reviews-list handlers. Those
 * five clickable views are kept in fields so unbind can detach their listeners; unbind may run
 * only once.
 */
package ro.weldanix.android.client.usecase.menu.drivers.details.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;

import binding.ClickListener;
import binding.ViewFinder;

public final class DriverDetailsFragment_ViewBinding implements Unbinder {
  private DriverDetailsFragment target;

  private View callView;

  private View blockView;

  private View favoriteView;

  private View reviewsView;

  private View addReviewView;

  @UiThread
  public DriverDetailsFragment_ViewBinding(final DriverDetailsFragment target, View source) {
    // Held so unbind can detect bindings that were already cleared.
    this.target = target;

    View view;
    // Display-only views are fetched already typed, while views that also take clicks are found
    // once as a View and then cast with castView.
    target.civDriver = ViewFinder.findRequiredViewAsType(source, R.id.civ_driver, "field 'civDriver'", CircleImageView.class);
    target.tvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvDetails = ViewFinder.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", AppCompatTextView.class);
    target.tvRating = ViewFinder.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", AppCompatTextView.class);
    target.tvFavorite = ViewFinder.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", AppCompatTextView.class);
    target.tvBlock = ViewFinder.findRequiredViewAsType(source, R.id.tv_block, "field 'tvBlock'", AppCompatTextView.class);
    target.tvCall = ViewFinder.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", AppCompatTextView.class);
    // The same View object serves as the fragment field, the stored view for unbind and the
    // listener host, so all three stay in sync.
    view = ViewFinder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite' and method 'onFavoriteClicked'");
    target.btnFavorite = ViewFinder.castView(view, R.id.btn_favorite, "field 'btnFavorite'", AppCompatImageView.class);
    favoriteView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_block, "field 'btnBlock' and method 'onBlockClicked'");
    target.btnBlock = ViewFinder.castView(view, R.id.btn_block, "field 'btnBlock'", AppCompatImageView.class);
    blockView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onCallClicked'");
    target.btnCall = ViewFinder.castView(view, R.id.btn_call, "field 'btnCall'", AppCompatImageView.class);
    callView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClicked();
      }
    });
    // The rating bar only receives a field assignment: it has no click handler, so there is
    // nothing to clear for it on unbind.
    target.rbDriver = ViewFinder.findRequiredViewAsType(source, R.id.rb_driver, "field 'rbDriver'", AppCompatRatingBar.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_add_review, "field 'llAddReview' and method 'onAddReviewClicked'");
    target.llAddReview = ViewFinder.castView(view, R.id.ll_add_review, "field 'llAddReview'", LinearLayout.class);
    addReviewView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddReviewClicked();
      }
    });
    // ll_reviews has a handler but no fragment field, so it is kept only so its listener can be
    // removed later.
    view = ViewFinder.findRequiredView(source, R.id.ll_reviews, "method 'onReviewsListClicked'");
    reviewsView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewsListClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a repeat call throws before it reaches the nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captured the constructor's target parameter, so removing it is what releases
    // the fragment from these views.
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    blockView.setOnClickListener(null);
    blockView = null;
    callView.setOnClickListener(null);
    callView = null;
    addReviewView.setOnClickListener(null);
    addReviewView = null;
    reviewsView.setOnClickListener(null);
    reviewsView = null;
  }
}
