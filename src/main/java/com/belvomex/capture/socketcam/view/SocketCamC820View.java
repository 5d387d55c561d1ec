package com.belvomex.capture.socketcam.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belvomex.capture.socketcam.zxing.scanner.DecoratedBarcodeView;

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
}
