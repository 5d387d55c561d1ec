/*
 * Shows the new-customer contact screen without a title bar and turns the email and phone text
 * views into tappable links.
 */
package com.lanbezo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Window;
import android.widget.TextView;

public class NewCustomerActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_new_customer);
		TextView tv = findViewById(R.id.email);
		Linkify.addLinks(tv, Linkify.EMAIL_ADDRESSES);
		tv = findViewById(R.id.phone);
		Linkify.addLinks(tv, Linkify.PHONE_NUMBERS);
	}
}
