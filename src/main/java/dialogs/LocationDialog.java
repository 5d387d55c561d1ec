package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.lanbezo.jumppod.R;
import com.lanbezo.jumppod.databinding.ContainerLocationDisclosureBinding;

/**
 * Says why the app asks for location before the system asks. Continue asks the activity to retry
 * the request and leaves the dialog open until the activity dismisses it; Not now dismisses it.
 * The argument "isAndroidQAndAbove" is true when background location is sought, which shows the
 * "allow all the time" hint for the device's Android version.
 */
public class LocationDialog extends DialogFragment {

    public interface LocationListener {
        void onLocationDismissed();

        void onLocationRetry();
    }

    private LocationListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (LocationListener) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ContainerLocationDisclosureBinding binding =
                ContainerLocationDisclosureBinding.inflate(LayoutInflater.from(requireContext()));
        boolean background = requireArguments().getBoolean("isAndroidQAndAbove");
        boolean android12 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        binding.allowAllTheTimeTextView.setVisibility(background && !android12 ? View.VISIBLE : View.GONE);
        binding.allowAllTheTimeTextAndroid12View.setVisibility(background && android12 ? View.VISIBLE : View.GONE);

        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setView(binding.getRoot())
                .setPositiveButton(R.string.location_continue, null)
                .setNegativeButton(R.string.location_not_now, (d, which) -> listener.onLocationDismissed())
                .create();
        // Set once shown, so that Continue does not close the dialog.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> listener.onLocationRetry()));
        return dialog;
    }
}
