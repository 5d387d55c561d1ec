/*
 * Binds the stop screen layout, whose root is a LinearLayout, to fifteen typed view references:
 * text views, image buttons, an accept-all button, a RecyclerView and several nested layouts.
 * Creation always runs through bind, either directly or through an inflate overload. bind resolves
 * the ids in a fixed order and gives up at the first one that is absent, so a returned binding
 * never holds a null field. The fields are final and are set once in the private constructor, so a
 * binding keeps pointing at the views of the one tree it was built from.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class StopActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout LocationLinearLayout;

  @NonNull
  public final Button acceptAllButton;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final TextView driverNote;

  @NonNull
  public final ImageButton mapButton;

  @NonNull
  public final ImageButton noteButton;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final RecyclerView rvDeliveries;

  @NonNull
  public final LinearLayout signingLayout;

  @NonNull
  public final TextView stopName;

  @NonNull
  public final ImageView stopWindowError;

  @NonNull
  public final TextView txtPhotoInfo;

  @NonNull
  public final TextView window;

  @NonNull
  public final LinearLayout windowBase;

  /**
   * Private, so a binding can only come from bind, which calls this only after all fifteen lookups
   * have returned a view.
   */
  private StopActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout LocationLinearLayout, @NonNull Button acceptAllButton,
      @NonNull TextView address, @NonNull ImageButton cameraButton, @NonNull TextView driverNote,
      @NonNull ImageButton mapButton, @NonNull ImageButton noteButton,
      @NonNull TextView phoneNumber, @NonNull RecyclerView rvDeliveries,
      @NonNull LinearLayout signingLayout, @NonNull TextView stopName,
      @NonNull ImageView stopWindowError, @NonNull TextView txtPhotoInfo, @NonNull TextView window,
      @NonNull LinearLayout windowBase) {
    this.rootView = rootView;
    this.LocationLinearLayout = LocationLinearLayout;
    this.acceptAllButton = acceptAllButton;
    this.address = address;
    this.cameraButton = cameraButton;
    this.driverNote = driverNote;
    this.mapButton = mapButton;
    this.noteButton = noteButton;
    this.phoneNumber = phoneNumber;
    this.rvDeliveries = rvDeliveries;
    this.signingLayout = signingLayout;
    this.stopName = stopName;
    this.stopWindowError = stopWindowError;
    this.txtPhotoInfo = txtPhotoInfo;
    this.window = window;
    this.windowBase = windowBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind. Adding it to a window or container is left to the
    // caller unless inflate attached it.
    return rootView;
  }

  @NonNull
  public static StopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that parent
    // while still returning the layout's own root, which bind then needs. The manual addView below
    // does the attaching, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break carries the id of the view just
      // searched. With the first fourteen views found and windowBase absent, id holds
      // R.id.windowBase when control leaves the block.
      id = R.id.LocationLinearLayout;
      // findChildViewById searches the children below rootView, so a view that is only present as
      // the root itself would not be found here.
      RelativeLayout LocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (LocationLinearLayout == null) {
        break missingId;
      }

      id = R.id.acceptAllButton;
      Button acceptAllButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptAllButton == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.driverNote;
      TextView driverNote = ViewBindings.findChildViewById(rootView, id);
      if (driverNote == null) {
        break missingId;
      }

      id = R.id.mapButton;
      ImageButton mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.noteButton;
      ImageButton noteButton = ViewBindings.findChildViewById(rootView, id);
      if (noteButton == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.rvDeliveries;
      // The RecyclerView is only bound here. Its adapter and layout manager must be set by whoever
      // uses the binding.
      RecyclerView rvDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveries == null) {
        break missingId;
      }

      id = R.id.signingLayout;
      LinearLayout signingLayout = ViewBindings.findChildViewById(rootView, id);
      if (signingLayout == null) {
        break missingId;
      }

      id = R.id.stopName;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      id = R.id.stopWindowError;
      ImageView stopWindowError = ViewBindings.findChildViewById(rootView, id);
      if (stopWindowError == null) {
        break missingId;
      }

      id = R.id.txtPhotoInfo;
      TextView txtPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoInfo == null) {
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

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new StopActivityBinding((LinearLayout) rootView, LocationLinearLayout, acceptAllButton,
          address, cameraButton, driverNote, mapButton, noteButton, phoneNumber, rvDeliveries,
          signingLayout, stopName, stopWindowError, txtPhotoInfo, window, windowBase);
    }
    // Turns the integer id into its full resource name so the exception names the absent view, for
    // example package:id/windowBase.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
