/*
 * Binds the more_activity layout, whose root is a ScrollView, to five required Button fields. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds each button by its
 * resource id, stops at the first missing one and throws with that id's name. Otherwise it returns
 * an instance holding all five buttons.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class MoreActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button deliveriesButton;

  @NonNull
  public final Button returnsButton;

  @NonNull
  public final Button scantypeButton;

  @NonNull
  public final Button supportAbtAppButton;

  @NonNull
  public final Button supportMenuButton;

  private MoreActivityBinding(@NonNull ScrollView rootView, @NonNull Button deliveriesButton,
      @NonNull Button returnsButton, @NonNull Button scantypeButton,
      @NonNull Button supportAbtAppButton, @NonNull Button supportMenuButton) {
    this.rootView = rootView;
    this.deliveriesButton = deliveriesButton;
    this.returnsButton = returnsButton;
    this.scantypeButton = scantypeButton;
    this.supportAbtAppButton = supportAbtAppButton;
    this.supportMenuButton = supportMenuButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always receives the ScrollView root. A
    // true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.more_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids here use underscores while the fields are camelCase. If an id is renamed
      // in the layout, this lookup must be changed too, not only the field.
      id = R.id.deliveries_button;
      Button deliveriesButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveriesButton == null) {
        break missingId;
      }

      id = R.id.returns_button;
      Button returnsButton = ViewBindings.findChildViewById(rootView, id);
      if (returnsButton == null) {
        break missingId;
      }

      id = R.id.scantype_button;
      Button scantypeButton = ViewBindings.findChildViewById(rootView, id);
      if (scantypeButton == null) {
        break missingId;
      }

      id = R.id.support_abt_app_button;
      Button supportAbtAppButton = ViewBindings.findChildViewById(rootView, id);
      if (supportAbtAppButton == null) {
        break missingId;
      }

      // The id is support_menu__button, with the double underscore. The lookup must match the
      // layout's id exactly, or bind throws and names it.
      id = R.id.support_menu__button;
      Button supportMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (supportMenuButton == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout's root is any other type.
      return new MoreActivityBinding((ScrollView) rootView, deliveriesButton, returnsButton,
          scantypeButton, supportAbtAppButton, supportMenuButton);
    }
    // For example, with returns_button absent, deliveries_button is found and id becomes
    // R.id.returns_button. The break skips the remaining three lookups, and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
