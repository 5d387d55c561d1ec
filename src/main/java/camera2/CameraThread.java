/*
 * Shares one background HandlerThread among users by counting opens. openAndPost raises the count
 * and queues a task, creating the thread when needed, and close lowers the count and stops the
 * thread at zero. All state changes happen under one lock, and posting while the count is zero
 * throws IllegalStateException.
 */
package camera2;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Utility class which handles a single thread with a Handler.
 */
public class CameraThread {

    private static CameraThread instance;
    private final Object lock = new Object();
    private HandlerThread thread;
    private Handler handler;
    private int openCount = 0;

    private CameraThread() {
    }

    public static CameraThread getInstance() {
        if (instance == null) {
            instance = new CameraThread();
        }
        return instance;
    }

    protected void openAndPost(Runnable command) {
        synchronized (lock) {
            // The count rises before posting, so ensureHandler sees it above zero and can create
            // the thread.
            openCount++;
            post(command);
        }

    }

    protected void close() {
        synchronized (lock) {
            openCount--;
            if (openCount == 0) {
                // HandlerThread.quit ends the looper without running tasks still queued, and the
                // next openAndPost starts a fresh thread.
                quitThread();
            }
        }
    }

    protected void post(Runnable command) {
        synchronized (lock) {
            ensureHandler();
            handler.post(command);
        }
    }

    private void ensureHandler() {
        synchronized (lock) {
            if (handler == null) {
                if (openCount > 0) {
                    this.thread = new HandlerThread("CameraThread");
                    thread.start();
                    this.handler = new Handler(this.thread.getLooper());
                } else {
                    throw new IllegalStateException("CameraThread is not open");
                }
            }
        }
    }

    private void quitThread() {
        synchronized (lock) {
            thread.quit();
            thread = null;
            handler = null;
        }
    }
}
