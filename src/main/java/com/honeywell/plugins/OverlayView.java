/*
 * Base plugin view that draws a crosshair aimer at its centre and a guidance message near its
 * bottom edge, sized from the view's current width and orientation. Drawing state lives in paints
 * and flags that subclasses and setters change; onDraw recomputes the layout on every pass and
 * invalidates itself so that drawing repeats. When colorAdaptive is set, each camera frame's
 * bottom strip picks white or black text for the message. Activation turns on the scanner torch if
 * autoTorch is set and deactivation turns it off, while flings near the right edge set or clear
 * swipedRight.
 */
package com.honeywell.plugins;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;

import barcode.ScanResult;
import barcode.ScannerManager;

import logging.Logger2;

public abstract class OverlayView extends PluginView implements GestureDetector.OnGestureListener {
	
	private Context context;
	private Paint borderPaint;
	private Paint aimerPaint;
	private Paint titlePaint;
	private Paint dimPaint;
	private int centerX;
	private int centerY;
	private int aimerRadius;
	protected boolean colorAdaptive;
	protected boolean showAimer;
	protected boolean aimerEnabled;
	protected boolean autoTorch;
	protected boolean debugOverlay;
	protected boolean swipedRight;
	protected String message;
	protected boolean hideAimer;
	protected boolean hideMessage;
	protected boolean cameraActive;
	private Paint messagePaint;
	/**
	 * Null until the first onActivate; onDeactivate checks for that.
	 */
	private ScannerManager decoder;
	
