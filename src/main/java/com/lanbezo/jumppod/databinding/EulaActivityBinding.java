/*
 * Binds the eula_activity layout: a FrameLayout root holding a LinearLayout, a Button and a
 * WebView. Both inflate overloads create the view tree and then defer to bind. bind resolves the
 * three children by id in a fixed order and builds the binding only when all of them exist;
 * otherwise it throws with the resource name of the first one missing.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class EulaActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout InnerRelativeLayout;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final WebView webViewTOU;

  private EulaActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout InnerRelativeLayout, @NonNull Button btnAccept,
      @NonNull WebView webViewTOU) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.btnAccept = btnAccept;
    this.webViewTOU = webViewTOU;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EulaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EulaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eula_activity, parent, false);
    if (attachToParent) {
      // Inflating with attach set to false and adding the root here lets the method bind the
      // inflated root itself rather than the parent; parent must be non-null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EulaActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.InnerRelativeLayout;
      LinearLayout InnerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.webViewTOU;
      WebView webViewTOU = ViewBindings.findChildViewById(rootView, id);
      if (webViewTOU == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new EulaActivityBinding((FrameLayout) rootView, InnerRelativeLayout, btnAccept,
          webViewTOU);
    }
    // Reached only through a break, so id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
