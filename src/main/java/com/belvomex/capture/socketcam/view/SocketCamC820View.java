package com.belvomex.capture.socketcam.view;

import android.content.Context;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import config.C820Config;

public class SocketCamC820View extends DecoratedBarcodeView
{

    public SocketCamC820View(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Layout attributes are accepted but none are read, so the view behaves like
     * DecoratedBarcodeView.
     */
    private void readAttributes(Context context, AttributeSet attrs)
    {// -- Do Nothing
    }

    /**
     * Decodes the symbologies of the C820 config; every C820 device handle decodes the same.
     */
    public void setupDecoderForDeviceHandle(int deviceHandle)
    {
        setDecoderFactory(new DefaultDecoderFactory(C820Config.load()));
    }
}
