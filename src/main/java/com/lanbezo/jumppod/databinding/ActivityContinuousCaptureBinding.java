/*
 * Binds the activity_continuous_capture layout to typed references: a RelativeLayout root, a
 * DecoratedBarcodeView and a view with id centerHorizont. Both inflate variants build the tree and
 * hand it to bind. bind resolves the two ids in turn and throws a NullPointerException naming the
 * first absent one, so it never returns a partly filled binding.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lanbezo.jumppod.R;

/**
 * Instances come only from bind, so every field is non-null once construction returns.
 */
public final class ActivityContinuousCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final View centerHorizont;

  private ActivityContinuousCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull View centerHorizont) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.centerHorizont = centerHorizont;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuousCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinuousCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout parameters apply, but attaching is handled
    // separately below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_continuous_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinuousCaptureBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.centerHorizont;
      View centerHorizont = ViewBindings.findChildViewById(rootView, id);
      if (centerHorizont == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityContinuousCaptureBinding((RelativeLayout) rootView, barcodeScanner,
          centerHorizont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
