/*
 * Gives typed access to the five child views of the delivery_item layout: a checkbox, an image and
 * three text views under a LinearLayout root. Callers either inflate the layout through an inflate
 * overload or pass an already inflated view to bind. Both routes end in bind, which finds each
 * child by id and only then calls the private constructor. All references are final and set once,
 * so a binding always points into the single view tree it was built from.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class DeliveryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbxDeliverySelected;

  @NonNull
  public final TextView invoiceIdNotes;

  @NonNull
  public final TextView invoiceIdText;

  @NonNull
  public final ImageView listicon;

  @NonNull
  public final TextView packageCountText;

  private DeliveryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbxDeliverySelected, @NonNull TextView invoiceIdNotes,
      @NonNull TextView invoiceIdText, @NonNull ImageView listicon,
      @NonNull TextView packageCountText) {
    this.rootView = rootView;
    this.cbxDeliverySelected = cbxDeliverySelected;
    this.invoiceIdNotes = invoiceIdNotes;
    this.invoiceIdText = invoiceIdText;
    this.listicon = listicon;
    this.packageCountText = packageCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must place getRoot()
    // into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, while attaching happens
    // separately below; with attachToParent true the parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.delivery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbxDeliverySelected;
      CheckBox cbxDeliverySelected = ViewBindings.findChildViewById(rootView, id);
      if (cbxDeliverySelected == null) {
        break missingId;
      }

      id = R.id.invoiceIdNotes;
      TextView invoiceIdNotes = ViewBindings.findChildViewById(rootView, id);
      if (invoiceIdNotes == null) {
        break missingId;
      }

      id = R.id.invoiceIdText;
      TextView invoiceIdText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceIdText == null) {
        break missingId;
      }

      id = R.id.listicon;
      ImageView listicon = ViewBindings.findChildViewById(rootView, id);
      if (listicon == null) {
        break missingId;
      }

      id = R.id.packageCountText;
      TextView packageCountText = ViewBindings.findChildViewById(rootView, id);
      if (packageCountText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and it runs only once all five
      // lookups have succeeded.
      return new DeliveryItemBinding((LinearLayout) rootView, cbxDeliverySelected, invoiceIdNotes,
          invoiceIdText, listicon, packageCountText);
    }
    // The name has the form package:type/entry, e.g. com.lanbezo.jumppod:id/listicon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
