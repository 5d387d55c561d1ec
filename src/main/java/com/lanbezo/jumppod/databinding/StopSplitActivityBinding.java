/*
 * Binds the stop-splitting layout, whose root is a LinearLayout, to two buttons, a title text view
 * and a ListView. inflate always passes the layout's own root to bind. bind resolves the four ids
 * in a fixed order and throws at the first one that is absent, so a returned binding has every
 * field set. The ListView is found through the framework id android.R.id.list rather than one of
 * the app's own ids.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class StopSplitActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptSelectedButton;

  @NonNull
  public final TextView invoiceCompNameTitle;

  @NonNull
  public final ListView list;

  @NonNull
  public final Button selCancelButton;

  /**
   * Only bind constructs a binding, and it does so after all four lookups succeed.
   */
  private StopSplitActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptSelectedButton, @NonNull TextView invoiceCompNameTitle,
      @NonNull ListView list, @NonNull Button selCancelButton) {
    this.rootView = rootView;
    this.acceptSelectedButton = acceptSelectedButton;
    this.invoiceCompNameTitle = invoiceCompNameTitle;
    this.list = list;
    this.selCancelButton = selCancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopSplitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopSplitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that bind gets the layout root. The manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stop_split_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopSplitActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break reports the view that was just searched
      // for.
      id = R.id.accept_selected_button;
      Button acceptSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptSelectedButton == null) {
        break missingId;
      }

      id = R.id.invoiceCompNameTitle;
      TextView invoiceCompNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCompNameTitle == null) {
        break missingId;
      }

      // This is the platform's list id, not one from the app's R class. If it is absent, the error
      // message names it through the android package, as android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sel_cancel_button;
      Button selCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (selCancelButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new StopSplitActivityBinding((LinearLayout) rootView, acceptSelectedButton,
          invoiceCompNameTitle, list, selCancelButton);
    }
    // getResourceName resolves both app ids and the framework list id, so the message always shows
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
