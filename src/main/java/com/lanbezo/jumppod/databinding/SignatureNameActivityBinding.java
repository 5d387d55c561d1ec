/*
 * Binds signature_name_activity, a FrameLayout-rooted screen with an ImageView signatureImage, an
 * EditText receivedByText, a company name label and acceptRefuseButton. bind looks up the five
 * children by ID in order and returns a binding only if each is found. On the first absent child
 * it throws a NullPointerException carrying that ID's resource name. The inflate overloads differ
 * only in whether a parent supplies layout params and receives the new root.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class SignatureNameActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button acceptRefuseButton;

  @NonNull
  public final TextView receivedByCompanyNameLabel;

  @NonNull
  public final EditText receivedByText;

  @NonNull
  public final ImageView signatureImage;

  /**
   * Looked up and stored as a FrameLayout, so the element with this ID must be a FrameLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout signatureLinearLayout;

  private SignatureNameActivityBinding(@NonNull FrameLayout rootView,
      @NonNull Button acceptRefuseButton, @NonNull TextView receivedByCompanyNameLabel,
      @NonNull EditText receivedByText, @NonNull ImageView signatureImage,
      @NonNull FrameLayout signatureLinearLayout) {
    this.rootView = rootView;
    this.acceptRefuseButton = acceptRefuseButton;
    this.receivedByCompanyNameLabel = receivedByCompanyNameLabel;
    this.receivedByText = receivedByText;
    this.signatureImage = signatureImage;
    this.signatureLinearLayout = signatureLinearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; the addView below does the attaching and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.signature_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureNameActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id left at the ID just searched; for example, a layout
    // lacking signatureImage passes three lookups and reports the name of R.id.signatureImage.
    missingId: {
      id = R.id.acceptRefuseButton;
      Button acceptRefuseButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptRefuseButton == null) {
        break missingId;
      }

      id = R.id.receivedByCompanyNameLabel;
      TextView receivedByCompanyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (receivedByCompanyNameLabel == null) {
        break missingId;
      }

      id = R.id.receivedByText;
      EditText receivedByText = ViewBindings.findChildViewById(rootView, id);
      if (receivedByText == null) {
        break missingId;
      }

      id = R.id.signatureImage;
      ImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
      if (signatureImage == null) {
        break missingId;
      }

      id = R.id.signatureLinearLayout;
      FrameLayout signatureLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureLinearLayout == null) {
        break missingId;
      }

      return new SignatureNameActivityBinding((FrameLayout) rootView, acceptRefuseButton,
          receivedByCompanyNameLabel, receivedByText, signatureImage, signatureLinearLayout);
    }
    // Reached only through a break; translating the ID to its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
