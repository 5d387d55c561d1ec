/*
 * Binds the delivery_header layout to typed references: a LinearLayout root and 24 child views of
 * Button, ImageButton, TextView, ImageView, LinearLayout and RelativeLayout types. Both inflate
 * variants build the tree and hand it to bind. bind resolves the 24 ids one by one in a fixed
 * order and records the current id before each lookup. The first absent view ends the search and
 * raises a NullPointerException carrying that id's resource name. The private constructor runs
 * only when all views are present, so every field of a returned binding is non-null.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

/**
 * Every view field is public and final, so callers reach the views directly and the set cannot
 * change after bind.
 */
public final class DeliveryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button btnAddline;

  @NonNull
  public final Button btnDeliveryCancel;

  @NonNull
  public final ImageButton camButton;

  @NonNull
  public final TextView deliveryDisplay;

  @NonNull
  public final TextView deliveryNotesTxt;

  @NonNull
  public final TextView deliverySiteAddress;

  @NonNull
  public final TextView deliverySiteName;

  @NonNull
  public final RelativeLayout deliveryTypeCnt;

  @NonNull
  public final ImageView deliveryTypeIcon;

  @NonNull
  public final TextView driverNote;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageButton noteButton;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final ImageView signatureImage;

  @NonNull
  public final RelativeLayout signatureLayout;

  /**
   * The signature note, signee and time each have a separate label TextView and value TextView;
   * this binding treats all six alike and does not tie a label to its value.
   */
  @NonNull
  public final TextView signatureNoteLabel;

  @NonNull
  public final TextView signatureNoteValue;

  @NonNull
  public final TextView signatureSigneeLabel;

  @NonNull
  public final TextView signatureSigneeValue;

  @NonNull
  public final TextView signatureTimeLabel;

  @NonNull
  public final TextView signatureTimeValue;

  @NonNull
  public final RelativeLayout signingLayout;

  @NonNull
  public final TextView txtPhotoInfo;

  /**
   * There are twenty-five parameters in lookup order. Many neighbours share a type, for example
   * the six signature TextViews, so a swapped argument still compiles and binds the wrong view.
   */
  private DeliveryHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton,
      @NonNull Button btnAddline, @NonNull Button btnDeliveryCancel,
      @NonNull ImageButton camButton, @NonNull TextView deliveryDisplay,
      @NonNull TextView deliveryNotesTxt, @NonNull TextView deliverySiteAddress,
      @NonNull TextView deliverySiteName, @NonNull RelativeLayout deliveryTypeCnt,
      @NonNull ImageView deliveryTypeIcon, @NonNull TextView driverNote,
      @NonNull LinearLayout editLayout, @NonNull ImageButton noteButton,
      @NonNull LinearLayout photoLayout, @NonNull ImageView signatureImage,
      @NonNull RelativeLayout signatureLayout, @NonNull TextView signatureNoteLabel,
      @NonNull TextView signatureNoteValue, @NonNull TextView signatureSigneeLabel,
      @NonNull TextView signatureSigneeValue, @NonNull TextView signatureTimeLabel,
      @NonNull TextView signatureTimeValue, @NonNull RelativeLayout signingLayout,
      @NonNull TextView txtPhotoInfo) {
    // Each field is assigned exactly once from its matching parameter; the binding only keeps
    // references and does not change the views.
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.btnAddline = btnAddline;
    this.btnDeliveryCancel = btnDeliveryCancel;
    this.camButton = camButton;
    this.deliveryDisplay = deliveryDisplay;
    this.deliveryNotesTxt = deliveryNotesTxt;
    this.deliverySiteAddress = deliverySiteAddress;
    this.deliverySiteName = deliverySiteName;
    this.deliveryTypeCnt = deliveryTypeCnt;
    this.deliveryTypeIcon = deliveryTypeIcon;
    this.driverNote = driverNote;
    this.editLayout = editLayout;
    this.noteButton = noteButton;
    this.photoLayout = photoLayout;
    this.signatureImage = signatureImage;
    this.signatureLayout = signatureLayout;
    this.signatureNoteLabel = signatureNoteLabel;
    this.signatureNoteValue = signatureNoteValue;
    this.signatureSigneeLabel = signatureSigneeLabel;
    this.signatureSigneeValue = signatureSigneeValue;
    this.signatureTimeLabel = signatureTimeLabel;
    this.signatureTimeValue = signatureTimeValue;
    this.signingLayout = signingLayout;
    this.txtPhotoInfo = txtPhotoInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and no attach, so the root's layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the root gives the same tree as attaching during
    // inflation, while parent still supplies layout parameters; true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.delivery_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Each step below first stores the id and then looks it up, so after a break id still holds
      // the view that was not found.
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.btnAddline;
      Button btnAddline = ViewBindings.findChildViewById(rootView, id);
      if (btnAddline == null) {
        break missingId;
      }

      id = R.id.btnDeliveryCancel;
      Button btnDeliveryCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliveryCancel == null) {
        break missingId;
      }

      id = R.id.camButton;
      ImageButton camButton = ViewBindings.findChildViewById(rootView, id);
      if (camButton == null) {
        break missingId;
      }

      // The text and container views follow the buttons; the order here, not the order in the
      // layout, decides which id an error reports.
      id = R.id.deliveryDisplay;
      TextView deliveryDisplay = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDisplay == null) {
        break missingId;
      }

      id = R.id.deliveryNotesTxt;
      TextView deliveryNotesTxt = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotesTxt == null) {
        break missingId;
      }

      id = R.id.deliverySiteAddress;
      TextView deliverySiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliverySiteAddress == null) {
        break missingId;
      }

      id = R.id.deliverySiteName;
      TextView deliverySiteName = ViewBindings.findChildViewById(rootView, id);
      if (deliverySiteName == null) {
        break missingId;
      }

      id = R.id.deliveryTypeCnt;
      RelativeLayout deliveryTypeCnt = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeCnt == null) {
        break missingId;
      }

      // Lookups run strictly top to bottom and stop at the first absence. A layout missing both
      // deliveryTypeIcon and txtPhotoInfo reports only deliveryTypeIcon, and fixing that exposes
      // the next error.
      id = R.id.deliveryTypeIcon;
      ImageView deliveryTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeIcon == null) {
        break missingId;
      }

      id = R.id.driverNote;
      TextView driverNote = ViewBindings.findChildViewById(rootView, id);
      if (driverNote == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.noteButton;
      ImageButton noteButton = ViewBindings.findChildViewById(rootView, id);
      if (noteButton == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      // Worked case: if signatureImage is absent but everything before it exists, fourteen lookups
      // succeed and this one breaks out. The nine lookups after it never run, and the message
      // names signatureImage.
      id = R.id.signatureImage;
      ImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
      if (signatureImage == null) {
        break missingId;
      }

      id = R.id.signatureLayout;
      RelativeLayout signatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureLayout == null) {
        break missingId;
      }

      id = R.id.signatureNoteLabel;
      TextView signatureNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (signatureNoteLabel == null) {
        break missingId;
      }

      id = R.id.signatureNoteValue;
      TextView signatureNoteValue = ViewBindings.findChildViewById(rootView, id);
      if (signatureNoteValue == null) {
        break missingId;
      }

      id = R.id.signatureSigneeLabel;
      TextView signatureSigneeLabel = ViewBindings.findChildViewById(rootView, id);
      if (signatureSigneeLabel == null) {
        break missingId;
      }

      id = R.id.signatureSigneeValue;
      TextView signatureSigneeValue = ViewBindings.findChildViewById(rootView, id);
      if (signatureSigneeValue == null) {
        break missingId;
      }

      id = R.id.signatureTimeLabel;
      TextView signatureTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (signatureTimeLabel == null) {
        break missingId;
      }

      id = R.id.signatureTimeValue;
      TextView signatureTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (signatureTimeValue == null) {
        break missingId;
      }

      id = R.id.signingLayout;
      RelativeLayout signingLayout = ViewBindings.findChildViewById(rootView, id);
      if (signingLayout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 24 views were found.
      id = R.id.txtPhotoInfo;
      TextView txtPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoInfo == null) {
        break missingId;
      }

      // The argument order mirrors the constructor; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DeliveryHeaderBinding((LinearLayout) rootView, acceptButton, btnAddline,
          btnDeliveryCancel, camButton, deliveryDisplay, deliveryNotesTxt, deliverySiteAddress,
          deliverySiteName, deliveryTypeCnt, deliveryTypeIcon, driverNote, editLayout, noteButton,
          photoLayout, signatureImage, signatureLayout, signatureNoteLabel, signatureNoteValue,
          signatureSigneeLabel, signatureSigneeValue, signatureTimeLabel, signatureTimeValue,
          signingLayout, txtPhotoInfo);
    }
    // getResourceName yields the package:type/entry form, such as
    // com.lanbezo.jumppod:id/signatureImage in the case above, and this is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
