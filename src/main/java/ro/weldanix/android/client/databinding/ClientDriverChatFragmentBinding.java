/*
 * Binds the client-driver chat layout: a ConstraintLayout root with eight required children, among
 * them a chatkit MessageInput and MessagesList, a CircleImageView, a Guideline and two plain View
 * instances. inflate creates the tree detached, attaches it on request and hands it to bind. bind
 * looks up each child by ID in a fixed order and builds the binding only when all eight are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;

public final class ClientDriverChatFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Capitalised names match the resource IDs InputView and MessagesListView; these are instance
   * fields, not types, despite the Java naming convention.
   */
  @NonNull
  public final MessageInput InputView;

  @NonNull
  public final MessagesList MessagesListView;

  @NonNull
  public final CircleImageView civDriver;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views; it is bound here like any
   * other child, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatTextView screenTitle;

  @NonNull
  public final ImageView upNavigationIcon;

  /**
   * Typed as plain View, so bind stores the lookup result without a cast and accepts any view
   * class under this ID.
   */
  @NonNull
  public final View upNavigationView;

  @NonNull
  public final View view3;

  private ClientDriverChatFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageInput InputView, @NonNull MessagesList MessagesListView,
      @NonNull CircleImageView civDriver, @NonNull Guideline guideline3,
      @NonNull AppCompatTextView screenTitle, @NonNull ImageView upNavigationIcon,
      @NonNull View upNavigationView, @NonNull View view3) {
    this.rootView = rootView;
    this.InputView = InputView;
    this.MessagesListView = MessagesListView;
    this.civDriver = civDriver;
    this.guideline3 = guideline3;
    this.screenTitle = screenTitle;
    this.upNavigationIcon = upNavigationIcon;
    this.upNavigationView = upNavigationView;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientDriverChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientDriverChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root; attaching to
    // the parent, which must then be non-null, happens afterwards.
    View root = inflater.inflate(R.layout.client_driver_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientDriverChatFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are tried in this order, and the first one that returns null is named in the
      // exception; for example, a layout lacking both guideline3 and view3 reports guideline3.
      id = R.id.InputView;
      MessageInput InputView = (MessageInput) ViewBindings.findChildViewById(rootView, R.id.InputView);
      if (InputView == null) {
        break missingId;
      }

      id = R.id.MessagesListView;
      MessagesList MessagesListView = (MessagesList) ViewBindings.findChildViewById(rootView, R.id.MessagesListView);
      if (MessagesListView == null) {
        break missingId;
      }

      id = R.id.civDriver;
      CircleImageView civDriver = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.civDriver);
      if (civDriver == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline3);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      AppCompatTextView screenTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.screenTitle);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.upNavigationIcon;
      ImageView upNavigationIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.upNavigationIcon);
      if (upNavigationIcon == null) {
        break missingId;
      }

      id = R.id.upNavigationView;
      // Unlike the typed lookups above, which throw ClassCastException on a view of the wrong
      // class, this one has no cast.
      View upNavigationView = ViewBindings.findChildViewById(rootView, R.id.upNavigationView);
      if (upNavigationView == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      return new ClientDriverChatFragmentBinding((ConstraintLayout) rootView, InputView,
          MessagesListView, civDriver, guideline3, screenTitle, upNavigationIcon, upNavigationView,
          view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
