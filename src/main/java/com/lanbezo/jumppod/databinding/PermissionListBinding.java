/*
 * Binds the permission_list layout, a LinearLayout root holding one CheckedTextView found by ID;
 * bind returns a binding when that child exists and otherwise throws a NullPointerException naming
 * its ID.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class PermissionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The checkable item sits inside the root LinearLayout rather than being the root, so it has to
   * be searched for by ID.
   */
  @NonNull
  public final CheckedTextView permissionListItem;

  private PermissionListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView permissionListItem) {
    this.rootView = rootView;
    this.permissionListItem = permissionListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the returned root is detached, but if a parent was given, its
    // layout params still come from that parent.
    View root = inflater.inflate(R.layout.permission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.permissionListItem;
      CheckedTextView permissionListItem = ViewBindings.findChildViewById(rootView, id);
      if (permissionListItem == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded; the root cast assumes the layout's top element
      // stays a LinearLayout.
      return new PermissionListBinding((LinearLayout) rootView, permissionListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
