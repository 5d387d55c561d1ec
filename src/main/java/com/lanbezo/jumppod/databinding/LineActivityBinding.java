/*
 * Binds the views of the line_activity layout to typed fields, so callers reach them without their
 * own lookups. A caller either inflates the layout through one of the inflate overloads, which
 * hand the new root to bind, or passes an already inflated root straight to bind. bind looks up
 * each of the twenty-three required child views by id, stops at the first one that is absent and
 * throws. Otherwise it builds an instance whose fields stay fixed for its lifetime. getRoot
 * returns the NestedScrollView that holds them all.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

/**
 * Holds only final references, so an instance never changes after bind creates it. If the layout
 * is inflated again, a new instance is needed.
 */
public final class LineActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView deliveryDisplay;

  @NonNull
  public final ImageView deliveryLabel;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imgLoaded;

  @NonNull
  public final TextView itemDetailBarcodesTag;

  @NonNull
  public final TextView itemDetailPartialReasonsTag;

  @NonNull
  public final TextView itemDetailPlatesTag;

  @NonNull
  public final TextView itemDetailProductName;

  @NonNull
  public final TextView loadedTextView;

  @NonNull
  public final LinearLayout loadedView;

  @NonNull
  public final TextView ofLabel;

  /**
   * This is the only editable view bound here. The two RecyclerViews below get no adapter in this
   * class, so callers must set one before any rows can show.
   */
  @NonNull
  public final EditText partialQuantityEditText;

  @NonNull
  public final RecyclerView partialReasonsRecyclerView;

  @NonNull
  public final RecyclerView platesRecyclerView;

  @NonNull
  public final Button removeLineButton;

  @NonNull
  public final Button saveLineButton;

  @NonNull
  public final TextView scanQuantityTextView;

  @NonNull
  public final TextView scanTextView;

  @NonNull
  public final RelativeLayout scanView;

  @NonNull
  public final TextView skuTextView;

  @NonNull
  public final TextView targetTextView;

  @NonNull
  public final TextView uomTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private LineActivityBinding(@NonNull NestedScrollView rootView, @NonNull TextView deliveryDisplay,
      @NonNull ImageView deliveryLabel, @NonNull TextView deliveryName,
      @NonNull TextView descriptionTextView, @NonNull ImageView imgLoaded,
      @NonNull TextView itemDetailBarcodesTag, @NonNull TextView itemDetailPartialReasonsTag,
      @NonNull TextView itemDetailPlatesTag, @NonNull TextView itemDetailProductName,
      @NonNull TextView loadedTextView, @NonNull LinearLayout loadedView,
      @NonNull TextView ofLabel, @NonNull EditText partialQuantityEditText,
      @NonNull RecyclerView partialReasonsRecyclerView, @NonNull RecyclerView platesRecyclerView,
      @NonNull Button removeLineButton, @NonNull Button saveLineButton,
      @NonNull TextView scanQuantityTextView, @NonNull TextView scanTextView,
      @NonNull RelativeLayout scanView, @NonNull TextView skuTextView,
      @NonNull TextView targetTextView, @NonNull TextView uomTextView) {
    this.rootView = rootView;
    this.deliveryDisplay = deliveryDisplay;
    this.deliveryLabel = deliveryLabel;
    this.deliveryName = deliveryName;
    this.descriptionTextView = descriptionTextView;
    this.imgLoaded = imgLoaded;
    this.itemDetailBarcodesTag = itemDetailBarcodesTag;
    this.itemDetailPartialReasonsTag = itemDetailPartialReasonsTag;
    this.itemDetailPlatesTag = itemDetailPlatesTag;
    this.itemDetailProductName = itemDetailProductName;
    this.loadedTextView = loadedTextView;
    this.loadedView = loadedView;
    this.ofLabel = ofLabel;
    this.partialQuantityEditText = partialQuantityEditText;
    this.partialReasonsRecyclerView = partialReasonsRecyclerView;
    this.platesRecyclerView = platesRecyclerView;
    this.removeLineButton = removeLineButton;
    this.saveLineButton = saveLineButton;
    this.scanQuantityTextView = scanQuantityTextView;
    this.scanTextView = scanTextView;
    this.scanView = scanView;
    this.skuTextView = skuTextView;
    this.targetTextView = targetTextView;
    this.uomTextView = uomTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout parameters on the XML root are not resolved against any container.
   * The view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static LineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards. This way
    // bind receives the layout's own root, not the parent that an attaching inflate would return.
    // The parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.line_activity, parent, false);
    // If the flag is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree matches line_activity, including one inflated by other means.
   * rootView itself must be a NestedScrollView, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static LineActivityBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names the view that was missing.
    int id;
    // The block ends in a return, so only a break leaves it without returning, and a break always
    // lands on the exception below.
    missingId: {
      id = R.id.deliveryDisplay;
      // findChildViewById returns null when no view with this id exists under rootView. The
      // lookups run in this fixed order, so when several views are missing only the first one is
      // reported.
      TextView deliveryDisplay = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDisplay == null) {
        break missingId;
      }

      id = R.id.deliveryLabel;
      ImageView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      id = R.id.deliveryName;
      TextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imgLoaded;
      ImageView imgLoaded = ViewBindings.findChildViewById(rootView, id);
      if (imgLoaded == null) {
        break missingId;
      }

      id = R.id.itemDetailBarcodesTag;
      TextView itemDetailBarcodesTag = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailBarcodesTag == null) {
        break missingId;
      }

      id = R.id.itemDetailPartialReasonsTag;
      TextView itemDetailPartialReasonsTag = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailPartialReasonsTag == null) {
        break missingId;
      }

      id = R.id.itemDetailPlatesTag;
      TextView itemDetailPlatesTag = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailPlatesTag == null) {
        break missingId;
      }

      id = R.id.itemDetailProductName;
      TextView itemDetailProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailProductName == null) {
        break missingId;
      }

      id = R.id.loadedTextView;
      TextView loadedTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadedTextView == null) {
        break missingId;
      }

      id = R.id.loadedView;
      LinearLayout loadedView = ViewBindings.findChildViewById(rootView, id);
      if (loadedView == null) {
        break missingId;
      }

      id = R.id.ofLabel;
      TextView ofLabel = ViewBindings.findChildViewById(rootView, id);
      if (ofLabel == null) {
        break missingId;
      }

      id = R.id.partialQuantityEditText;
      EditText partialQuantityEditText = ViewBindings.findChildViewById(rootView, id);
      if (partialQuantityEditText == null) {
        break missingId;
      }

      id = R.id.partialReasonsRecyclerView;
      RecyclerView partialReasonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (partialReasonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.platesRecyclerView;
      RecyclerView platesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (platesRecyclerView == null) {
        break missingId;
      }

      id = R.id.removeLineButton;
      Button removeLineButton = ViewBindings.findChildViewById(rootView, id);
      if (removeLineButton == null) {
        break missingId;
      }

      id = R.id.saveLineButton;
      Button saveLineButton = ViewBindings.findChildViewById(rootView, id);
      if (saveLineButton == null) {
        break missingId;
      }

      id = R.id.scanQuantityTextView;
      TextView scanQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanQuantityTextView == null) {
        break missingId;
      }

      id = R.id.scanTextView;
      TextView scanTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanTextView == null) {
        break missingId;
      }

      id = R.id.scanView;
      RelativeLayout scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.skuTextView;
      TextView skuTextView = ViewBindings.findChildViewById(rootView, id);
      if (skuTextView == null) {
        break missingId;
      }

      id = R.id.targetTextView;
      TextView targetTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetTextView == null) {
        break missingId;
      }

      id = R.id.uomTextView;
      TextView uomTextView = ViewBindings.findChildViewById(rootView, id);
      if (uomTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views.
      return new LineActivityBinding((NestedScrollView) rootView, deliveryDisplay, deliveryLabel,
          deliveryName, descriptionTextView, imgLoaded, itemDetailBarcodesTag,
          itemDetailPartialReasonsTag, itemDetailPlatesTag, itemDetailProductName, loadedTextView,
          loadedView, ofLabel, partialQuantityEditText, partialReasonsRecyclerView,
          platesRecyclerView, removeLineButton, saveLineButton, scanQuantityTextView, scanTextView,
          scanView, skuTextView, targetTextView, uomTextView);
    }
    // getResourceName gives the full package:type/entry name. For example, if only deliveryLabel
    // were absent, id still equals R.id.deliveryLabel and the message ends with id/deliveryLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout and binding that are out of step fail here, at bind time, instead of later at the
    // first use of the missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
