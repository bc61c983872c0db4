/*
 * Binds the dialog_env layout, rooted in a RelativeLayout, to typed fields for its text field,
 * button and radio group. Both inflate overloads end in bind, which finds each child by id and
 * throws if one is absent, so any instance holds all three views.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class DialogEnvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText envDialogEt;

  @NonNull
  public final Button envDialogOk;

  @NonNull
  public final RadioGroup envDialogRg;

  private DialogEnvBinding(@NonNull RelativeLayout rootView, @NonNull EditText envDialogEt,
      @NonNull Button envDialogOk, @NonNull RadioGroup envDialogRg) {
    this.rootView = rootView;
    this.envDialogEt = envDialogEt;
    this.envDialogOk = envDialogOk;
    this.envDialogRg = envDialogRg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs, and a
    // given parent still supplies layout params. Passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the error can name the missing one.
    int id;
    // Lookups stop at the first miss. If env_dialog_et exists but env_dialog_ok does not, id is
    // left as R.id.env_dialog_ok, the radio group is never searched, and the error names that id.
    missingId: {
      id = R.id.env_dialog_et;
      EditText envDialogEt = ViewBindings.findChildViewById(rootView, R.id.env_dialog_et);
      if (envDialogEt == null) {
        break missingId;
      }

      id = R.id.env_dialog_ok;
      Button envDialogOk = ViewBindings.findChildViewById(rootView, R.id.env_dialog_ok);
      if (envDialogOk == null) {
        break missingId;
      }

      id = R.id.env_dialog_rg;
      RadioGroup envDialogRg = ViewBindings.findChildViewById(rootView, R.id.env_dialog_rg);
      if (envDialogRg == null) {
        break missingId;
      }

      return new DialogEnvBinding((RelativeLayout) rootView, envDialogEt, envDialogOk, envDialogRg);
    }
    // Reached only by a break, so id is the view that was not found; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
