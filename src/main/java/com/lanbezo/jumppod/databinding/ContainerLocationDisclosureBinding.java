/*
 * Binds the container_location_disclosure layout: a LinearLayout root holding four text views and
 * a CardView, all looked up by id. Callers either inflate the layout or pass an existing tree to
 * bind, and in both cases get back final references that stay fixed for the binding's life. bind
 * checks the five ids in the same order as the constructor parameters. It stops at the first
 * absent one, so the thrown message names exactly one id even when several are gone.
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

public final class ContainerLocationDisclosureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allowAllTheTimeTextAndroid12View;

  @NonNull
  public final TextView allowAllTheTimeTextView;

  @NonNull
  public final TextView locationDisclosureTextView;

  @NonNull
  public final CardView locationImage;

  @NonNull
  public final TextView locationTitle;

  /**
   * The parameter order matches the lookup order in bind. Swapping two TextView arguments would
   * still compile because they share a type, so the order must be kept by hand.
   */
  private ContainerLocationDisclosureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allowAllTheTimeTextAndroid12View,
      @NonNull TextView allowAllTheTimeTextView, @NonNull TextView locationDisclosureTextView,
      @NonNull CardView locationImage, @NonNull TextView locationTitle) {
    this.rootView = rootView;
    this.allowAllTheTimeTextAndroid12View = allowAllTheTimeTextAndroid12View;
    this.allowAllTheTimeTextView = allowAllTheTimeTextView;
    this.locationDisclosureTextView = locationDisclosureTextView;
    this.locationImage = locationImage;
    this.locationTitle = locationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerLocationDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerLocationDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters only; attaching is done explicitly below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.container_location_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerLocationDisclosureBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.allowAllTheTimeTextAndroid12View;
      TextView allowAllTheTimeTextAndroid12View = ViewBindings.findChildViewById(rootView, id);
      if (allowAllTheTimeTextAndroid12View == null) {
        break missingId;
      }

      id = R.id.allowAllTheTimeTextView;
      TextView allowAllTheTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (allowAllTheTimeTextView == null) {
        break missingId;
      }

      id = R.id.locationDisclosureTextView;
      TextView locationDisclosureTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationDisclosureTextView == null) {
        break missingId;
      }

      id = R.id.locationImage;
      CardView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      // This id uses underscores while the field uses camel case, so a missing title is reported
      // as location_title, not locationTitle.
      id = R.id.location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ContainerLocationDisclosureBinding((LinearLayout) rootView,
          allowAllTheTimeTextAndroid12View, allowAllTheTimeTextView, locationDisclosureTextView,
          locationImage, locationTitle);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.lanbezo.jumppod:id/location_title when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
