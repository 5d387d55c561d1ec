/*
 * Binds route_activity, a FrameLayout-rooted screen built around a TabHost, with status and
 * environment text views, a RecyclerView named stopRecycler, a SwipeRefreshLayout, and the tab
 * strip and content frame. inflate creates the tree, and bind looks up all nine children by ID in
 * field order. bind throws a NullPointerException with the first missing ID's resource name. Six
 * IDs come from the app's R class and three from android.R, because TabHost looks for its tab
 * widget and content frame under those framework IDs.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class RouteActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView environment;

  @NonNull
  public final TextView loadRouteTextView;

  @NonNull
  public final TextView notifyStatus;

  @NonNull
  public final TextView routeStatus;

  /**
   * This field and swipeRefreshLayoutRoute are declared with fully qualified types, so these
   * AndroidX classes need no import.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView stopRecycler;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayoutRoute;

  @NonNull
  public final FrameLayout tabcontent;

  /**
   * The TabHost is a descendant of the root, not the root itself, so the root stays a FrameLayout.
   */
  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private RouteActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView environment,
      @NonNull TextView loadRouteTextView, @NonNull TextView notifyStatus,
      @NonNull TextView routeStatus,
      @NonNull androidx.recyclerview.widget.RecyclerView stopRecycler,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayoutRoute,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.environment = environment;
    this.loadRouteTextView = loadRouteTextView;
    this.notifyStatus = notifyStatus;
    this.routeStatus = routeStatus;
    this.stopRecycler = stopRecycler;
    this.swipeRefreshLayoutRoute = swipeRefreshLayoutRoute;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; the explicit addView below attaches when
    // requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.route_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteActivityBinding bind(@NonNull View rootView) {
    int id;
    // If only the TabHost's content frame is absent, the six app-ID lookups succeed, id becomes
    // android.R.id.tabcontent, and the error message carries the framework resource name for it.
    missingId: {
      id = R.id.environment;
      TextView environment = ViewBindings.findChildViewById(rootView, id);
      if (environment == null) {
        break missingId;
      }

      id = R.id.loadRouteTextView;
      TextView loadRouteTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadRouteTextView == null) {
        break missingId;
      }

      id = R.id.notifyStatus;
      TextView notifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (notifyStatus == null) {
        break missingId;
      }

      id = R.id.routeStatus;
      TextView routeStatus = ViewBindings.findChildViewById(rootView, id);
      if (routeStatus == null) {
        break missingId;
      }

      id = R.id.stopRecycler;
      androidx.recyclerview.widget.RecyclerView stopRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stopRecycler == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutRoute;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayoutRoute = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutRoute == null) {
        break missingId;
      }

      // These are framework IDs, so the layout must use @android:id for these three views or the
      // lookups here fail.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new RouteActivityBinding((FrameLayout) rootView, environment, loadRouteTextView,
          notifyStatus, routeStatus, stopRecycler, swipeRefreshLayoutRoute, tabcontent, tabhost,
          tabs);
    }
    // getResourceName resolves both app and framework IDs, so a missing tabs view is reported
    // under the android package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
