/*
 * Runs a Camera2 preview into a TextureView and feeds each preview frame to a barcode decoder.
 * start brings up a background HandlerThread, then opens a front or back camera once the view's
 * surface exists. The device callbacks build a capture session whose repeating request targets
 * both the screen and a YUV ImageReader. Each YUV frame has its row padding removed, is
 * centre-cropped to an area derived from the view's scale transform, and is handed to a small
 * thread pool that decodes it and passes results to plugins or a result handler. A one-permit
 * semaphore keeps opening and closing the device from overlapping.
 */
package camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import barcode.ImageFrame;
import barcode.RequestConfigurator;
import barcode.ScanResult;

import com.honeywell.barcode.DecodeManager;
import com.honeywell.plugins.PluginManager;

import results.ResultHandler;
import logging.Logger2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.Semaphore;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Camera2Manager {

    /**
     * Created lazily by getInstance. It keeps the Context from the first call, and later calls
     * with another Context return the same object.
     */
    private static Camera2Manager instance;

    /**
     * Decode pool with three core threads and up to five threads in all; idle extra threads end
     * after 60 seconds. A SynchronousQueue holds no tasks, so a frame that arrives while all five
     * threads are busy goes to DiscardRejectHandler and is dropped rather than queued.
     */
    private ThreadPoolExecutor executor;

    private Context context;

    private TextureView textureView;

    private String cameraId;
    /**
     * Degrees from SENSOR_ORIENTATION of the camera last chosen by setUpCameraOutputs.
     * configureTransform, getAdjustedSize and decodeRotatedFrame each compare it with the display
     * rotation.
     */
    private int sensorOrientation;

    private CaptureRequest.Builder previewRequestBuilder;
    private CaptureRequest.Builder stillRequestBuilder;

    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;

    private Handler backgroundHandler;
    private HandlerThread backgroundThread;

    private CameraManager cameraManager;

    /**
     * previewSize is the SurfaceTexture size closest to the rotated view and sets the aspect ratio
     * that chooseOutputSize matches. captureSize is the largest YUV size by SizeComparator, and
     * the JPEG reader also uses it.
     */
    private static Size previewSize;
    private static Size captureSize;

    private int requestTemplate;

    /**
     * Scale-only copy of the preview transform, without the rotation. getAdjustedSize maps the
     * view rectangle through it to measure how far the preview overflows the view. It stays null
     * until configureTransform gets past its early return.
     */
    private static Matrix transformMatrix;
    /**
     * Last view size given to setUpCameraOutputs; getAdjustedSize reads it again for every frame.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Size of both the YUV preview reader and the TextureView buffer, so the screen and the
     * decoder get frames of one size. It is null until a camera has been set up.
     */
    private Size outputSize;


    private int cropHeight;
    private int cropWidth;

    private double zoomLevel = 1.0;

    public boolean useFrontCamera = false;

    /**
     * Torch state, applied to every preview request that createPreviewSession builds and
     * re-applied live by setFlash.
     */
    private Boolean flashOn = false;
    /**
     * Updated from the AF state in preview results; it stays null until a result carries
     * CONTROL_AF_STATE.
     */
    private Boolean afFocused;

    private ImageFrame previewFrame = new ImageFrame();
    private ImageFrame captureFrame = new ImageFrame();


    /**
     * When true, the YUV reader uses captureSize instead of a size matched to the preview's aspect
     * ratio.
     */
    private boolean preferMaxSize = false;
    /**
     * Starts true. The first failed session configuration clears it and retries without the
     * still-capture surface, and it stays false for every later session.
     */
    private boolean includeCaptureSurface = true;

    /**
     * Filled once by enumerateCameras from LENS_FACING. A camera facing neither way is in neither
     * set.
     */
    private Set<String> frontCameraIds = new HashSet<>();
    private Set<String> backCameraIds = new HashSet<>();

    /**
     * If either flag is set when the device reports closed, onClosed starts the camera again. A
     * configured session or a failed configuration clears both.
     */
    private boolean pendingOpen = false;
    private boolean pendingReopen  = false;
    /**
     * Set in onOpened and cleared in onClosed. closeCamera returns at once while it is false.
     */
    private boolean cameraOpened  = false;

    private ImageReader previewReader; // Used for preview
    private ImageReader captureReader; // Used for still capture

    /**
     * One permit guards device open and close. openCamera takes it with a timeout and the device
     * callbacks give it back, while closeCamera holds it for the whole teardown, so a close waits
     * for an open that is still in flight.
     */
    private Semaphore cameraLock = new Semaphore(1);

    public RequestConfigurator requestConfigurator;

    /**
     * Only matters while DecodeManager has freeze enabled. It then decides whether preview frames
     * are dropped, or whether capture stops after one frame; see previewImageListener.
     */
    private boolean continuousDecode = false;


    private final TextureView.SurfaceTextureListener

            surfaceTextureListener = new TextureView.SurfaceTextureListener() {

        @Override

        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {

            // Reached when start found the surface not yet available. It opens with the
            // useFrontCamera field, not the argument that start was given.
            openCamera(width, height, useFrontCamera);

        }

        @Override

        public void onSurfaceTextureUpdated(SurfaceTexture texture) {

        }

        @Override

        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {

            // Only the transform is refreshed; output sizes and readers keep their values from the
            // last setUpCameraOutputs.
            configureTransform(width, height);

        }

        @Override

        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {

            // cameraDevice is cleared here because closeCamera closes the device without nulling
            // the field.
            if (cameraDevice != null) {

                closeCamera();

                cameraDevice = null;

            }

            return false;

        }

    };




    private final CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {

        @Override

        public void onOpened(@NonNull CameraDevice device) {

            // The permit taken in openCamera is given back only now, once the open attempt has an
            // outcome. onDisconnected and onError release it too.
            cameraLock.release();
            cameraOpened = true;
            cameraDevice = device;

            // Runs on the background thread. The session relies on the readers and outputSize that
            // openCamera set up before the device was opened.
            createPreviewSession(requestTemplate, textureView);

        }

        @Override

        public void onDisconnected(@NonNull CameraDevice device) {
            Logger2.info("Camera device disconnected");
            cameraLock.release();
            // Nulling cameraDevice after the close makes a late onConfigured discard its session.
            device.close();

            cameraDevice = null;

        }

        @Override

        public void onError(@NonNull CameraDevice device, int error) {

            String errorMessage = "";
            cameraLock.release();
            // Error codes not listed below still release the permit but produce no log line.
            switch (error) {

                case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:

                    errorMessage = "Camera device is in use already.";

                    Logger2.error(errorMessage);

                    break;

                case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:

                    errorMessage = "Camera device could not be opened because" + " there are too many other open camera devices.";

                    Logger2.error(errorMessage);

                    break;

                case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:

                    errorMessage = "Camera device could not be opened due to a device policy.";

                    Logger2.error(errorMessage);

                    break;

                case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:

                    errorMessage = "Camera device has encountered a fatal error.";

                    Logger2.error(errorMessage);

                    break;

                case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:

                    errorMessage = "Camera service has encountered a fatal error.";

                    Logger2.error(errorMessage);

                    break;

            }

            // Only re-issues the repeating request on the existing session; the device is not
            // reopened here.
            if (captureSession != null) restartPreview();

        }

        @Override
        public void onClosed(@NonNull CameraDevice device) {

            cameraOpened = false;

            if (pendingOpen || pendingReopen) {
                // start can wait up to 2.5 seconds for the lock in openCamera, and that lock is
                // freed by callbacks delivered on the background thread. The restart is therefore
                // posted to the main looper instead of running on the callback thread.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        start(requestTemplate, textureView, useFrontCamera);
                    }
                });

            }

            super.onClosed(device);
        }

    };

    private Camera2Manager(Context context) {
        Logger2.trace();

        this.context = context;
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        executor = new ThreadPoolExecutor(3, 5, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        executor.setRejectedExecutionHandler(new DiscardRejectHandler());
        // Runs only once, so a camera that appears later is not in the front or back sets.
        enumerateCameras();
    }

    /**
     * Silently drops decode tasks that the pool rejects; see the executor field.
     */
    static class DiscardRejectHandler implements RejectedExecutionHandler {

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // don't handle the rejections
        }
    }

    public static Camera2Manager getInstance(Context context) {

        if (instance == null) {
            instance = new Camera2Manager(context);
        }
        return instance;
    }


    /**
     * Starts a background thread and its {@link Handler}.
     */

    private void startBackgroundThread() {

        try {
            // The Looper exists only after start(), so the Handler has to be created after it.
            backgroundThread = new HandlerThread("Camera_2_Manager");

            backgroundThread.start();

            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        catch (Exception ex) {
            Logger2.error(ex.getMessage());
        }
    }


    /**
     * Stops the background thread and its {@link Handler}.
     */

    private void stopBackgroundThread() {

        if (backgroundThread == null) return;

        // quitSafely lets messages that are already due run and then ends the loop. join waits for
        // that before both fields are cleared, so a later start creates a fresh thread.
        backgroundThread.quitSafely();

        try {
            if (backgroundThread == null) return;
            backgroundThread.join();

            backgroundThread = null;

            backgroundHandler = null;

        } catch (InterruptedException e) {
            Logger2.error(e.getMessage());
        }  catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Fits the camera buffer into the view. It picks scale factors that stretch one axis so the
     * buffer's aspect ratio fills the view around its centre, then undoes the display rotation.
     * Without textureView or outputSize it returns before transformMatrix is set.
     */
    private void configureTransform(int viewWidth, int viewHeight) {
        if (null == textureView || null == outputSize || null == context) {
            return;
        }
        RectF viewRect = new RectF(0f, 0f, viewWidth, viewHeight);
        int outputWidth = outputSize.getWidth();
        int outputHeight = outputSize.getHeight();
        // Example: a sensor at 90 gives 270. On a display at 0, (270 - 0) % 180 is 90, so the
        // sides are swapped and a 1280x720 buffer counts as 720x1280.
        int screenRotation = (360 - sensorOrientation) % 360;
        int displayRotation = getDisplayRotation();

        float rotatedSurfaceWidth, rotatedSurfaceHeight;
        if ((screenRotation - displayRotation) % 180 == 0) {
            rotatedSurfaceWidth = outputWidth;
            rotatedSurfaceHeight = outputHeight;
        } else {
            rotatedSurfaceWidth = outputHeight;
            rotatedSurfaceHeight = outputWidth;
        }

        float viewAspectRatio = viewRect.width() / viewRect.height();
        float surfaceAspectRatio = rotatedSurfaceWidth / rotatedSurfaceHeight;

        Matrix matrix = new Matrix();
        transformMatrix = new Matrix();

        PointF scaleFactors;
        // Example: a 1080x1920 view with that 720x1280 surface has both ratios at 0.5625. The else
        // branch gives y = (1080/1920) * (1280/720) = 1.0, an identity scale. A view narrower than
        // the surface instead gets its x stretched.
        if (viewAspectRatio < surfaceAspectRatio) {
            scaleFactors = new PointF(
                    (viewRect.height() / viewRect.width()) * (outputHeight / (float) outputWidth),
                    1
            );
        } else {
            scaleFactors = new PointF(
                    1,
                    (viewRect.width() / viewRect.height()) * (outputWidth / (float) outputHeight)
            );
        }

        // Only on 90 or 270 displays; both factors grow by the same amount, and the rotation
        // itself is applied after the scale.
        if (displayRotation % 180 != 0) {
            // Compensate both scale factors for the rotated display
            float rotationScale = viewAspectRatio < surfaceAspectRatio
                    ? surfaceAspectRatio
                    : rotatedSurfaceHeight / rotatedSurfaceWidth;
            scaleFactors.x *= rotationScale;
            scaleFactors.y *= rotationScale;
        }

        matrix.setScale(scaleFactors.x, scaleFactors.y, viewRect.centerX(), viewRect.centerY());
        // transformMatrix gets only the scale, before the rotation is added to matrix, so
        // getAdjustedSize measures overflow in unrotated view coordinates.
        transformMatrix.setScale(scaleFactors.x, scaleFactors.y, viewRect.centerX(), viewRect.centerY());

        if (displayRotation != 0) {
            matrix.postRotate(-displayRotation, viewRect.centerX(), viewRect.centerY());
        }

        textureView.setTransform(matrix);
    }




    /**
     * Returns the centre crop to cut from an outputWidth x outputHeight frame. The view rectangle
     * is scaled by transformMatrix, and the amount it grows beyond the view is subtracted from the
     * frame sides, with the two deltas paired to frame axes by sensor and display rotation. It
     * needs configureTransform to have set transformMatrix first.
     */
    private Size getAdjustedSize(int outputWidth, int outputHeight) {
        int displayRotation = getDisplayRotation();
        int expectedHeight = viewHeight;
        int expectedWidth = viewWidth;

        RectF adjustedRect = new RectF(0, 0, expectedWidth, expectedHeight);
        getTransformMatrix().mapRect(adjustedRect);

        int adjustedWidth, adjustedHeight;
        if (displayRotation == 0 || displayRotation == 180) {
            adjustedWidth = (int) adjustedRect.width();
            adjustedHeight = (int) adjustedRect.height();
        } else {
            adjustedWidth = (int) adjustedRect.height();
            adjustedHeight = (int) adjustedRect.width();
        }

        int deltaWidth = Math.abs(adjustedWidth - expectedWidth);
        int deltaHeight = Math.abs(adjustedHeight - expectedHeight);

        int finalWidth = expectedWidth;
        int finalHeight = expectedHeight;

        // Example: display 0, sensor 90, a 1080x1920 view and a scale of (1, 1.2). The mapped rect
        // is 1080x2304, so deltaWidth is 0 and deltaHeight is 384. A 1280x720 frame then gives
        // 1280 - 384 = 896 by 720.
        switch (displayRotation) {
            case 90:
            case 270:
                if (sensorOrientation == 90 || sensorOrientation == 270) {
                    finalWidth = Math.abs(outputWidth - deltaWidth);
                    finalHeight = Math.abs(outputHeight - deltaHeight);
                } else {
                    finalWidth = Math.abs(outputWidth - deltaHeight);
                    finalHeight = Math.abs(outputHeight - deltaWidth);
                }
                break;
            // With display 0 or 180 and a sensor at 0 or 180, the inner test fails and the result
            // stays the view size itself, not a size taken from the frame.
            case 0:
            case 180:
                if (sensorOrientation == 90 || sensorOrientation == 270) {
                    finalWidth = Math.abs(outputWidth - deltaHeight);
                    finalHeight = Math.abs(outputHeight - deltaWidth);
                }
                break;
            default:
                Logger2.error("Display rotation is invalid: " + displayRotation);
        }

        return new Size(finalWidth, finalHeight);
    }
    public static Matrix getTransformMatrix() {
        return transformMatrix;
    }


    public Boolean isCameraOpened(){
        return cameraOpened;
    }

    /**
     * Sets up the image readers and output sizes for the first usable camera in {@code cameraIds}.
     *
     * @param viewWidth  The width of {@link TextureView}
     * @param viewHeight The Height of {@link TextureView}
     */

    private void setUpCameraOutputs(int viewWidth, int viewHeight, Set<String> cameraIds) {
        try {

            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;

            // HashSet iteration order is not specified, so with several cameras facing one way the
            // one picked is not fixed. The loop stops at the first camera that has a stream
            // configuration map.
            for (String id : cameraIds) {

                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);

                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

                if (map == null) continue;

                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

                int displayRotation = windowManager.getDefaultDisplay().getRotation();

                // A null SENSOR_ORIENTATION fails on unboxing and lands in the
                // NullPointerException catch, leaving cameraId at its previous value.
                sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

                boolean swappedDimensions = false;

                // Decides whether the view's sides must be swapped before comparing them with
                // sensor sizes. For example, a display at 0 with a 90-degree sensor turns a
                // 1080x1920 view into 1920x1080.
                switch (displayRotation) {

                    case Surface.ROTATION_0:

                    case Surface.ROTATION_180:

                        if (sensorOrientation == 90 || sensorOrientation == 270) {

                            swappedDimensions = true;

                        }

                        break;

                    case Surface.ROTATION_90:

                    case Surface.ROTATION_270:

                        if (sensorOrientation == 0 || sensorOrientation == 180) {

                            swappedDimensions = true;

                        }

                        break;

                    default:

                        Logger2.error("Display rotation is invalid: " + displayRotation);

                }

                int rotatedPreviewWidth = viewWidth;

                int rotatedPreviewHeight = viewHeight;

                if (swappedDimensions) {

                    rotatedPreviewWidth = viewHeight;

                    rotatedPreviewHeight = viewWidth;

                }

                // For still image captures, we use the largest available size.
                captureSize = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.YUV_420_888)), new SizeComparator());

                // The SurfaceTexture size at least as large as the rotated view whose aspect ratio
                // is nearest to it; see chooseClosestSize.
                previewSize = chooseClosestSize(map.getOutputSizes(SurfaceTexture.class), rotatedPreviewWidth, rotatedPreviewHeight, captureSize);

                if (preferMaxSize) {
                    outputSize = captureSize;
                } else {
                    // Matches previewSize's aspect ratio, so decoded frames have the same
                    // proportions as the on-screen preview.
                    outputSize = chooseOutputSize(map.getOutputSizes(ImageFormat.YUV_420_888), previewSize);
                }
                // Two buffers: with acquireLatestImage in the listener, one image can be held
                // while the next arrives, and any backlog is discarded.
                previewReader = ImageReader.newInstance(outputSize.getWidth(), outputSize.getHeight(), ImageFormat.YUV_420_888, 2);

                // Both listeners run on backgroundHandler, so start must have started the thread
                // first.
                previewReader.setOnImageAvailableListener(previewImageListener, backgroundHandler);

                // A single JPEG buffer of captureSize, the target of the still-capture request.
                captureReader = ImageReader.newInstance(captureSize.getWidth(), captureSize.getHeight(), ImageFormat.JPEG, 1);

                captureReader.setOnImageAvailableListener(captureImageListener, backgroundHandler);

                // cameraId changes only when a camera with a stream map is found.
                this.cameraId = id;

                break;

            }

        }
        catch (CameraAccessException e) {

            e.printStackTrace();

        }
        catch (NullPointerException ex) {

            Logger2.logException(ex);
        }
    }

    private ImageReader.OnImageAvailableListener previewImageListener = new ImageReader.OnImageAvailableListener() {

        @Override

        public void onImageAvailable(final ImageReader reader) {
            Image image = null;
            try {
                // acquireLatestImage returns the newest frame and closes older queued ones, so
                // slow processing skips frames instead of piling them up.
                image = reader.acquireLatestImage();

                if (image == null) return;

                // Freeze with continuousDecode but outside continuous mode drops each frame before
                // any copying. The image is still closed so its buffer goes back to the reader.
                if (DecodeManager.getInstance(context).isFreezeEnabled() && continuousDecode && !DecodeManager.getInstance(context).isContinuousMode()) {
                    image.close();
                    return;
                }

                int w = image.getWidth(), h = image.getHeight();

                int rowStride = image.getPlanes()[0].getRowStride();

                byte[] data = ImageBytes.toByteArray(image);

                byte[] cropped = new byte[w * h];

                // Example: with w 1280 and rowStride 1344, row 2 is copied from offset 2688 to
                // offset 2560. The padding is left out, so the buffer becomes a tight w*h grid.
                if (w != rowStride) {

                    for (int row = 0; row < h; row++) {

                        if (w > 0) {

                            System.arraycopy(data, row * rowStride, cropped, row * w, w);

                        }

                    }

                }
                else {

                    // Stride equals width, so data is used as it is, without a copy.
                    cropped = data;

                }

                // cropFrame also stores the crop's actual size in cropWidth and cropHeight, which
                // are copied here for the decode task, since a newer frame may change them first.
                Size adjustedSize = getAdjustedSize(w, h);

                // cropFrame always returns a new array, so the decode task keeps its own pixels
                // after image.close below.
                cropped = cropFrame(cropped, w, h, adjustedSize.getWidth(), adjustedSize.getHeight());

                final byte[] finalCropped = cropped;
                final int finalWidth = cropWidth, finalHeight = cropHeight;

                // Dropped without notice when the pool is saturated; see executor.
                executor.execute(new Runnable() {

                    @Override

                    public void run() {

                        // Tracking mode takes the rotating path, with the bound correction set to
                        // 1 only around that call, and hands results to ResultHandler. Otherwise
                        // the frame decodes as captured and results go to PluginManager.
                        if (DecodeManager.getInstance(context).isTracking()) {

                            DecodeManager.getInstance(context).SetBoundCorrection(1);

                            decodeRotatedFrame(finalCropped, finalWidth, finalHeight, finalWidth);

                            DecodeManager.getInstance(context).SetBoundCorrection(0);

                        }

                        else {

                            decodeFrame(finalCropped, finalWidth, finalHeight, finalWidth);

                        }

                    }

                });

                image.close();

                // With freeze in continuous mode, capture stops after one frame has been queued;
                // startPreview or restartPreview has to resume it.
                if (DecodeManager.getInstance(context).isFreezeEnabled() && continuousDecode && DecodeManager.getInstance(context).isContinuousMode()) {
                    stopCaptures();
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                // Closing here keeps a failed frame from holding one of the reader's two buffers.
                if (image != null) image.close();
            }

        }

    };




    /**
     * Cuts a centred cropW x cropH window from a w x h buffer of one byte per pixel, clamped to
     * the frame, and stores the size actually cut in cropWidth and cropHeight. Example: a 1280x720
     * frame with an 896x720 crop starts at x 192, y 0 and copies 720 rows of 896 bytes. A crop
     * wider than the frame gets x 0 and cropWidth w.
     */
    public byte[] cropFrame(byte[] data, int w, int h, int cropW, int cropH) {

        int x = Math.max(((w - cropW) / 2), 0);

        int y = Math.max(((h - cropH) / 2), 0);

        cropWidth = Math.min(cropW, w - x);

        cropHeight = Math.min(cropH, h - y);

        byte[] cropped = new byte[cropWidth * cropHeight];

        for (int row = 0; row < cropHeight; row++) {

            // Each source row starts y*w + x bytes in; y moves down one row per copy.
            System.arraycopy(data, y * w + x, cropped, row * cropWidth, cropWidth);

            y++;

        }

        return cropped;

    }


    private ImageReader.OnImageAvailableListener captureImageListener = new ImageReader.OnImageAvailableListener() {

        @Override

        public void onImageAvailable(ImageReader reader) {

            // The single-buffer reader needs this image closed before it can deliver another
            // still.
            Image image = captureReader.acquireLatestImage();

            ByteBuffer buffer = image.getPlanes()[0].getBuffer();

            byte[] bytes = new byte[buffer.capacity()];

            buffer.get(bytes);

            image.close();

        }

    };

    /**
     * Front cameras are used when asked for or when there is no back camera. If that leads to an
     * empty front set, nothing is set up and useFrontCamera and cameraId keep their old values.
     * Otherwise useFrontCamera records the side actually chosen.
     */
    private void selectCamera(int viewWidth, int viewHeight, boolean useFrontCamera) {
        try {
            if (useFrontCamera || backCameraIds.isEmpty()) {
                if (!frontCameraIds.isEmpty()) {
                    setUpCameraOutputs(viewWidth, viewHeight, frontCameraIds);
                    this.useFrontCamera = true;
                }
            } else {
                setUpCameraOutputs(viewWidth, viewHeight, backCameraIds);
                this.useFrontCamera = false;
            }
        }
        catch (NullPointerException ex) {
            Logger2.logException(ex);
        }
    }

    private void enumerateCameras() {
        try {

            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer direction = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (direction != null && direction == CameraMetadata.LENS_FACING_FRONT) {
                    frontCameraIds.add(id);
                }
                else if (direction == CameraMetadata.LENS_FACING_BACK) {
                    backCameraIds.add(id);
                }
            }
        }
        catch (CameraAccessException ex) {
            Logger2.logException(ex);
        }
    }
    /**
     * @param requestTemplate capture request template used for the preview
     */

    public void start(int requestTemplate, TextureView textureView, boolean useFrontCamera) {

        // Kept so onClosed restarts and createPreviewSession reuse the same template.
        this.requestTemplate = requestTemplate;

        this.textureView = textureView;

        // This must come before openCamera. The image readers and the camera callbacks are bound
        // to backgroundHandler, and a null handler would deliver them on the calling thread's
        // looper. A thread left running by a start whose camera never opened is reused.
        if (backgroundThread == null) startBackgroundThread();

        // Open the camera now if the surface is ready, otherwise wait for the SurfaceTextureListener.

        if (textureView.isAvailable()) {

            openCamera(textureView.getWidth(), textureView.getHeight(), useFrontCamera);

        }

        else {

            textureView.setSurfaceTextureListener(surfaceTextureListener);

        }

    }

    public void setRequestConfigurator(RequestConfigurator requestConfigurator) {
        this.requestConfigurator = requestConfigurator;
    }

    /**
     * Without CAMERA permission it only closes any open camera. Otherwise the order matters:
     * selectCamera builds the readers and outputSize that configureTransform and
     * createPreviewSession need, and only then is the device opened.
     */
    private void openCamera(int viewWidth, int viewHeight, boolean useFrontCamera) {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            closeCamera();

            return;

        }
        selectCamera(viewWidth, viewHeight, useFrontCamera);
        configureTransform(viewWidth, viewHeight);
        try {
            // Waits up to 2.5 seconds for an earlier open or close to finish. On timeout it throws
            // a RuntimeException that is not caught here and reaches the caller.
            if (!cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }
            // Callbacks arrive on backgroundHandler. The permit stays taken until onOpened,
            // onDisconnected or onError runs.
            cameraManager.openCamera(cameraId, cameraStateCallback, backgroundHandler);
        }

        catch (InterruptedException | CameraAccessException ex) {
            ex.printStackTrace();
        }

    }
    /**
     * Creates a new preview session using the {@link Surface} from TextureView.
     */

    private void createPreviewSession(int requestTemplate, TextureView textureView) {

        SurfaceTexture texture = textureView.getSurfaceTexture();

        assert  texture != null;

        // Sizes the screen buffer to outputSize, so the TextureView shows frames of the size the
        // decoder receives, which configureTransform's scale assumes.
        texture.setDefaultBufferSize(outputSize.getWidth(), outputSize.getHeight());

        Surface surface = new Surface(texture);

        try {
            previewRequestBuilder = cameraDevice.createCaptureRequest(requestTemplate);
            // Both surfaces are targets, so each preview frame reaches the screen and
            // previewImageListener.
            previewRequestBuilder.addTarget(surface);
            previewRequestBuilder.addTarget(previewReader.getSurface());
            previewRequestBuilder.set(CaptureRequest.FLASH_MODE, flashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);

            // The crop region is set only for a zoom other than 1.0; otherwise the template's
            // default applies.
            if (zoomLevel != 1.0) {
                previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, getZoomCropRegion(zoomLevel));
            }
            // The still builder targets captureReader even when the session was built without that
            // surface.
            stillRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            stillRequestBuilder.addTarget(captureReader.getSurface());
            createCaptureSession(surface);
        }
        catch (CameraAccessException ex) {
            Logger2.error(ex.getMessage());
        }
        catch (IllegalStateException ex) {
            Logger2.info("IllegalStateException in configureCaptureSession()");
        }
    }

    private void createCaptureSession(Surface surface) {

        try {
            // The surfaces passed here have to cover every target a later request uses, which is
            // why dropping the capture surface matters to the still builder.
            List<Surface> surfaces = includeCaptureSurface ? Arrays.asList(surface, previewReader.getSurface(), captureReader.getSurface()) : Arrays.asList(surface, previewReader.getSurface());
            cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {

                @Override

                public void onConfigured(@NonNull CameraCaptureSession session) {
                    Logger2.info("Camera capture session configured");

                    // The device may have closed or disconnected while the session was
                    // configuring; the session is then not kept.
                    if (cameraDevice == null) return;

                    captureSession = session;

                    // requestConfigurator edits previewRequestBuilder before startPreview builds the
                    // first repeating request, so its settings apply from the first frame.
                    if (requestConfigurator != null && previewRequestBuilder != null) requestConfigurator.configure(previewRequestBuilder);
                    startPreview();
                    if (pendingOpen) {
                        pendingOpen = false;
                    }
                    if(pendingReopen)
                        pendingReopen = false;

                }

                @Override

                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    Logger2.error("Could not configure capture session.");
                    if (pendingOpen) {
                        pendingOpen = false;
                    }
                    if (pendingReopen) {
                        pendingReopen = false;
                    }
                    // Retries only once: after the flag is cleared, a second failure ends here and
                    // leaves no session.
                    if (includeCaptureSurface) {
                        includeCaptureSurface = false;
                        createCaptureSession(surface);
                    }
                }


            }, backgroundHandler);


        }

        catch (CameraAccessException ex) {
            Logger2.error(ex.getMessage());
        }
        catch (IllegalStateException ex) {
            Logger2.info("IllegalStateException in createCaptureSession()");
        }
    }

    /**
     * Turns a zoom factor into a centred crop of the sensor's active array, in coordinates
     * starting at 0, with the factor clamped to SCALER_AVAILABLE_MAX_DIGITAL_ZOOM. Example: a
     * 4000x3000 array at zoom 2 gives halves of 1000 and 750 and the rectangle 1000,750 to
     * 3000,2250.
     */
    private Rect getZoomCropRegion(double zoomLevel) throws CameraAccessException {
        CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
        double maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (zoomLevel > maxZoom) zoomLevel = maxZoom;
        Rect activeArray = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        int w = activeArray.width();
        int h = activeArray.height();

        int halfWidth = (int) (w * 0.5f / zoomLevel);
        int halfHeight = (int) (h * 0.5f / zoomLevel);

        int left = (w / 2) - halfWidth;
        int top = (h / 2) - halfHeight;
        int right = (w / 2) + halfWidth;
        int bottom = (h / 2) + halfHeight;
        return new Rect(left, top, right, bottom);
    }

    /**
     * The flag is stored even without a session and used by the next createPreviewSession. With a
     * session, the repeating request is replaced by one with no capture callback, so afFocused
     * stops changing until startPreview runs again.
     */
    public void setFlash(boolean flashOn) {
        Logger2.trace();

        this.flashOn = flashOn;
        try
        {
            if (captureSession != null) {
                previewRequestBuilder.set(CaptureRequest.FLASH_MODE, flashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
                captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, backgroundHandler);
            }
        }
        catch (Exception ex) {
            Logger2.logException(ex);
        }
    }


    public boolean isFlashOn() {
        Logger2.trace();

        return flashOn;
    }

    /**
     * Converts the display's Surface rotation constant to degrees, with ROTATION_0 and any other
     * value giving 0. It reads textureView's display, so the view has to be attached.
     */
    int getDisplayRotation() {
        switch (textureView.getDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private void setPreviewFrame(byte[] data, int width, int height, int rowStride) {
        previewFrame.data = data;
        previewFrame.width = width;
        previewFrame.height = height;
        previewFrame.rowStride = rowStride;
    }


    private void setCaptureFrame(byte[] data, int width, int height, int rowStride) {
        captureFrame.data = data;
        captureFrame.width = width;
        captureFrame.height = height;
        captureFrame.rowStride = rowStride;
    }


    /**
     * Synchronized on the instance together with decodeRotatedFrame, so pool threads decode one
     * frame at a time. Threads waiting for the lock still count as busy, which feeds the
     * executor's drop rule. A frame with results is kept as captureFrame before dispatch; an empty
     * result only refreshes plugins.
     */
    private synchronized void decodeFrame(byte[] data, int width, int height, int rowStride) {
        try {
            setPreviewFrame(data, width, height, rowStride);
            ScanResult[] results = DecodeManager.getInstance(context).decodeBarcodes(data, width, height, rowStride);
            if (results.length > 0) {
                setCaptureFrame(data, width, height, rowStride);
                PluginManager.dispatchResults(results);
            }
            else {
                PluginManager.refreshPlugins();
            }
        }
        catch (Exception ex) {
            Logger2.logException(ex);
        }
    }

    /**
     * Turns the cropped frame upright for the display before decoding. The output sides swap when
     * sensor and display are a quarter turn apart; for example, an 896x720 frame from a 90-degree
     * sensor on a 0-degree display decodes as 720x896.
     */
    private synchronized void decodeRotatedFrame(byte[] data, int width, int height, int rowStride) {
        try {
            int displayRotation = getDisplayRotation();
            int rotatedWidth;
            int rotatedHeight;

            switch (displayRotation) {
                case 0:
                case 180:
                    if (sensorOrientation == 90 || sensorOrientation == 270) {
                        rotatedWidth = height;
                        rotatedHeight = width;
                    } else {
                        rotatedWidth = width;
                        rotatedHeight = height;
                    }
                    break;
                case 90:
                case 270:
                    if (sensorOrientation == 0 || sensorOrientation == 180) {
                        rotatedWidth = height;
                        rotatedHeight = width;
                    } else {
                        rotatedWidth = width;
                        rotatedHeight = height;
                    }
                    break;
                default:
                    Logger2.error("Display rotation is invalid: " + displayRotation);
                    rotatedWidth = width;
                    rotatedHeight = height;
            }

            // Each output row reads one input column from bottom to top, so the new row length is
            // height.
            if (sensorOrientation == 90 && displayRotation == 0) {
                // Rotate the frame by 90 degrees clockwise
                byte[] rotated = new byte[width * height];
                int index = 0;
                for (int x = 0; x < width; x++) {
                    for (int y = height - 1; y >= 0; y--) {
                        rotated[index] = data[y * width + x];
                        index++;
                    }
                }
                data = rotated;
            } else if (sensorOrientation == 270 && displayRotation == 0) {
                // Rotate the frame by 90 degrees counter-clockwise
                byte[] rotated = new byte[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        rotated[(width - 1 - x) * height + y] = data[y * width + x];
                    }
                }
                data = rotated;
            } else if ((sensorOrientation == 90 && displayRotation == 270) || (sensorOrientation == 270 && displayRotation == 90)) {
                // Rotate the frame by 180 degrees
                int size = width * height;
                byte[] rotated = new byte[size];
                int index = 0;
                // Index i of the input goes to index size - 1 - i, which turns the frame half a
                // turn.
                for (int i = size - 1; i >= 0; i--) {
                    rotated[index] = data[i];
                    index++;
                }
                data = rotated;
            } else if ((sensorOrientation != 90 || displayRotation != 90) && (sensorOrientation != 270 || displayRotation != 270)) {
                // Unsupported orientation combination: nothing to decode
                data = null;
            }

            // The preview frame is recorded even when data is null; no decode happens then and
            // plugins are only refreshed.
            setPreviewFrame(data, rotatedWidth, rotatedHeight, rotatedWidth);
            if (data != null) {
                ScanResult[] results = DecodeManager.getInstance(context).decodeBarcodes(data, rotatedWidth, rotatedHeight, rotatedWidth);
                if (results.length > 0) {
                    setCaptureFrame(data, rotatedWidth, rotatedHeight, rotatedWidth);
                    ResultHandler.handleResults(results, data, rotatedWidth, rotatedHeight);
                    return;
                }
            }
            PluginManager.refreshPlugins();
        }
        catch (Exception ex) {
            Logger2.logException(ex);
        }
    }

    /**
     * Keeps sizes whose height equals width * h / w in integer arithmetic and whose area is at
     * most 5,000,000 pixels, then returns the largest by SizeComparator, or choices[0] if none
     * match. Example: for a 1920x1080 preview, 1280x720 passes since 1280*1080/1920 = 720, while
     * 3840x2160 has the right ratio but 8,294,400 pixels.
     */
    private Size chooseOutputSize(Size[] choices, Size maxSize)
    {
        // Collect the supported resolutions with the same aspect ratio, up to 5 megapixels
        List<Size> bigEnough = new ArrayList<>();

        int w = maxSize.getWidth();
        int h = maxSize.getHeight();
        for (Size option: choices)
        {
            if (option.getHeight() ==  option.getWidth() * h / w
            && option.getHeight() * option.getWidth() <= 5000000)
            {
                bigEnough.add(option);
            }
        }

        // Pick the largest of those, assuming we found any
        if (bigEnough.size() > 0)
        {
            return Collections.max(bigEnough, new SizeComparator());
        }
        else
        {
            return choices[0];
        }
    }



    /**
     * Among sizes at least width x height, it tracks the narrowest ratio at or above the target
     * (maxArDiff) and the widest ratio at or below it (minArDiff, which starts at the smallest
     * positive float). It returns whichever is nearer, and a tie goes to the lower one. A side
     * that is never matched keeps 1920x1080.
     */
    private Size chooseClosestSize(Size[] choices, int width, int height, Size aspectRatio)
    {
        float ar = (float) width / height;

        float maxArDiff = Float.MAX_VALUE;
        int leastResWidth = 1920;
        int leastResHeight = 1080;
        float minArDiff = Float.MIN_VALUE;
        int maxResWidth = 1920;
        int maxResHeight = 1080;
        for (Size size : choices)
        {
            float s = (float) size.getWidth() / size.getHeight();

            // An exact ratio match always lands in this branch. Among equal ratios, a later size
            // replaces an earlier one, because the tests use >= and <=. Example: target 1920x1080
            // with a 1920x1080 choice gives a difference of 0, so that size is returned.
            if (size.getWidth() >= width && size.getHeight() >= height &&
                    maxArDiff >= s && s >= ar)
            {
                maxArDiff = s;
                maxResWidth = size.getWidth();
                maxResHeight = size.getHeight();
            }
            else if (size.getWidth() >= width && size.getHeight() >= height &&
                    minArDiff <= s && s <= ar)
            {
                minArDiff = s;
                leastResWidth = size.getWidth();
                leastResHeight = size.getHeight();
            }
        }
        return (maxArDiff - ar) < (ar - minArDiff) ? new Size(maxResWidth, maxResHeight) : new Size(leastResWidth, leastResHeight);
    }

    /**
     * Aborts pending captures and stops the repeating request.
     */

    public void stopCaptures() {
        try {
            // The session stays open, so startPreview can resume with the same builder.
            if (captureSession != null) {
                // abortCaptures discards queued and in-flight requests, so frames already
                // requested may never reach the reader.
                captureSession.abortCaptures();
                captureSession.stopRepeating();
            }
        }
        catch (CameraAccessException e) {
            Logger2.error(e.getMessage());
        }
    }

    /**
     * Has to run after onConfigured has set captureSession. The request is rebuilt from
     * previewRequestBuilder each time, so edits to the builder take effect here. The callback sets
     * afFocused true for FOCUSED_LOCKED or PASSIVE_FOCUSED and false for any other AF state.
     */
    public void startPreview() {
        try {

            captureSession.setRepeatingRequest(previewRequestBuilder.build(), new CameraCaptureSession.CaptureCallback() {

                @Override
                public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {
                    Integer afState = partialResult.get(CaptureResult.CONTROL_AF_STATE);
                    if (afState != null) {
                        afFocused = (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED);
                    }
                }

                @Override
                public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {

                    Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                    if (afState != null) {
                        afFocused = (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED);
                    }
                }
            }, backgroundHandler);

        }
        catch (CameraAccessException ex) {
            Logger2.error(ex.getMessage());
        }
        catch (IllegalStateException ex) {
            Logger2.info("IllegalStateException in startPreview()");
        }

    }

    /**
     * Replaces the repeating request on the same session; used after camera errors.
     */
    public void restartPreview() {

        stopCaptures();

        startPreview();
    }

    /**
     * Returns at once unless onOpened has run. Otherwise it waits for the semaphore without a
     * timeout, so it cannot overlap an open, then closes the session, device, both readers and the
     * background thread, and gives the permit back in finally. cameraOpened is cleared only later,
     * by onClosed.
     */
    public void closeCamera() {
        if (!isCameraOpened()) return;
        try {
            cameraLock.acquire();
            Logger2.trace();

            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }

            if (null != cameraDevice) {
                cameraDevice.close();
            }

            if (previewReader != null) {
                previewReader.close();
                previewReader = null;
            }


            if (captureReader != null) {
                captureReader.close();
                captureReader = null;
            }
            if (backgroundThread != null) {
                // Joins the background thread, so closeCamera must not be called from that thread
                // itself, which would wait on its own end.
                stopBackgroundThread();
            }

        }
        catch (InterruptedException ex) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.", ex);
        } finally {
            cameraLock.release();
        }

    }
    public void setContinuousDecode(boolean continuousDecode) {
        this.continuousDecode = continuousDecode;
    }

}
