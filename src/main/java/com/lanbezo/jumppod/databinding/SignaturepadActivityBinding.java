/*
 * Wraps an inflated signature-pad layout, whose root is a RelativeLayout, and holds typed
 * references to its two buttons, its card view and its SignaturePad. Both inflate overloads end in
 * bind, which looks each view up by id and stops at the first one that is absent. Only when all
 * four are found does bind call the private constructor, so every public field of a returned
 * binding is non-null.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lanbezo.jumppod.R;

public final class SignaturepadActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final CardView cv;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SignaturePad signaturePad;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever stored as null.
   */
  private SignaturepadActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button clearButton, @NonNull CardView cv, @NonNull Button saveButton,
      @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.cv = cv;
    this.saveButton = saveButton;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object that was handed to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static SignaturepadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignaturepadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below, so bind always receives the layout's own root
    // rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.signaturepad_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignaturepadActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it naming the view that was not
      // found. If clear_button is found but cv is not, id ends as R.id.cv.
      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      return new SignaturepadActivityBinding((RelativeLayout) rootView, clearButton, cv,
          saveButton, signaturePad);
    }
    // getResourceName gives the full name in package:type/entry form, for example package:id/cv,
    // so the message names the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
