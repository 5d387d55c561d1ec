/*
 * Wraps the loading_layout layout, whose root FrameLayout is the only bound view. The inflate
 * overloads inflate it and call bind. bind does no id lookups and exposes the root twice, once
 * through getRoot and once as loadingPanel.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanbezo.jumppod.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingPanel;

  private LoadingLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadingPanel) {
    this.rootView = rootView;
    this.loadingPanel = loadingPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always receives the FrameLayout itself and
    // never the parent.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // This check is needed because nothing below would dereference rootView, and casting null
    // succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadingPanel and the root are the same object. The cast throws ClassCastException if the
    // layout's root is not a FrameLayout.
    FrameLayout loadingPanel = (FrameLayout) rootView;

    return new LoadingLayoutBinding((FrameLayout) rootView, loadingPanel);
  }
}
