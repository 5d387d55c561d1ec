/*
 * Binds the unsync_tab layout, a ConstraintLayout root holding two TextViews, to typed fields.
 * inflate creates the layout and passes its root to bind, which looks up new_notifications and
 * then textView. bind returns a binding only when both exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class UnsyncTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newNotifications;

  @NonNull
  public final TextView textView;

  private UnsyncTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newNotifications, @NonNull TextView textView) {
    this.rootView = rootView;
    this.newNotifications = newNotifications;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnsyncTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnsyncTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToRoot is false, so inflate returns the ConstraintLayout
    // itself for bind; attaching, if asked, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.unsync_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnsyncTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup goes by R.id.new_notifications, not by the field name newNotifications, so the
      // two spellings differing is expected.
      id = R.id.new_notifications;
      TextView newNotifications = ViewBindings.findChildViewById(rootView, id);
      if (newNotifications == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a ConstraintLayout.
      return new UnsyncTabBinding((ConstraintLayout) rootView, newNotifications, textView);
    }
    // id holds whichever lookup failed, so the message names that view, e.g.
    // "com.lanbezo.jumppod:id/textView" when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
