/*
 * Binds the seven named views of note_activity, a LinearLayout-rooted screen with site and
 * delivery labels, a note EditText and save and cancel buttons. inflate builds the tree and hands
 * its root to bind, which resolves each child by ID in field order. The first child not found
 * stops the search and triggers a NullPointerException naming that ID's resource. getRoot returns
 * that same root, and the widgets are reached through public final fields that never change after
 * construction.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class NoteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryLabel;

  @NonNull
  public final RelativeLayout deliveryLayout;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final Button stopLevelNoteCancelButton;

  @NonNull
  public final Button stopLevelNoteSaveButton;

  @NonNull
  public final EditText stopLevelNoteText;

  private NoteActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView deliveryLabel,
      @NonNull RelativeLayout deliveryLayout, @NonNull TextView deliveryName,
      @NonNull TextView siteName, @NonNull Button stopLevelNoteCancelButton,
      @NonNull Button stopLevelNoteSaveButton, @NonNull EditText stopLevelNoteText) {
    this.rootView = rootView;
    this.deliveryLabel = deliveryLabel;
    this.deliveryLayout = deliveryLayout;
    this.deliveryName = deliveryName;
    this.siteName = siteName;
    this.stopLevelNoteCancelButton = stopLevelNoteCancelButton;
    this.stopLevelNoteSaveButton = stopLevelNoteSaveButton;
    this.stopLevelNoteText = stopLevelNoteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false, so the explicit addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.note_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteActivityBinding bind(@NonNull View rootView) {
    int id;
    // If stopLevelNoteSaveButton is missing, the first five lookups succeed, id is left at
    // R.id.stopLevelNoteSaveButton, the break skips the constructor, and the message reports that
    // ID's resource name; stopLevelNoteText is then never looked up.
    missingId: {
      id = R.id.deliveryLabel;
      TextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      id = R.id.deliveryLayout;
      // The lookup result is generic, so if the element with this ID is not a RelativeLayout the
      // failure shows up as a ClassCastException on this assignment, not as a null.
      RelativeLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.deliveryName;
      TextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.stopLevelNoteCancelButton;
      Button stopLevelNoteCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (stopLevelNoteCancelButton == null) {
        break missingId;
      }

      id = R.id.stopLevelNoteSaveButton;
      Button stopLevelNoteSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (stopLevelNoteSaveButton == null) {
        break missingId;
      }

      id = R.id.stopLevelNoteText;
      EditText stopLevelNoteText = ViewBindings.findChildViewById(rootView, id);
      if (stopLevelNoteText == null) {
        break missingId;
      }

      return new NoteActivityBinding((LinearLayout) rootView, deliveryLabel, deliveryLayout,
          deliveryName, siteName, stopLevelNoteCancelButton, stopLevelNoteSaveButton,
          stopLevelNoteText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; it
    // throws Resources.NotFoundException instead if the ID can't be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
