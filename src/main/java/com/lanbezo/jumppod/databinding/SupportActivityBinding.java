/*
 * Binds the views of the support_activity layout to typed fields, so callers reach each widget
 * without looking it up themselves. Either inflate overload creates the layout and passes its root
 * to bind. bind looks up 34 child views by id in a fixed order and hands them, with the root, to
 * the private constructor. It either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first id it failed to find. The root must be a ScrollView
 * because bind casts it, and getRoot returns that same instance for the caller to display or
 * attach.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class SupportActivityBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; bind casts whatever view it
   * is given to ScrollView, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is final and set once by the constructor to the view bind found under
   * the matching R.id, so it can be read directly but never reassigned, and a layout lacking any
   * of these ids makes bind throw rather than leave a field null.
   */
  @NonNull
  public final LinearLayout LinLayPermissions;

  @NonNull
  public final TextView aboutCopyright;

  @NonNull
  public final ImageView aboutImage;

  @NonNull
  public final LinearLayout aboutInf;

  @NonNull
  public final TextView aboutOpenSource;

  @NonNull
  public final LinearLayout aboutSection;

  @NonNull
  public final TextView aboutTermsOfUse;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final CheckBox authIndicator;

  @NonNull
  public final CheckBox bluetoothAvailableIndicator;

  @NonNull
  public final RelativeLayout bluetoothAvailableLayout;

  @NonNull
  public final CheckBox bluetoothWaitingIndicator;

  @NonNull
  public final RelativeLayout bluetoothWaitingLayout;

  @NonNull
  public final CheckBox connectIndicator;

  @NonNull
  public final RelativeLayout connectedToServerLayout;

  @NonNull
  public final TextView lblLoggedIn;

  @NonNull
  public final RelativeLayout loggedInLayout;

  @NonNull
  public final RelativeLayout networkConnectLayout;

  @NonNull
  public final CheckBox networkIndicator;

  @NonNull
  public final RecyclerView permissionList;

  @NonNull
  public final RelativeLayout supportScreen;

  @NonNull
  public final LinearLayout supportSection;

  @NonNull
  public final TextView tVpermission;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewBluetooth;

  @NonNull
  public final TextView textViewBluetoothAvailable;

  @NonNull
  public final TextView textViewBluetoothDeviceLabel;

  @NonNull
  public final TextView textViewBluetoothDeviceName;

  @NonNull
  public final TextView textViewBluetoothWaiting;

  @NonNull
  public final TextView txtContactUs;

  @NonNull
  public final TextView txtLoggedIn;

  private SupportActivityBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinLayPermissions, @NonNull TextView aboutCopyright,
      @NonNull ImageView aboutImage, @NonNull LinearLayout aboutInf,
      @NonNull TextView aboutOpenSource, @NonNull LinearLayout aboutSection,
      @NonNull TextView aboutTermsOfUse, @NonNull TextView aboutVersion,
      @NonNull CheckBox authIndicator, @NonNull CheckBox bluetoothAvailableIndicator,
      @NonNull RelativeLayout bluetoothAvailableLayout,
      @NonNull CheckBox bluetoothWaitingIndicator,
      @NonNull RelativeLayout bluetoothWaitingLayout, @NonNull CheckBox connectIndicator,
      @NonNull RelativeLayout connectedToServerLayout, @NonNull TextView lblLoggedIn,
      @NonNull RelativeLayout loggedInLayout, @NonNull RelativeLayout networkConnectLayout,
      @NonNull CheckBox networkIndicator, @NonNull RecyclerView permissionList,
      @NonNull RelativeLayout supportScreen, @NonNull LinearLayout supportSection,
      @NonNull TextView tVpermission, @NonNull TextView textView1, @NonNull TextView textView10,
      @NonNull TextView textView6, @NonNull TextView textView9, @NonNull TextView textViewBluetooth,
      @NonNull TextView textViewBluetoothAvailable,
      @NonNull TextView textViewBluetoothDeviceLabel,
      @NonNull TextView textViewBluetoothDeviceName,
      @NonNull TextView textViewBluetoothWaiting, @NonNull TextView txtContactUs,
      @NonNull TextView txtLoggedIn) {
    this.rootView = rootView;
    // Assignment is positional and many parameters share the type TextView, so swapping two
    // arguments in bind's constructor call would still compile yet bind views to the wrong fields.
    this.LinLayPermissions = LinLayPermissions;
    this.aboutCopyright = aboutCopyright;
    this.aboutImage = aboutImage;
    this.aboutInf = aboutInf;
    this.aboutOpenSource = aboutOpenSource;
    this.aboutSection = aboutSection;
    this.aboutTermsOfUse = aboutTermsOfUse;
    this.aboutVersion = aboutVersion;
    this.authIndicator = authIndicator;
    this.bluetoothAvailableIndicator = bluetoothAvailableIndicator;
    this.bluetoothAvailableLayout = bluetoothAvailableLayout;
    this.bluetoothWaitingIndicator = bluetoothWaitingIndicator;
    this.bluetoothWaitingLayout = bluetoothWaitingLayout;
    this.connectIndicator = connectIndicator;
    this.connectedToServerLayout = connectedToServerLayout;
    this.lblLoggedIn = lblLoggedIn;
    this.loggedInLayout = loggedInLayout;
    this.networkConnectLayout = networkConnectLayout;
    this.networkIndicator = networkIndicator;
    this.permissionList = permissionList;
    this.supportScreen = supportScreen;
    this.supportSection = supportSection;
    this.tVpermission = tVpermission;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.textViewBluetooth = textViewBluetooth;
    this.textViewBluetoothAvailable = textViewBluetoothAvailable;
    this.textViewBluetoothDeviceLabel = textViewBluetoothDeviceLabel;
    this.textViewBluetoothDeviceName = textViewBluetoothDeviceName;
    this.textViewBluetoothWaiting = textViewBluetoothWaiting;
    this.txtContactUs = txtContactUs;
    this.txtLoggedIn = txtLoggedIn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, so whatever the caller attaches or displays
    // is the tree these fields point into.
    return rootView;
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; attachToParent must stay false here because the three-argument form
    // calls addView on the parent, which would be null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so LayoutInflater returns the layout's
    // own root, which bind needs, rather than the parent, while a non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.support_activity, parent, false);
    // Attaching is done by hand after inflating; when attachToParent is true the parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout lacking any required id fails here, at
    // inflation time, rather than later on first use of a field.
    return bind(root);
  }

  @NonNull
  public static SupportActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every failed lookup breaks out of it, skipping the return and falling through
    // to the throw below with id still holding the resource id just tried. The String declared
    // after the block may reuse the name missingId because labels and variables live in separate
    // namespaces.
    missingId: {
      // Each step stores the id in the shared variable before looking it up, so order matters: the
      // message reports the first missing id in this sequence and ids after it are never checked,
      // e.g. with both aboutImage and txtLoggedIn absent, the search stops at aboutImage and the
      // message names only it.
      id = R.id.LinLayPermissions;
      // findChildViewById searches beneath rootView and returns null when no view has the id; the
      // result type comes from the assignment, so a view of another class under that id fails here
      // with a ClassCastException rather than yielding null.
      LinearLayout LinLayPermissions = ViewBindings.findChildViewById(rootView, id);
      if (LinLayPermissions == null) {
        break missingId;
      }

      id = R.id.aboutCopyright;
      TextView aboutCopyright = ViewBindings.findChildViewById(rootView, id);
      if (aboutCopyright == null) {
        break missingId;
      }

      id = R.id.aboutImage;
      ImageView aboutImage = ViewBindings.findChildViewById(rootView, id);
      if (aboutImage == null) {
        break missingId;
      }

      id = R.id.aboutInf;
      LinearLayout aboutInf = ViewBindings.findChildViewById(rootView, id);
      if (aboutInf == null) {
        break missingId;
      }

      id = R.id.aboutOpenSource;
      TextView aboutOpenSource = ViewBindings.findChildViewById(rootView, id);
      if (aboutOpenSource == null) {
        break missingId;
      }

      id = R.id.aboutSection;
      LinearLayout aboutSection = ViewBindings.findChildViewById(rootView, id);
      if (aboutSection == null) {
        break missingId;
      }

      id = R.id.aboutTermsOfUse;
      TextView aboutTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (aboutTermsOfUse == null) {
        break missingId;
      }

      id = R.id.aboutVersion;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.authIndicator;
      CheckBox authIndicator = ViewBindings.findChildViewById(rootView, id);
      if (authIndicator == null) {
        break missingId;
      }

      id = R.id.bluetoothAvailableIndicator;
      CheckBox bluetoothAvailableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothAvailableIndicator == null) {
        break missingId;
      }

      id = R.id.bluetoothAvailableLayout;
      RelativeLayout bluetoothAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothAvailableLayout == null) {
        break missingId;
      }

      id = R.id.bluetoothWaitingIndicator;
      CheckBox bluetoothWaitingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothWaitingIndicator == null) {
        break missingId;
      }

      id = R.id.bluetoothWaitingLayout;
      RelativeLayout bluetoothWaitingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothWaitingLayout == null) {
        break missingId;
      }

      id = R.id.connectIndicator;
      CheckBox connectIndicator = ViewBindings.findChildViewById(rootView, id);
      if (connectIndicator == null) {
        break missingId;
      }

      id = R.id.connectedToServerLayout;
      RelativeLayout connectedToServerLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectedToServerLayout == null) {
        break missingId;
      }

      id = R.id.lblLoggedIn;
      TextView lblLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (lblLoggedIn == null) {
        break missingId;
      }

      id = R.id.loggedInLayout;
      RelativeLayout loggedInLayout = ViewBindings.findChildViewById(rootView, id);
      if (loggedInLayout == null) {
        break missingId;
      }

      id = R.id.networkConnectLayout;
      RelativeLayout networkConnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkConnectLayout == null) {
        break missingId;
      }

      id = R.id.networkIndicator;
      CheckBox networkIndicator = ViewBindings.findChildViewById(rootView, id);
      if (networkIndicator == null) {
        break missingId;
      }

      id = R.id.permissionList;
      // Held only as a RecyclerView; nothing in bind sets an adapter or layout manager on it, so
      // that falls to the code using this binding.
      RecyclerView permissionList = ViewBindings.findChildViewById(rootView, id);
      if (permissionList == null) {
        break missingId;
      }

      id = R.id.supportScreen;
      RelativeLayout supportScreen = ViewBindings.findChildViewById(rootView, id);
      if (supportScreen == null) {
        break missingId;
      }

      id = R.id.supportSection;
      LinearLayout supportSection = ViewBindings.findChildViewById(rootView, id);
      if (supportSection == null) {
        break missingId;
      }

      id = R.id.tVpermission;
      TextView tVpermission = ViewBindings.findChildViewById(rootView, id);
      if (tVpermission == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textViewBluetooth;
      TextView textViewBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (textViewBluetooth == null) {
        break missingId;
      }

      id = R.id.textViewBluetoothAvailable;
      TextView textViewBluetoothAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewBluetoothAvailable == null) {
        break missingId;
      }

      id = R.id.textViewBluetoothDeviceLabel;
      TextView textViewBluetoothDeviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBluetoothDeviceLabel == null) {
        break missingId;
      }

      id = R.id.textViewBluetoothDeviceName;
      TextView textViewBluetoothDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBluetoothDeviceName == null) {
        break missingId;
      }

      id = R.id.textViewBluetoothWaiting;
      TextView textViewBluetoothWaiting = ViewBindings.findChildViewById(rootView, id);
      if (textViewBluetoothWaiting == null) {
        break missingId;
      }

      id = R.id.txtContactUs;
      TextView txtContactUs = ViewBindings.findChildViewById(rootView, id);
      if (txtContactUs == null) {
        break missingId;
      }

      id = R.id.txtLoggedIn;
      TextView txtLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (txtLoggedIn == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded; the cast to ScrollView is the one check made
      // on the root itself.
      return new SupportActivityBinding((ScrollView) rootView, LinLayPermissions, aboutCopyright,
          aboutImage, aboutInf, aboutOpenSource, aboutSection, aboutTermsOfUse, aboutVersion,
          authIndicator, bluetoothAvailableIndicator, bluetoothAvailableLayout,
          bluetoothWaitingIndicator, bluetoothWaitingLayout, connectIndicator,
          connectedToServerLayout, lblLoggedIn, loggedInLayout, networkConnectLayout,
          networkIndicator, permissionList, supportScreen, supportSection, tVpermission, textView1,
          textView10, textView6, textView9, textViewBluetooth, textViewBluetoothAvailable,
          textViewBluetoothDeviceLabel, textViewBluetoothDeviceName, textViewBluetoothWaiting,
          txtContactUs, txtLoggedIn);
    }
    // getResourceName yields the "package:type/entry" form, e.g.
    // "com.lanbezo.jumppod:id/txtLoggedIn", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
