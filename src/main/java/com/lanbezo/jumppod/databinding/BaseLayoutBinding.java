/*
 * Binds the base_layout tree to typed references: a LinearLayout root, a toolbar, a drawer layout
 * with its navigation view, a body_container ViewStub and a body_container_view LinearLayout.
 * inflate builds the tree and passes it to bind. bind resolves all five children in a fixed order
 * and throws on the first absent one, so a returned binding never holds a null view. Because the
 * ViewStub is looked up by id, bind must run before that stub is inflated, since an inflated
 * ViewStub replaces itself in its parent.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.lanbezo.jumppod.R;

public final class BaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub bodyContainer;

  @NonNull
  public final LinearLayout bodyContainerView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final Toolbar toolbar;

  private BaseLayoutBinding(@NonNull LinearLayout rootView, @NonNull ViewStub bodyContainer,
      @NonNull LinearLayout bodyContainerView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigationView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.bodyContainerView = bodyContainerView;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and applied below, so the inflater uses parent only
    // for layout parameters; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are absent:
      // body_container is checked first and toolbar last.
      id = R.id.body_container;
      ViewStub bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.body_container_view;
      LinearLayout bodyContainerView = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainerView == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BaseLayoutBinding((LinearLayout) rootView, bodyContainer, bodyContainerView,
          drawerLayout, navigationView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