	public OverlayView(Context context) {
		super(context);
		try {
			this.context = context;            
			aimerPaint = new Paint();
			aimerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			aimerPaint.setColor(Color.argb(255, 238, 49, 36));
			aimerPaint.setStrokeWidth(2.0f);
			
			// dark border
			borderPaint = new Paint();
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setColor(Color.argb(185, 40,40,40));
			borderPaint.setStrokeWidth(6.0f);

			titlePaint = new Paint();
			titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
			titlePaint.setColor(Color.WHITE);
			titlePaint.setStrokeWidth(1.0f);
			titlePaint.setTextSize(45);
			titlePaint.setShadowLayer(2, 2, 2, Color.BLACK);

			messagePaint = new Paint();
			messagePaint.setStyle(Paint.Style.FILL);
			messagePaint.setColor(Color.WHITE);
			messagePaint.setStrokeWidth(2f);
			messagePaint.setTextSize(35);
			messagePaint.setShadowLayer(2, 2, 2, Color.BLACK);

			dimPaint = new Paint();
			dimPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			dimPaint.setColor(Color.GRAY);
			dimPaint.setAlpha(75);
			dimPaint.setShadowLayer(6.0f, -6.0f, 0.0f, Color.BLACK);
			
			// Defaults: the aimer is shown and enabled, the torch and colour adaptation are off,
			// and a guidance message is shown.
			showAimer = true;
			aimerEnabled = true;
			autoTorch = false;
			colorAdaptive = false;
			debugOverlay = false;
			swipedRight = false;
			message = "Place barcode completely inside viewfinder";
			hideAimer = false;
			hideMessage = false;
			
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}

	private void updateLayout(int width, int height) {
		try {
			int orientation = getResources().getConfiguration().orientation;
			
			// Integer division; for example, 1080 px wide in portrait gives aimerRadius 72,
			// message text min(43, 43) = 43 and title text 25, while 1920 px wide in landscape
			// gives radius 101, message text 43 (the cap) and title text 45.
			if (orientation == Configuration.ORIENTATION_PORTRAIT)
				aimerRadius = width / 15;
			else //landscape
				aimerRadius = width / 19;
			
			messagePaint.setTextSize(Math.min(width/25, 43));
			titlePaint.setTextSize(width / 42);
			centerX = width / 2;
			centerY = height / 2;
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}

	@Override
	protected void onResults(ScanResult[] results) {
		super.onResults(results);
	}

	@Override
	protected void onFrame(byte[] data, int width, int height) {
		try{
		  super.onFrame(data, width, height);
		  if (colorAdaptive) {
			  int stripSum = 0;
			  // Index where the bottom textSize rows begin, at width bytes per row; the loop sums
			  // from there to the end of data. For width 1280, height 720 and a text size of 43,
			  // start is 677 × 1280 = 866560.
			  int start = (int) ((height - messagePaint.getTextSize()) * width);
			  for (int i = start; i < data.length; i++)
				  stripSum +=  data[i];
			  // Java bytes are signed, -128 to 127, so 127 is added to the strip's average before
			  // comparing against the threshold.
			  float avg = (stripSum / (data.length - start)) + 127;
			  if (avg > 127.0f)
				  messagePaint.setColor(Color.WHITE);
			  else
				  messagePaint.setColor(Color.BLACK);
		  }
		}catch(Exception e){
			Logger2.logException(e);
		}
	}
	
	@Override
	protected void onActivate(){
		try{
			  super.onActivate();
			  decoder = ScannerManager.getInstance(context);
			  // In this class autoTorch is read only here, so a later change takes effect at the
			  // next activation.
			  if(autoTorch)
					decoder.setTorch(true);
		}catch(Exception e){
			Logger2.logException(e);
		}

	}

	@Override
	protected void onDeactivate(){
		try{
			  super.onDeactivate();
			  // The torch is switched off only when activation has fetched the scanner and it
			  // reports running.
			  if(decoder != null && decoder.isRunning())
					decoder.setTorch(false);
		}catch(Exception e){
			Logger2.logException(e);
		}

	}

	protected void beepIfEnabled() {
	    // The beep plays only while aimerEnabled is true, which the constructor sets.
	    if (isAimerEnabled())
	    	FeedbackUtils.playBeep(context);
	}
	
	public boolean isAimerEnabled() {
	    return aimerEnabled;
	}
	
	public boolean isCameraActive() {
	    return cameraActive;
	}
	
	protected void vibrateIfActive() {
	    // cameraActive starts false and this class never sets it, so vibration depends on a
	    // subclass setting it.
	    if (isCameraActive())
	    	FeedbackUtils.vibrate(context);
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try{
			// The layout is recomputed from the current size on every pass, not only in
			// onSizeChanged.
			updateLayout(getWidth(), getHeight());
			
			if (showAimer && !hideAimer)
				FeedbackUtils.drawAimer(canvas, centerX, centerY, aimerRadius, aimerPaint);
			if (message.length() > 0 && !hideMessage) {
				int txtWidth = (int) messagePaint.measureText(message);
				// The text is centred on centerX, with its baseline one text height above the
				// bottom edge.
				canvas.drawText(message, centerX - (txtWidth / 2), getHeight() - messagePaint.getTextSize(), messagePaint);
			}
		}catch(Exception e){
			Logger2.logException(e);
		}
		// Invalidating from onDraw schedules the next pass, so the overlay keeps redrawing and
		// shows colour changes made in onFrame.
		invalidate();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		try{
			float x1 = e1.getRawX(), x2 = e2.getRawX();
			// centerX * 2 is the view width (one less for odd widths), so the zone is the last 100
			// px: at width 1080, a rightward fling ending at x ≥ 980 clears swipedRight, and a
			// leftward fling starting there sets it.
			if (x1 < x2 && x2 >= (centerX*2) - 100)
				swipedRight = false;
			else if (x1 > x2 && x1 >= (centerX*2) - 100)
				swipedRight = true;
		}catch(Exception e){
			Logger2.logException(e);
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
    protected void onSizeChanged (int w,int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateLayout(w,h);  
    }
	
	public void setAccentColor(int color) {
	}

	public void setAimerColor(int color) {
		aimerPaint.setColor(color);
	}
	
	public void setHideAimer(boolean val) {
		hideAimer = val;
	}
	
	public void setText(String text) {
		this.message = text;
	}
	
	public void setTextColor(int color) {
		messagePaint.setColor(color);
	}
}
