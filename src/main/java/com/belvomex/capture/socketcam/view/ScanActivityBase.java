/*
 * Shared base for the camera scanning screens. Subclasses call readIntentExtras to load the device
 * handle and continuous-mode flag, then set a layout and call initViews, which binds the overlay,
 * title, close and flash views and applies an optional overlay padding from the intent. The close
 * button and flash toggle delegate to the abstract stopDecoding and setTorch. Subclasses call
 * playBeep and fadeInOverlay as scan feedback. initViews needs the layout to hold the
 * overlayLayout, overlayView, titleText, flashButton and closeButton ids.
 */
package com.belvomex.capture.socketcam.view;

import res.R;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import model.DecoderSettings;

public abstract class ScanActivityBase extends Activity
{
    protected int deviceHandle;
    protected boolean continuousMode;

    private RelativeLayout overlayLayout;
    private TextView titleView;
    ImageView flashButton;
    private View overlayView;
    /**
     * Mirrors the torch state that the flash icon shows. It is reset to false in initViews and
     * flipped only by the flash button's click handler.
     */
    boolean torchOn = false;

    private int toneVolume = ToneGenerator.MAX_VOLUME;
    private int toneDuration = 150;

    private void updateFlashVisibility()
    {
        try
        {
            // The flash button is shown only when the device reports a camera flash. Any exception
            // thrown by the check leaves the button's visibility as the layout set it.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
            {
                flashButton.setVisibility(View.VISIBLE);
            }
            else
            {
                flashButton.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
        }
    }

    private void applyOverlayPadding(int dpOverlayPadding)
    {
        if (dpOverlayPadding > 0)
        {
            Resources rs = getResources();
            Configuration cf = rs.getConfiguration();
            DisplayMetrics dm = rs.getDisplayMetrics();
            float density = dm.density;
            // Converts dp to pixels, rounding to the nearest pixel: 100 dp at density 2.625 gives
            // 262.5 + 0.5 = 263.0, so 263 px.
            int pxOverlayPadding = (int) (dpOverlayPadding * density + 0.5f);
            // Portrait pads the top and bottom, and landscape pads the left and right. Any other
            // orientation value gets no padding.
            if (cf.orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                overlayLayout.setPadding(0, pxOverlayPadding, 0, pxOverlayPadding);
            }
            else if (cf.orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                overlayLayout.setPadding(pxOverlayPadding, 0, pxOverlayPadding, 0);
            }
        }
    }

    protected abstract void stopDecoding();

    protected abstract String getTitleText();

    protected abstract DecoderSettings createDecoderSettings();

    protected abstract void setTorch(boolean on);

    protected void readIntentExtras()
    {
        deviceHandle = getIntent().getIntExtra("EXTRA_DEVICE_HANDLE", 0);
        continuousMode = getIntent().getBooleanExtra("DECODE_CONTINUOUS_MODE", false);
        // The returned DecoderSettings is not kept; the call is made only for what the subclass
        // does inside it.
        createDecoderSettings();
    }

    protected void initViews()
    {
        overlayLayout = (RelativeLayout) findViewById(R.id.overlayLayout);
        overlayView = findViewById(R.id.overlayView);

        titleView = (TextView) findViewById(R.id.titleText);
        flashButton = (ImageView) findViewById(R.id.flashButton);

        ImageView closeButton = (ImageView) findViewById(R.id.closeButton);
        titleView.setText(getTitleText());

        updateFlashVisibility();

        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The subclass stops its scanner before finish, while the activity is still alive.
                stopDecoding();
                finish();
            }
        });

        torchOn = false;
        flashButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.flash_off));
        flashButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Each tap flips the torch through setTorch and swaps the icon between flash_off
                // and flash_on, so the icon keeps matching torchOn.
                if (torchOn)
                {
                    setTorch(false);
                    torchOn = false;
                    flashButton.setImageDrawable(ContextCompat.getDrawable(ScanActivityBase.this, R.drawable.flash_off));
                }
                else
                {
                    setTorch(true);
                    flashButton.setImageDrawable(ContextCompat.getDrawable(ScanActivityBase.this, R.drawable.flash_on));
                    torchOn = true;
                }
            }
        });

        if (getIntent().getExtras() != null)
        {
            int dpOverlayPadding = getIntent().getExtras().getInt("CAM_CUSTOMIZE_DP_SIZE", 0);
            // Only paddings from 1 to 180 dp are applied. An absent extra, 0, a negative value or
            // anything above 180 leaves the layout's own padding in place.
            if (dpOverlayPadding > 0 && dpOverlayPadding <= 180)
            {
                applyOverlayPadding(dpOverlayPadding);
            }
        }
    }

    protected void playBeep()
    {
        //notify user with a beep sound
        ToneGenerator tg = new ToneGenerator(AudioManager.STREAM_MUSIC, toneVolume);
        // Plays a short pip for toneDuration (150 ms) at the volume set in toneVolume.
        tg.startTone(ToneGenerator.TONE_CDMA_PIP, toneDuration);
        // Each beep's generator is released once its tone has played.
        new Handler(Looper.getMainLooper()).postDelayed(tg::release, toneDuration);
    }

    protected void fadeInOverlay()
    {
        //notify user's visual feedback overlay
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        // Fades overlayView from fully transparent to opaque over 200 ms. No fill-after is set, so
        // the view returns to its normal alpha afterwards and each call replays a brief flash.
        anim.setDuration(200);
        overlayView.startAnimation(anim);
    }

    protected void openProductPage()
    {
        // The page opens in whichever app handles ACTION_VIEW for web links. startActivity throws
        // ActivityNotFoundException if no app does.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.belvomex.com/readers-accessories/data-readers/camera-based-socketcam"));
        startActivity(intent);
    }

    protected void openSurveyPage()
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.surveymonkey.com/r/socketcam"));
        startActivity(intent);
    }
}
