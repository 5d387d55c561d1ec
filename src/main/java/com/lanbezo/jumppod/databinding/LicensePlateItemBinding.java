/*
 * Binds the license_plate_item layout, a LinearLayout row with a CheckBox, an ImageView and a
 * TextView. inflate and bind share one path. bind looks up the three children by id and builds the
 * binding only if every one exists; otherwise it throws with the missing view's resource name.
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

public final class LicensePlateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbxSelected;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final TextView txtLicensePlate;

  /**
   * Only bind constructs a binding, after confirming that all three views exist.
   */
  private LicensePlateItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbxSelected,
      @NonNull ImageView imgScan, @NonNull TextView txtLicensePlate) {
    this.rootView = rootView;
    this.cbxSelected = cbxSelected;
    this.imgScan = imgScan;
    this.txtLicensePlate = txtLicensePlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicensePlateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated without a parent and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicensePlateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; adding the row afterwards keeps the inflated row, not the
    // parent, as the view handed to bind, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.license_plate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicensePlateItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbxSelected;
      // A view found with this id but of another class fails with ClassCastException at this
      // assignment.
      CheckBox cbxSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbxSelected == null) {
        break missingId;
      }

      id = R.id.imgScan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.txtLicensePlate;
      TextView txtLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (txtLicensePlate == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new LicensePlateItemBinding((LinearLayout) rootView, cbxSelected, imgScan,
          txtLicensePlate);
    }
    // For example com.lanbezo.jumppod:id/imgScan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
