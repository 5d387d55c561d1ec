/*
 * Binds the layout used for sorting stops, whose root is a LinearLayout, to a cancel button, a
 * done button and a RecyclerView. inflate always passes the layout's own root to bind. bind looks
 * up the three ids in order and throws at the first one that is absent, so a returned binding has
 * every field set.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class StopSortActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editCancelButton;

  @NonNull
  public final Button editDoneButton;

  @NonNull
  public final RecyclerView stopList;

  /**
   * Reached only from bind once all three views are found, so no field is ever null.
   */
  private StopSortActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button editCancelButton, @NonNull Button editDoneButton,
      @NonNull RecyclerView stopList) {
    this.rootView = rootView;
    this.editCancelButton = editCancelButton;
    this.editDoneButton = editDoneButton;
    this.stopList = stopList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopSortActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopSortActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root and not the parent. Attaching is done
    // by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stop_sort_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopSortActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup. If edit_done_button is missing, the break leaves id
      // equal to R.id.edit_done_button and the message names that view.
      id = R.id.edit_cancel_button;
      Button editCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (editCancelButton == null) {
        break missingId;
      }

      id = R.id.edit_done_button;
      Button editDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (editDoneButton == null) {
        break missingId;
      }

      id = R.id.stopList;
      // Only the view is bound here. Its adapter, layout manager and any drag handling have to be
      // supplied by the caller.
      RecyclerView stopList = ViewBindings.findChildViewById(rootView, id);
      if (stopList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new StopSortActivityBinding((LinearLayout) rootView, editCancelButton, editDoneButton,
          stopList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
