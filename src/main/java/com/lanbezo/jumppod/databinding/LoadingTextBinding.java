/*
 * Wraps the loading_text layout, a single TextView with no children to look up. The inflate
 * overloads inflate it and call bind. bind checks for null and returns a binding whose getRoot and
 * loadingTextView are the same TextView, so text set through either one shows in that single view.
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

public final class LoadingTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView loadingTextView;

  private LoadingTextBinding(@NonNull TextView rootView, @NonNull TextView loadingTextView) {
    this.rootView = rootView;
    this.loadingTextView = loadingTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the TextView itself, never the
    // parent.
    View root = inflater.inflate(R.layout.loading_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingTextBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what rejects a null rootView with
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView. No id is checked, so any TextView
    // is accepted.
    TextView loadingTextView = (TextView) rootView;

    return new LoadingTextBinding((TextView) rootView, loadingTextView);
  }
}
