/*
 * Binds one row of the stop-sorting list. The root is a RelativeLayout, and the binding holds
 * references to a chevron image, two status images, two invoice text views and a window text
 * inside a LinearLayout. inflate always sends the layout's own root to bind. bind looks up the
 * child ids in order and throws at the first one that is missing. The field editLocationlistItem
 * is not looked up: it is the root itself, so it and getRoot() are the same object.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class StopSortItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final RelativeLayout editLocationlistItem;

  @NonNull
  public final TextView invoiceAddress;

  @NonNull
  public final TextView invoiceIdText;

  @NonNull
  public final ImageView stopStatus;

  @NonNull
  public final ImageView stopWindowError;

  @NonNull
  public final TextView window;

  @NonNull
  public final LinearLayout windowBase;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the life
   * of the binding.
   */
  private StopSortItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chevron,
      @NonNull RelativeLayout editLocationlistItem, @NonNull TextView invoiceAddress,
      @NonNull TextView invoiceIdText, @NonNull ImageView stopStatus,
      @NonNull ImageView stopWindowError, @NonNull TextView window,
      @NonNull LinearLayout windowBase) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.editLocationlistItem = editLocationlistItem;
    this.invoiceAddress = invoiceAddress;
    this.invoiceIdText = invoiceIdText;
    this.stopStatus = stopStatus;
    this.stopWindowError = stopWindowError;
    this.window = window;
    this.windowBase = windowBase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no container layout params. List adapters normally use the
    // three-argument overload with the list as the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the row root, which bind needs. The parent is
    // used only for layout params. A true attachToParent requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.stop_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopSortItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is recorded before each lookup so that a break leaves it naming the absent view.
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // This step reuses the root instead of searching, so it cannot break. A root that is not a
      // RelativeLayout throws ClassCastException here. Because the chevron lookup comes first, a
      // missing chevron is reported before the cast is ever reached.
      RelativeLayout editLocationlistItem = (RelativeLayout) rootView;

      id = R.id.invoiceAddress;
      TextView invoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddress == null) {
        break missingId;
      }

      id = R.id.invoiceIdText;
      TextView invoiceIdText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceIdText == null) {
        break missingId;
      }

      id = R.id.stopStatus;
      ImageView stopStatus = ViewBindings.findChildViewById(rootView, id);
      if (stopStatus == null) {
        break missingId;
      }

      id = R.id.stopWindowError;
      ImageView stopWindowError = ViewBindings.findChildViewById(rootView, id);
      if (stopWindowError == null) {
        break missingId;
      }

      id = R.id.window;
      TextView window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      id = R.id.windowBase;
      LinearLayout windowBase = ViewBindings.findChildViewById(rootView, id);
      if (windowBase == null) {
        break missingId;
      }

      // rootView and editLocationlistItem are the same RelativeLayout, so the binding holds two
      // references to one view.
      return new StopSortItemBinding((RelativeLayout) rootView, chevron, editLocationlistItem,
          invoiceAddress, invoiceIdText, stopStatus, stopWindowError, window, windowBase);
    }
    // Resolves the id to a full resource name, for example package:id/window, so the exception
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
