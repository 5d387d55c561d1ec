/*
 * Wraps product_reasons_item, whose root is itself a CheckedTextView, so rbOption and the root
 * refer to one view. bind only guards against null and casts; no ID is looked up, so nothing can
 * be reported as missing.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanbezo.jumppod.R;

public final class ProductReasonsItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same object as getRoot's result; there is no separate child view behind this field.
   */
  @NonNull
  public final CheckedTextView rbOption;

  private ProductReasonsItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView rbOption) {
    this.rootView = rootView;
    this.rbOption = rbOption;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReasonsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReasonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_reasons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReasonsItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException rather than with a missing-ID
    // error.
    CheckedTextView rbOption = (CheckedTextView) rootView;

    return new ProductReasonsItemBinding((CheckedTextView) rootView, rbOption);
  }
}
