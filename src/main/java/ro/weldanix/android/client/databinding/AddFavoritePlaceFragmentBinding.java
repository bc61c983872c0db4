/*
 * Binds the views of the add_favorite_place_fragment layout to typed final fields. Both inflate
 * overloads end in bind. bind resolves ten child views by id, in field order, and either returns a
 * binding holding all of them or throws a NullPointerException naming the first id not found. The
 * root is kept only as the private rootView, reachable through getRoot. It must be a
 * ConstraintLayout for the cast in bind to succeed.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.weldanix.android.client.R;

public final class AddFavoritePlaceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly like its layout id R.id.NoHistoryGroup, including the leading capital letter.
   */
  @NonNull
  public final Group NoHistoryGroup;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  /**
   * A Guideline draws nothing, yet it is still a required lookup: if the layout lacks it, bind
   * fails like for any other view.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final RecyclerView searchResultRecyclerView;

  @NonNull
  public final TextInputLayout searchTextInputLayout;

  @NonNull
  public final ImageView upNavigationIcon;

  /**
   * Private; instances come only from bind, after every argument has been checked for null.
   */
  private AddFavoritePlaceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group NoHistoryGroup, @NonNull AppCompatTextView appCompatTextView2,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull Guideline guideline3,
      @NonNull ImageView imageView7, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextInputEditText searchEditText, @NonNull RecyclerView searchResultRecyclerView,
      @NonNull TextInputLayout searchTextInputLayout, @NonNull ImageView upNavigationIcon) {
    this.rootView = rootView;
    this.NoHistoryGroup = NoHistoryGroup;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.guideline3 = guideline3;
    this.imageView7 = imageView7;
    this.progressBar = progressBar;
    this.searchEditText = searchEditText;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.searchTextInputLayout = searchTextInputLayout;
    this.upNavigationIcon = upNavigationIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form passes a null parent and false, so the root is neither attached nor
   * given layout parameters from a container.
   */
  @NonNull
  public static AddFavoritePlaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFavoritePlaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.add_favorite_place_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFavoritePlaceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id,
    // skipping the return below.
    missingId: {
      id = R.id.NoHistoryGroup;
      Group NoHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (NoHistoryGroup == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchResultRecyclerView;
      RecyclerView searchResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchTextInputLayout;
      TextInputLayout searchTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTextInputLayout == null) {
        break missingId;
      }

      id = R.id.upNavigationIcon;
      ImageView upNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (upNavigationIcon == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root is cast to ConstraintLayout
      // here, so any other root type throws a ClassCastException.
      return new AddFavoritePlaceFragmentBinding((ConstraintLayout) rootView, NoHistoryGroup,
          appCompatTextView2, appCompatTextView3, guideline3, imageView7, progressBar, searchEditText,
          searchResultRecyclerView, searchTextInputLayout, upNavigationIcon);
    }
    // Turns the numeric id into its resource name. For example, a missing progressBar gives a
    // message ending in ":id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
