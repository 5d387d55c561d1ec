/*
 * Binds the line_item layout, whose root is a LinearLayout, to typed fields for one row. The
 * inflate overloads inflate the layout and pass the root to bind. bind checks seven required
 * children by id, reuses the root itself as deliveryInfoLayout and fetches listicon without
 * requiring it. Any absent required view makes bind throw with that view's resource name;
 * otherwise the new instance keeps the found views unchanged.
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

public final class LineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptedQtyText;

  @NonNull
  public final LinearLayout deliveryInfoLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView imgLoaded;

  /**
   * Null whenever the inflated tree has no listicon view, so every use must check for null first.
   */
  @Nullable
  public final ImageView listicon;

  @NonNull
  public final LinearLayout lyLoaded;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSKU;

  @NonNull
  public final TextView txtQtyLoaded;

  private LineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView acceptedQtyText,
      @NonNull LinearLayout deliveryInfoLayout, @NonNull TextView descriptionText,
      @NonNull ImageView imgLoaded, @Nullable ImageView listicon, @NonNull LinearLayout lyLoaded,
      @NonNull TextView productName, @NonNull TextView productSKU, @NonNull TextView txtQtyLoaded) {
    this.rootView = rootView;
    this.acceptedQtyText = acceptedQtyText;
    this.deliveryInfoLayout = deliveryInfoLayout;
    this.descriptionText = descriptionText;
    this.imgLoaded = imgLoaded;
    this.listicon = listicon;
    this.lyLoaded = lyLoaded;
    this.productName = productName;
    this.productSKU = productSKU;
    this.txtQtyLoaded = txtQtyLoaded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind gets the row's own LinearLayout. If the flag
    // is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id on the first required view that was not found. The
    // listicon lookup never breaks, so listicon never appears in the error.
    missingId: {
      id = R.id.acceptedQtyText;
      TextView acceptedQtyText = ViewBindings.findChildViewById(rootView, id);
      if (acceptedQtyText == null) {
        break missingId;
      }

      // No lookup happens here: deliveryInfoLayout is the root itself, so it and getRoot return
      // the same object. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout deliveryInfoLayout = (LinearLayout) rootView;

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.imgLoaded;
      ImageView imgLoaded = ViewBindings.findChildViewById(rootView, id);
      if (imgLoaded == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      ImageView listicon = ViewBindings.findChildViewById(rootView, R.id.listicon);

      id = R.id.lyLoaded;
      LinearLayout lyLoaded = ViewBindings.findChildViewById(rootView, id);
      if (lyLoaded == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productSKU;
      TextView productSKU = ViewBindings.findChildViewById(rootView, id);
      if (productSKU == null) {
        break missingId;
      }

      id = R.id.txtQtyLoaded;
      TextView txtQtyLoaded = ViewBindings.findChildViewById(rootView, id);
      if (txtQtyLoaded == null) {
        break missingId;
      }

      // Reached only when all seven required lookups succeeded. listicon may still be null at this
      // point.
      return new LineItemBinding((LinearLayout) rootView, acceptedQtyText, deliveryInfoLayout,
          descriptionText, imgLoaded, listicon, lyLoaded, productName, productSKU, txtQtyLoaded);
    }
    // For example, if productSKU is missing, the lookups before it succeed, id stays
    // R.id.productSKU, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
