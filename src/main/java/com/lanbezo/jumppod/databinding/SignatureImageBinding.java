/*
 * Binds signature_image, a LinearLayout root holding an ImageView with ID deliveryImage1. bind
 * searches for that one child and throws a NullPointerException naming its ID if it is absent.
 * Otherwise the root is cast and stored twice, once as rootView and once as
 * deliveryImageLinearLayout.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class SignatureImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deliveryImage1;

  /**
   * Refers to the root LinearLayout itself, so it is identical to getRoot's result rather than a
   * separate child.
   */
  @NonNull
  public final LinearLayout deliveryImageLinearLayout;

  private SignatureImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView deliveryImage1,
      @NonNull LinearLayout deliveryImageLinearLayout) {
    this.rootView = rootView;
    this.deliveryImage1 = deliveryImage1;
    this.deliveryImageLinearLayout = deliveryImageLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes layout params; attaching is done below when requested and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.signature_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deliveryImage1;
      ImageView deliveryImage1 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImage1 == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root; the cast throws ClassCastException if
      // the layout's top element isn't a LinearLayout.
      LinearLayout deliveryImageLinearLayout = (LinearLayout) rootView;

      return new SignatureImageBinding((LinearLayout) rootView, deliveryImage1,
          deliveryImageLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
