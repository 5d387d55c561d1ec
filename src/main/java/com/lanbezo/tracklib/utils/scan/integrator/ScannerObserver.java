/*
 * Pairs two independent Observable channels, input and output, that callers subscribe to and
 * publish through with emit.
 */
package com.lanbezo.tracklib.utils.scan.integrator;

import java.util.Observable;

public class ScannerObserver {
    private ScannerObservable input = new ScannerObservable();
    private ScannerObservable output = new ScannerObservable();

    public ScannerObservable getInput() {
        return input;
    }

    public ScannerObservable getOutput() {
        return output;
    }

    public class ScannerObservable extends Observable {
        public void emit(Object object) {
            // Observable only notifies observers after setChanged, so emit always sets the flag
            // before delivering the object.
            setChanged();
            notifyObservers(object);
        }
    }
}
