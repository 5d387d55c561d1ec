/*
 * Binds the gdr_activity layout: a FrameLayout root with a ListView, two TextViews and an androidx
 * SwipeRefreshLayout. Inflating and binding an existing view both go through bind. bind finds each
 * child by id and throws on the first one missing, so a returned binding always holds all four
 * views.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class GdrActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView GdrList;

  @NonNull
  public final TextView environment;

  @NonNull
  public final TextView loadGdrTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Called from bind alone, with every argument already checked non-null.
   */
  private GdrActivityBinding(@NonNull FrameLayout rootView, @NonNull ListView GdrList,
      @NonNull TextView environment, @NonNull TextView loadGdrTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.GdrList = GdrList;
    this.environment = environment;
    this.loadGdrTextView = loadGdrTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdrActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdrActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done by addView below so that bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.gdr_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdrActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.GdrList;
      // Each lookup searches the whole subtree below rootView, so a child nested inside the
      // refresh layout is still found.
      ListView GdrList = ViewBindings.findChildViewById(rootView, id);
      if (GdrList == null) {
        break missingId;
      }

      id = R.id.environment;
      TextView environment = ViewBindings.findChildViewById(rootView, id);
      if (environment == null) {
        break missingId;
      }

      id = R.id.loadGdrTextView;
      TextView loadGdrTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadGdrTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root view itself must be a FrameLayout, or this cast fails even after all lookups
      // passed.
      return new GdrActivityBinding((FrameLayout) rootView, GdrList, environment, loadGdrTextView,
          swipeRefreshLayout);
    }
    // The name has the form package:type/entry, e.g. com.lanbezo.jumppod:id/environment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
