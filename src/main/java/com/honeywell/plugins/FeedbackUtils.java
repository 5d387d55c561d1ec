/*
 * Static helpers for scan feedback: a beep from one shared media player, a crosshair aimer drawn
 * on a canvas, and a short vibration.
 */
package com.honeywell.plugins;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.os.Vibrator;

import barcode.ResourceUtils;

import logging.Logger2;

public abstract class FeedbackUtils {
	private static MediaPlayer beepPlayer = null;

	public static void playBeep(Context context) {		
		try{
			// The player is created once from the raw resource and reused for every later beep.
			if (beepPlayer == null) {
				beepPlayer = MediaPlayer.create(context, ResourceUtils.getIdentifier(context,"raw", "hsm_beep"));
				beepPlayer.setLooping(false);
			}
			// A beep that is still playing is paused and rewound, so the new one starts from the
			// beginning.
			if (beepPlayer.isPlaying()) {
				beepPlayer.pause();
				beepPlayer.seekTo(0);
			}
			beepPlayer.start();
		}catch(Exception e){
			Logger2.logException(e);
		}
	}

	public static void drawAimer(Canvas c, int x, int y, int r, Paint p) {
		// Two lines of length 2r cross at (x, y); with r = 72, each arm reaches 72 px from the
		// centre.
		c.drawLine(x - r, y, x + r, y, p);
		c.drawLine(x, y - r, x, y + r, p);
	}
	
	public static void vibrate(Context context) {
		Vibrator vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		assert vibrator != null;
		try {
			// One 200 ms pulse at the default strength; any failure is ignored.
			vibrator.vibrate(VibrationEffect.createOneShot(200,
					VibrationEffect.DEFAULT_AMPLITUDE));
		} catch (Exception e) {
		}
	}

}
