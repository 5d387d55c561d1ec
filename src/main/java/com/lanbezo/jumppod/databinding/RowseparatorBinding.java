/*
 * Wraps the rowseparator layout, whose root is a plain View with no children to look up. The root
 * and rowSeparatorLayout are the same object, and bind accepts any non-null view without a cast.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanbezo.jumppod.R;

public final class RowseparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View rowSeparatorLayout;

  private RowseparatorBinding(@NonNull View rootView, @NonNull View rowSeparatorLayout) {
    this.rootView = rootView;
    this.rowSeparatorLayout = rowSeparatorLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowseparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowseparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since bind does no cast or lookup, whatever root this layout produces is accepted.
    View root = inflater.inflate(R.layout.rowseparator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowseparatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Passing rootView twice makes getRoot and rowSeparatorLayout return the same view.
    return new RowseparatorBinding(rootView, rootView);
  }
}
