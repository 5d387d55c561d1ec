/*
 * Binds the login_activity layout, rooted in a LinearLayout, to typed fields for its two
 * EditTexts, checkbox, button, progress bar and labels. The inflate overloads inflate the layout
 * and pass the root to bind. bind looks up nine required children by id in a fixed order and
 * throws on the first absent one, naming it. When all nine are present, it returns an instance
 * whose fields never change.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final AppCompatCheckBox chkShowPassword;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final TextView notACustomerLabel;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView server;

  @NonNull
  public final LinearLayout serverPrompt;

  @NonNull
  public final EditText username;

  private LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView authorName,
      @NonNull AppCompatCheckBox chkShowPassword, @NonNull Button loginButton,
      @NonNull ProgressBar loginProgressBar, @NonNull TextView notACustomerLabel,
      @NonNull EditText password, @NonNull TextView server, @NonNull LinearLayout serverPrompt,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.chkShowPassword = chkShowPassword;
    this.loginButton = loginButton;
    this.loginProgressBar = loginProgressBar;
    this.notACustomerLabel = notACustomerLabel;
    this.password = password;
    this.server = server;
    this.serverPrompt = serverPrompt;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand afterwards, so bind sees the LinearLayout root
    // rather than the parent. If the flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // If chkShowPassword is missing, id was last set to R.id.chkShowPassword. The break then skips
    // the remaining seven lookups and the return, and the exception names that id.
    missingId: {
      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.chkShowPassword;
      // The lookup returns whatever type the assignment asks for. If the view with this id is not
      // an AppCompatCheckBox or a subclass, ClassCastException is thrown at this line instead of a
      // missing-view error.
      AppCompatCheckBox chkShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (chkShowPassword == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginProgressBar;
      ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBar == null) {
        break missingId;
      }

      id = R.id.notACustomerLabel;
      TextView notACustomerLabel = ViewBindings.findChildViewById(rootView, id);
      if (notACustomerLabel == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.server;
      TextView server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R.id.serverPrompt;
      LinearLayout serverPrompt = ViewBindings.findChildViewById(rootView, id);
      if (serverPrompt == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LoginActivityBinding((LinearLayout) rootView, authorName, chkShowPassword,
          loginButton, loginProgressBar, notACustomerLabel, password, server, serverPrompt,
          username);
    }
    // getResources on the root turns the numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
