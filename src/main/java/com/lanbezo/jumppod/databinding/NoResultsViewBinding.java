/*
 * Wraps the no_results_view layout, whose root is a single TextView, so the root and
 * noResultsTextView are the same view; bind does no child lookups and only checks for null and
 * casts.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanbezo.jumppod.R;

public final class NoResultsViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView noResultsTextView;

  private NoResultsViewBinding(@NonNull TextView rootView, @NonNull TextView noResultsTextView) {
    this.rootView = rootView;
    this.noResultsTextView = noResultsTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_results_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsViewBinding bind(@NonNull View rootView) {
    // Even though the parameter is annotated non-null, a null root is rejected here with a
    // NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID search because the root itself is the text view, so a root of any other type
    // fails this cast with ClassCastException.
    TextView noResultsTextView = (TextView) rootView;

    return new NoResultsViewBinding((TextView) rootView, noResultsTextView);
  }
}
