/*
 * Binds the search screen layout: the pickup and search input fields, marker images, progress
 * indicator, result list and preview, and the up-navigation controls. Both inflate overloads end
 * in bind, which finds seventeen children by id, casting each to its class. The root itself is
 * also taken as the container view. If any child is absent, bind throws with that child's id
 * instead of building a partial binding. The container field and getRoot() refer to the same
 * ConstraintLayout, so changes made through either affect the same view.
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
import ro.weldanix.android.client.widgets.SearchListPreview;

/**
 * ViewBinding implementation for {@code R.layout.search_fragment}
 */
public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout Group; the field keeps the capitalised name of its id, R.id.NoResultsGroup.
   */
  @NonNull
  public final Group NoResultsGroup;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  /**
   * Not a separate child: bind stores the root view here, so container == getRoot() in every
   * instance.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView destinationMarker;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView markersDashLine;

  @NonNull
  public final TextInputEditText pickupEditText;

  @NonNull
  public final ImageView pickupMarker;

  @NonNull
  public final TextInputLayout pickupTextInputLayout;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView screenTitle;

  @NonNull
  public final TextInputEditText searchEditText;

  /**
   * App widget type; bind finds it by id and casts it, so a view of another class under this id
   * throws ClassCastException.
   */
  @NonNull
  public final SearchListPreview searchResultPreview;

  @NonNull
  public final RecyclerView searchResultRecyclerView;

  @NonNull
  public final TextInputLayout searchTextInputLayout;

  @NonNull
  public final ImageView upNavigationIcon;

  @NonNull
  public final View upNavigationView;

  /**
   * Parameters follow the order of the fields. bind passes the root twice, once as rootView and
   * once as container.
   */
  private SearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group NoResultsGroup,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull ConstraintLayout container,
      @NonNull ImageView destinationMarker, @NonNull Guideline guideline3,
      @NonNull ImageView imageView7, @NonNull ImageView markersDashLine,
      @NonNull TextInputEditText pickupEditText, @NonNull ImageView pickupMarker,
      @NonNull TextInputLayout pickupTextInputLayout, @NonNull LinearProgressIndicator progressBar,
      @NonNull AppCompatTextView screenTitle, @NonNull TextInputEditText searchEditText,
      @NonNull SearchListPreview searchResultPreview,
      @NonNull RecyclerView searchResultRecyclerView,
      @NonNull TextInputLayout searchTextInputLayout, @NonNull ImageView upNavigationIcon,
      @NonNull View upNavigationView) {
    this.rootView = rootView;
    this.NoResultsGroup = NoResultsGroup;
    this.appCompatTextView2 = appCompatTextView2;
    this.container = container;
    this.destinationMarker = destinationMarker;
    this.guideline3 = guideline3;
    this.imageView7 = imageView7;
    this.markersDashLine = markersDashLine;
    this.pickupEditText = pickupEditText;
    this.pickupMarker = pickupMarker;
    this.pickupTextInputLayout = pickupTextInputLayout;
    this.progressBar = progressBar;
    this.screenTitle = screenTitle;
    this.searchEditText = searchEditText;
    this.searchResultPreview = searchResultPreview;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.searchTextInputLayout = searchTextInputLayout;
    this.upNavigationIcon = upNavigationIcon;
    this.upNavigationView = upNavigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and attachToRoot stays false, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Children are checked in the order below, and the first one absent is the one reported.
    missingId: {
      id = R.id.NoResultsGroup;
      Group NoResultsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (NoResultsGroup == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      // The root cast sits after the first two lookups. If NoResultsGroup is absent, the
      // missing-view NullPointerException is thrown first. If both are found but the root is not a
      // ConstraintLayout, ClassCastException is thrown here before later children are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.destinationMarker;
      ImageView destinationMarker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (destinationMarker == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.markersDashLine;
      ImageView markersDashLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (markersDashLine == null) {
        break missingId;
      }

      id = R.id.pickupEditText;
      TextInputEditText pickupEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (pickupEditText == null) {
        break missingId;
      }

      id = R.id.pickupMarker;
      ImageView pickupMarker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pickupMarker == null) {
        break missingId;
      }

      id = R.id.pickupTextInputLayout;
      TextInputLayout pickupTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (pickupTextInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Cast to the Material LinearProgressIndicator, so the view under R.id.progressBar must be
      // that class or a subclass.
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      AppCompatTextView screenTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputEditText searchEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchResultPreview;
      SearchListPreview searchResultPreview = (SearchListPreview) ViewBindings.findChildViewById(rootView, id);
      if (searchResultPreview == null) {
        break missingId;
      }

      id = R.id.searchResultRecyclerView;
      RecyclerView searchResultRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchTextInputLayout;
      TextInputLayout searchTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchTextInputLayout == null) {
        break missingId;
      }

      id = R.id.upNavigationIcon;
      ImageView upNavigationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (upNavigationIcon == null) {
        break missingId;
      }

      id = R.id.upNavigationView;
      // Plain View with no cast, so any view carrying this id passes.
      View upNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (upNavigationView == null) {
        break missingId;
      }

      // container is used both as the root and as the container field, so both hold the same
      // object.
      return new SearchFragmentBinding(container, NoResultsGroup,
          appCompatTextView2, container, destinationMarker, guideline3, imageView7, markersDashLine,
          pickupEditText, pickupMarker, pickupTextInputLayout, progressBar, screenTitle,
          searchEditText, searchResultPreview, searchResultRecyclerView, searchTextInputLayout,
          upNavigationIcon, upNavigationView);
    }
    // For example, if every lookup up to searchEditText succeeds but searchResultPreview is
    // absent, id still holds R.id.searchResultPreview and the message ends in
    // ":id/searchResultPreview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
