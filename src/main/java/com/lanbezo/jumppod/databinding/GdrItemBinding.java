/*
 * Binds the gdr_item layout, a LinearLayout row holding a CardView and three TextViews. inflate
 * produces the row and passes it to bind. bind checks each child by id in turn and either builds
 * the binding or throws, naming the first missing id.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class GdrItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView colorView;

  @NonNull
  public final TextView ownerTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView truckNameText;

  /**
   * Stores the views that bind found; the binding keeps no state beyond these references.
   */
  private GdrItemBinding(@NonNull LinearLayout rootView, @NonNull CardView colorView,
      @NonNull TextView ownerTextView, @NonNull TextView timeTextView,
      @NonNull TextView truckNameText) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.ownerTextView = ownerTextView;
    this.timeTextView = timeTextView;
    this.truckNameText = truckNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdrItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdrItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build the row's layout params from it, even though the row
    // is not attached here.
    View root = inflater.inflate(R.layout.gdr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdrItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.colorView;
      // Lookups run in a fixed order, so with both colorView and timeTextView absent the error
      // names colorView.
      CardView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.ownerTextView;
      TextView ownerTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.truckNameText;
      TextView truckNameText = ViewBindings.findChildViewById(rootView, id);
      if (truckNameText == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new GdrItemBinding((LinearLayout) rootView, colorView, ownerTextView, timeTextView,
          truckNameText);
    }
    // For example, the name is com.lanbezo.jumppod:id/ownerTextView when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
