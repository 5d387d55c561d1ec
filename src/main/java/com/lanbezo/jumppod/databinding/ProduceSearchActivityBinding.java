/*
 * Binds produce_search_activity, a FrameLayout-rooted screen with a company name label in its own
 * LinearLayout, an EditText named enterReturnSKU and a search button. The two-argument inflate
 * creates the tree, and bind resolves the four children by ID one after another. bind stops at the
 * first absent child and throws with that ID's resource name. A binding is returned only when all
 * four were found, so every public field is non-null.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class ProduceSearchActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout companyNameLayout;

  @NonNull
  public final EditText enterReturnSKU;

  @NonNull
  public final Button searchReturnButton;

  private ProduceSearchActivityBinding(@NonNull FrameLayout rootView,
      @NonNull TextView companyName, @NonNull LinearLayout companyNameLayout,
      @NonNull EditText enterReturnSKU, @NonNull Button searchReturnButton) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.companyNameLayout = companyNameLayout;
    this.enterReturnSKU = enterReturnSKU;
    this.searchReturnButton = searchReturnButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProduceSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProduceSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent here; attachment happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.produce_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProduceSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was missing;
    // for instance, a missing searchReturnButton leaves id at R.id.searchReturnButton after three
    // successful lookups.
    missingId: {
      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyNameLayout;
      LinearLayout companyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyNameLayout == null) {
        break missingId;
      }

      id = R.id.enterReturnSKU;
      EditText enterReturnSKU = ViewBindings.findChildViewById(rootView, id);
      if (enterReturnSKU == null) {
        break missingId;
      }

      id = R.id.searchReturnButton;
      Button searchReturnButton = ViewBindings.findChildViewById(rootView, id);
      if (searchReturnButton == null) {
        break missingId;
      }

      return new ProduceSearchActivityBinding((FrameLayout) rootView, companyName,
          companyNameLayout, enterReturnSKU, searchReturnButton);
    }
    // Runs only via a break from the block above, since a successful bind returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
