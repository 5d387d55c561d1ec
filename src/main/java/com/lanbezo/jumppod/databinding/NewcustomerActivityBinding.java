/*
 * Holds typed references to the views of the newcustomer_activity layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each of the five required children by ID and returns a binding only if all are present;
 * otherwise it throws, naming the first missing ID. The fields are final and set once in the
 * private constructor, so a binding always points at one fixed view tree.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class NewcustomerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addtionalInfoParagraph;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView introParagraph;

  @NonNull
  public final TextView phoneNumber;

  private NewcustomerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addtionalInfoParagraph, @NonNull TextView email,
      @NonNull LinearLayout infoLayout, @NonNull TextView introParagraph,
      @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.addtionalInfoParagraph = addtionalInfoParagraph;
    this.email = email;
    this.infoLayout = infoLayout;
    this.introParagraph = introParagraph;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewcustomerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewcustomerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params suited to it, but attachToRoot
    // is false, so attaching is done explicitly below; when attachToParent is true the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.newcustomer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewcustomerActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight to the error path with id still
    // holding the ID being searched; for example, if email is absent, id equals R.id.email when
    // the throw below runs.
    missingId: {
      id = R.id.addtionalInfoParagraph;
      TextView addtionalInfoParagraph = ViewBindings.findChildViewById(rootView, id);
      if (addtionalInfoParagraph == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.introParagraph;
      TextView introParagraph = ViewBindings.findChildViewById(rootView, id);
      if (introParagraph == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other type raises
      // ClassCastException here.
      return new NewcustomerActivityBinding((LinearLayout) rootView, addtionalInfoParagraph, email,
          infoLayout, introParagraph, phoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
