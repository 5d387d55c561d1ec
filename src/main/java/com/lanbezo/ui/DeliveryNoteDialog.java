/*
 * A dialog for entering or editing the delivery note stored with the new signature. newInstance
 * puts the site and delivery names into the fragment arguments, and onCreateView shows them. It
 * pre-fills the text field with the note already held by SignatureStore. Confirm writes the field
 * back under Signature.NEW, tells the optional NoteListener, then dismisses. Cancel dismisses
 * without saving anything.
 */
package com.lanbezo.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lanbezo.tracklib.data.Signature;

import store.SignatureStore;
import text.StringUtils;

public class DeliveryNoteDialog extends DialogFragment {

	public static final String TAG = "b";

	public interface NoteListener{
		void onNoteSaved(String note);
	}

	private Button confirmButton;
	private NoteListener listener;

	/**
	 * The names travel in the arguments Bundle rather than in fields, so they are still there when
	 * the framework recreates the fragment.
	 */
	public static DeliveryNoteDialog newInstance(String siteName, String deliveryName) {
		final DeliveryNoteDialog instance = new DeliveryNoteDialog();
		final Bundle args = new Bundle();
		args.putString("siteName",siteName);
		args.putString("deliveryName",deliveryName);
		instance.setArguments(args);
		return instance;
	}

	@Override
	public void onDestroyView() {
		Dialog dialog = getDialog();
		// onCreate always sets retain-instance, so in practice this only checks that a dialog
		// exists before its dismiss message is cleared.
		if (dialog != null && getRetainInstance()) {
			//clear the dismiss message and let it rebuild when needed
			dialog.setDismissMessage(null);
		}
		super.onDestroyView();
	}

	public void setListener(NoteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The fragment instance is retained, so the listener set through setListener stays with it
		// across recreation of the host.
		setRetainInstance(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.delivery_note_dialog, container,
				false);
		//to remove the title set the dialog to use no title

		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		String siteName = getArguments().getString("siteName");
		((TextView)view.findViewById(R.id.site)).setText(siteName);
		String deliveryName = getArguments().getString("deliveryName");
		((TextView)view.findViewById(R.id.deliveryName)).setText(deliveryName);
		View spacer = view.findViewById(R.id.spacer);

		// The spacer appears only when there is a delivery name; a null or empty name hides it.
		spacer.setVisibility(StringUtils.nullIfEmpty(deliveryName) == null ? View.GONE : View.VISIBLE);
		Signature signature = SignatureStore.instance.getSignature(getActivity());
		final EditText noteField = view.findViewById(R.id.pod_field);
		// A null stored note becomes an empty field instead of failing.
		noteField.append(StringUtils.nullToEmpty(signature.get_note()));
		confirmButton = view.findViewById(R.id.confirm);

		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Text the user cleared is run through nullIfEmpty before saving, and the same
				// value goes to the store and to the listener.
				String note = StringUtils.nullIfEmpty(
					noteField.getText().toString()
				);
				// The store is written before the listener is told and before dismissal, so a
				// listener that reads the store sees the new note.
				SignatureStore.instance.setNote(getActivity(), Signature.NEW, note);
				if(listener != null){
					listener.onNoteSaved(note);
				}
				dismiss();

			}
		});

		View cancelButton = view.findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();

			}
		});

		return view;
	}


}
