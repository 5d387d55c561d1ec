/*
 * Binds one row layout for a list of stops. The root is a LinearLayout, and the binding holds
 * typed references to the row's text views, two status images and an inner layout. inflate always
 * hands the layout's own root to bind. bind resolves the child ids in order and throws at the
 * first absent one. The container field is not looked up: it is the root itself, so container and
 * getRoot() are the same object.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class StopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView errorIconImageView;

  @NonNull
  public final ImageView stopStatus;

  @NonNull
  public final LinearLayout windowBase;

  @NonNull
  public final TextView windowTextView;

  private StopItemBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView companyNameText, @NonNull LinearLayout container,
      @NonNull TextView countText, @NonNull ImageView errorIconImageView,
      @NonNull ImageView stopStatus, @NonNull LinearLayout windowBase,
      @NonNull TextView windowTextView) {
    this.rootView = rootView;
    this.address = address;
    this.companyNameText = companyNameText;
    this.container = container;
    this.countText = countText;
    this.errorIconImageView = errorIconImageView;
    this.stopStatus = stopStatus;
    this.windowBase = windowBase;
    this.windowTextView = windowTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params, which a list row
    // usually needs. The three-argument overload takes the list as its parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the row is returned
    // unattached. When a list adapter inflates rows it would pass false here and let the list do
    // the attaching. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.stop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the id of the view that was not found.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      // The root is reused as container rather than searched for. This step can never break, and
      // it throws ClassCastException if the root is not a LinearLayout. If address and
      // companyNameText are found, this cast runs before countText is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.errorIconImageView;
      ImageView errorIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorIconImageView == null) {
        break missingId;
      }

      id = R.id.stopStatus;
      ImageView stopStatus = ViewBindings.findChildViewById(rootView, id);
      if (stopStatus == null) {
        break missingId;
      }

      id = R.id.windowBase;
      LinearLayout windowBase = ViewBindings.findChildViewById(rootView, id);
      if (windowBase == null) {
        break missingId;
      }

      id = R.id.windowTextView;
      TextView windowTextView = ViewBindings.findChildViewById(rootView, id);
      if (windowTextView == null) {
        break missingId;
      }

      // rootView and container are passed as the same LinearLayout, so layout changes made through
      // either reference act on one view.
      return new StopItemBinding((LinearLayout) rootView, address, companyNameText, container,
          countText, errorIconImageView, stopStatus, windowBase, windowTextView);
    }
    // Builds the message from the full resource name, such as package:id/countText, rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
