/*
 * Wraps the view tree of the save-favorite-place layout and exposes its eleven named child views
 * as typed, non-null fields. Callers either inflate the layout through one of the two inflate
 * overloads or hand an existing root view to bind; both paths end in bind. bind looks each child
 * up by id, casts it to its widget class and builds the instance only when every lookup succeeds.
 * If any lookup fails, it throws instead of returning a partly filled binding. Instances are
 * immutable after construction, so the views they hold are fixed for the binding's life.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.weldanix.android.client.R;

/**
 * ViewBinding implementation for {@code R.layout.save_favorite_place_fragment}
 */
public final class SaveFavoritePlaceFragmentBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout, and the value getRoot hands
   * back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is assigned once in the constructor and is non-null in any instance,
   * because bind only constructs after all lookups have returned a view.
   */
  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final MaterialButton saveFavoriteButton;

  @NonNull
  public final AppCompatTextView screenTitle;

  @NonNull
  public final TextInputLayout streetName;

  @NonNull
  public final TextInputEditText streetNameEditText;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView upNavigationIcon;

  /**
   * Declared as plain View, so bind takes whatever view carries this id without a cast and cannot
   * fail on its class.
   */
  @NonNull
  public final View upNavigationView;

  @NonNull
  public final View view5;

  /**
   * Private, so the only way to obtain an instance is bind, either directly or through inflate.
   */
  private SaveFavoritePlaceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTextView, @NonNull Guideline guideline3,
      @NonNull MaterialButton saveFavoriteButton, @NonNull AppCompatTextView screenTitle,
      @NonNull TextInputLayout streetName, @NonNull TextInputEditText streetNameEditText,
      @NonNull TextView textView13, @NonNull TextView textView2, @NonNull ImageView upNavigationIcon,
      @NonNull View upNavigationView, @NonNull View view5) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.guideline3 = guideline3;
    this.saveFavoriteButton = saveFavoriteButton;
    this.screenTitle = screenTitle;
    this.streetName = streetName;
    this.streetNameEditText = streetNameEditText;
    this.textView13 = textView13;
    this.textView2 = textView2;
    this.upNavigationIcon = upNavigationIcon;
    this.upNavigationView = upNavigationView;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveFavoritePlaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveFavoritePlaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, while attachToRoot
    // stays false. The view returned is therefore always the layout root and not the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.save_favorite_place_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveFavoritePlaceFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order of the fields, so the id reported is the first one that is absent.
    // A view that is found but has the wrong class fails at its cast with ClassCastException
    // instead of this report.
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.saveFavoriteButton;
      MaterialButton saveFavoriteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveFavoriteButton == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      AppCompatTextView screenTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.streetName;
      TextInputLayout streetName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (streetName == null) {
        break missingId;
      }

      id = R.id.streetNameEditText;
      TextInputEditText streetNameEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (streetNameEditText == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.upNavigationIcon;
      ImageView upNavigationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (upNavigationIcon == null) {
        break missingId;
      }

      id = R.id.upNavigationView;
      View upNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (upNavigationView == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root cast happens only after all eleven children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SaveFavoritePlaceFragmentBinding((ConstraintLayout) rootView, addressTextView,
          guideline3, saveFavoriteButton, screenTitle, streetName, streetNameEditText, textView13,
          textView2, upNavigationIcon, upNavigationView, view5);
    }
    // getResourceName yields the package:type/entry form. For example, if the first five lookups
    // succeed but streetNameEditText is absent, id still holds R.id.streetNameEditText and the
    // message ends in ":id/streetNameEditText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
