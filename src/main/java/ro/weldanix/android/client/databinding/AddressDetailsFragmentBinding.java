/*
 * Binds the address details screen: it takes a ScrollView tree, finds nineteen child views by
 * resource ID and keeps them in final public fields, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which looks up every child in a fixed order and
 * builds an instance only when all of them are found. A missing view stops construction at once
 * with a NullPointerException naming the resource, so a binding object either has every field set
 * or never exists. The fields are five TextInputLayout wrappers with their TextInputEditText
 * fields, three OrderOptionCardView cards, a MaterialButton, a StarSnackBar, an ImageView and two
 * TextViews.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.widgets.OrderOptionCardView;
import ro.weldanix.android.client.widgets.StarSnackBar;

public final class AddressDetailsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout block;

  @NonNull
  public final TextInputEditText blockNumberEditText;

  @NonNull
  public final TextInputLayout driverNotes;

  @NonNull
  public final TextInputEditText driverNotesEditText;

  /**
   * Found in bind like the other fields, as a descendant of the root under the ID full_container,
   * so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final OrderOptionCardView optionAC;

  @NonNull
  public final OrderOptionCardView optionLuggage;

  @NonNull
  public final OrderOptionCardView optionVignette;

  @NonNull
  public final MaterialButton saveOrderDetailsButton;

  @NonNull
  public final StarSnackBar snackBar;

  @NonNull
  public final TextInputLayout stair;

  @NonNull
  public final TextInputEditText stairNumberEditText;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextInputLayout streetName;

  @NonNull
  public final TextInputEditText streetNameEditText;

  @NonNull
  public final TextInputLayout streetNumber;

  @NonNull
  public final TextInputEditText streetNumberEditText;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references without checking them and relies on bind for non-null values.
   */
  private AddressDetailsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout block, @NonNull TextInputEditText blockNumberEditText,
      @NonNull TextInputLayout driverNotes, @NonNull TextInputEditText driverNotesEditText,
      @NonNull ConstraintLayout fullContainer, @NonNull OrderOptionCardView optionAC,
      @NonNull OrderOptionCardView optionLuggage, @NonNull OrderOptionCardView optionVignette,
      @NonNull MaterialButton saveOrderDetailsButton, @NonNull StarSnackBar snackBar,
      @NonNull TextInputLayout stair, @NonNull TextInputEditText stairNumberEditText,
      @NonNull ImageView star, @NonNull TextInputLayout streetName,
      @NonNull TextInputEditText streetNameEditText, @NonNull TextInputLayout streetNumber,
      @NonNull TextInputEditText streetNumberEditText, @NonNull TextView textView2,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.block = block;
    this.blockNumberEditText = blockNumberEditText;
    this.driverNotes = driverNotes;
    this.driverNotesEditText = driverNotesEditText;
    this.fullContainer = fullContainer;
    this.optionAC = optionAC;
    this.optionLuggage = optionLuggage;
    this.optionVignette = optionVignette;
    this.saveOrderDetailsButton = saveOrderDetailsButton;
    this.snackBar = snackBar;
    this.stair = stair;
    this.stairNumberEditText = stairNumberEditText;
    this.star = star;
    this.streetName = streetName;
    this.streetNameEditText = streetNameEditText;
    this.streetNumber = streetNumber;
    this.streetNumberEditText = streetNumberEditText;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  /**
   * Returns the same view that was passed to bind; when the binding came from inflate with
   * attachToParent false, this view has no parent yet and must be added to a hierarchy before it
   * shows.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated from a parent and nothing
   * is attached.
   */
  @NonNull
  public static AddressDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than the parent, while a given parent still supplies layout params; with true, bind
    // would receive the parent and its root cast would fail.
    View root = inflater.inflate(R.layout.address_details_fragment, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException at addView, so callers asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child of rootView by ID in the order the fields are declared and casts it to its
   * field type; a view of another class throws ClassCastException, and rootView itself must be a
   * ScrollView for the final cast.
   */
  @NonNull
  public static AddressDetailsFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path after the block can report which
    // view was missing.
    int id;
    // Labeled block used as an early exit: any null lookup breaks out to the throw below and skips
    // the remaining lookups and the constructor; only the return inside leaves with a result.
    missingId: {
      // Set before each lookup. For example, if block is found but blockNumberEditText is not, id
      // equals R.id.blockNumberEditText when the break happens, and that name is the one reported.
      id = R.id.block;
      TextInputLayout block = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.block);
      if (block == null) {
        break missingId;
      }

      id = R.id.blockNumberEditText;
      TextInputEditText blockNumberEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.blockNumberEditText);
      if (blockNumberEditText == null) {
        break missingId;
      }

      id = R.id.driverNotes;
      TextInputLayout driverNotes = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.driverNotes);
      if (driverNotes == null) {
        break missingId;
      }

      id = R.id.driverNotesEditText;
      TextInputEditText driverNotesEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.driverNotesEditText);
      if (driverNotesEditText == null) {
        break missingId;
      }

      id = R.id.full_container;
      ConstraintLayout fullContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.full_container);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.optionAC;
      OrderOptionCardView optionAC = (OrderOptionCardView) ViewBindings.findChildViewById(rootView, R.id.optionAC);
      if (optionAC == null) {
        break missingId;
      }

      id = R.id.optionLuggage;
      OrderOptionCardView optionLuggage = (OrderOptionCardView) ViewBindings.findChildViewById(rootView, R.id.optionLuggage);
      if (optionLuggage == null) {
        break missingId;
      }

      id = R.id.optionVignette;
      OrderOptionCardView optionVignette = (OrderOptionCardView) ViewBindings.findChildViewById(rootView, R.id.optionVignette);
      if (optionVignette == null) {
        break missingId;
      }

      id = R.id.saveOrderDetailsButton;
      MaterialButton saveOrderDetailsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.saveOrderDetailsButton);
      if (saveOrderDetailsButton == null) {
        break missingId;
      }

      id = R.id.snackBar;
      StarSnackBar snackBar = (StarSnackBar) ViewBindings.findChildViewById(rootView, R.id.snackBar);
      if (snackBar == null) {
        break missingId;
      }

      id = R.id.stair;
      TextInputLayout stair = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.stair);
      if (stair == null) {
        break missingId;
      }

      id = R.id.stairNumberEditText;
      TextInputEditText stairNumberEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.stairNumberEditText);
      if (stairNumberEditText == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = (ImageView) ViewBindings.findChildViewById(rootView, R.id.star);
      if (star == null) {
        break missingId;
      }

      id = R.id.streetName;
      TextInputLayout streetName = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.streetName);
      if (streetName == null) {
        break missingId;
      }

      id = R.id.streetNameEditText;
      TextInputEditText streetNameEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.streetNameEditText);
      if (streetNameEditText == null) {
        break missingId;
      }

      id = R.id.streetNumber;
      TextInputLayout streetNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.streetNumber);
      if (streetNumber == null) {
        break missingId;
      }

      id = R.id.streetNumberEditText;
      TextInputEditText streetNumberEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.streetNumberEditText);
      if (streetNumberEditText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, which keeps the NonNull
      // annotations on the fields true.
      return new AddressDetailsFragmentBinding((ScrollView) rootView, block, blockNumberEditText,
          driverNotes, driverNotesEditText, fullContainer, optionAC, optionLuggage, optionVignette,
          saveOrderDetailsButton, snackBar, stair, stairNumberEditText, star, streetName,
          streetNameEditText, streetNumber, streetNumberEditText, textView2, textView4);
    }
    // Resolves the numeric ID to its full resource name in package:type/entry form for the
    // message; getResourceName throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required ID fails here, at binding time, rather than later when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
