/*
 * Owns one shared android.hardware.Camera: getInstance builds the single instance lazily, and the
 * constructor opens a camera at once. openCamera finds the front and back camera ids and opens the
 * front camera when it is chosen, otherwise it falls back to Camera.open with retries. The first
 * successful open runs the full configureCamera setup, and later opens reapply the Parameters
 * cached for that facing. release caches the current Parameters before releasing, so restart
 * (release then openCamera) brings back the same settings. Most other methods use the shared
 * camera field directly and log any exception they hit.
 */
package app.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import barcode.ImageFrame;
import logging.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CameraManager2 {

    /**
     * Fixed at 8 and only read through getBufferCount; being static, it is the same for every
     * instance.
     */
    private static int bufferCount = 8;
    /**
     * Lazily created single instance; see getInstance.
     */
    private static CameraManager2 instance;

    private Context context;
    private Camera camera;

    /**
     * Parameters cached per facing. configureCamera fills them on first setup and cacheParameters
     * on release, and applyParameters pushes them back on later opens.
     */
    private Camera.Parameters backParameters;
    private Camera.Parameters frontParameters;

    /**
     * Id of the open camera, passed to computeDisplayOrientation; -1 until openCamera sets it.
     */
    private int cameraId = -1;

    /**
     * Selects which camera openCamera tries. It changes only when the device has just one of the
     * two facings; otherwise it keeps its value, which starts false, so the back camera is used.
     */
    private Boolean useFrontCamera = false;
    /**
     * Set true once a camera opens and false on release. openCamera returns early while it is
     * true, so it also acts as the "camera is open" flag.
     */
    private Boolean previewRunning = false;
    private Boolean flashOn = false;

    private int backCameraId = -1;
    private int frontCameraId = -1;
    private Camera.Size previewSize = null;

    public boolean previewEnabled = true;
    /**
     * Set by configureCamera when it picks macro or auto focus mode.
     */
    public boolean autoFocusSupported = false;
    public boolean pictureInProgress = false;

    /**
     * Makes configureCamera run only on the first successful open; later opens reuse the cached
     * Parameters instead.
     */
    private boolean initialized = false;
    public byte[] previewBuffer = new byte[3110400];

    /**
     * Reused holders: each setPreviewBuffer or setPictureBuffer call overwrites their fields
     * rather than creating new objects.
     */
    private ImageFrame previewBufferHolder = new ImageFrame();
    private ImageFrame pictureBufferHolder = new ImageFrame();

    /**
     * 화면 회전값에 맞춰 preview 방향을 설정
     *
     * @param rotation 화면의 방향 (Surface.ROTATION_*)
     */
    public void setRotation(int rotation) {
        Logger2.logEntry();

        // A rotation value outside the four Surface constants leaves degrees at 0.
        int degrees = 0;

        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        try {
            // If no camera was opened, camera is null, and the resulting exception is logged
            // rather than thrown.
            camera.setDisplayOrientation(computeDisplayOrientation(cameraId, degrees));
        } catch (Exception e) {
            Logger2.logException(e);
        }

    }

    public void takePicture(Camera.PictureCallback callback) {
        Logger2.logEntry();
    }

    public void  setFlashEnabled(boolean on){
        Logger2.logEntry();
        try {
            Camera.Parameters p = camera.getParameters();
            // Torch is tried first because it keeps the light on during preview; FLASH_MODE_ON is
            // the fallback. When neither is supported, the flag reports off.
            if (on) {
                List<String> modes = p.getSupportedFlashModes();
                // When the device reports no flash modes, flashOn keeps its previous value and the
                // unchanged Parameters are written back.
                if (modes != null) {
                    if (modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                        p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        flashOn = true;
                    } else if (modes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                        p.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                        flashOn = true;
                    } else {
                        flashOn = false;
                    }
                }
            } else {
                p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                flashOn = false;
            }

            camera.setParameters(p);

        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Only records the caller's array and geometry, storing the array as given and keeping lumSize
     * as the row stride.
     */
    public void setPictureBuffer(byte[] buffer, int lumSize, int width, int height) {
        pictureBufferHolder.data = buffer;
        pictureBufferHolder.rowStride = lumSize;
        pictureBufferHolder.width = width;
        pictureBufferHolder.height = height;
    }

    public Camera getCamera(){
        return camera;
    }

    public void setPreviewBuffer(byte[] buffer, int lumSize, int width, int height) {
        previewBufferHolder.data = buffer;
        previewBufferHolder.rowStride = lumSize;
        previewBufferHolder.width = width;
        previewBufferHolder.height = height;
    }

    public int getBufferCount() {
        return bufferCount;
    }

    /**
     * 화면 비율과 비슷하고 넓이가 1,000,000 이하에서 가장 가까운 preview 크기를 고른다.
     */
    public Camera.Size choosePreviewSize(){
        Logger2.logEntry();

        Camera.Parameters parameters = camera.getParameters();

        List<Camera.Size> prevSizes = parameters.getSupportedPreviewSizes();

        // Default result when the window service is missing, an exception occurs, or no size
        // passes the filters below. An empty size list throws here, outside the try.
        Camera.Size foundSize = prevSizes.get(0);
        try {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) {
                return foundSize;
            }

            // 화면 사이즈 구하기
            Display disp = wm.getDefaultDisplay();
            // Long side over short side, so the aspect is the same in portrait and landscape; a
            // 1080x1920 screen gives 1920/1080 ≈ 1.78.
            Point displaySize = new Point(Math.max(disp.getWidth(),disp.getHeight())
                    , Math.min(disp.getWidth(),disp.getHeight()));
            float displayAspect = ((float) displaySize.x) / displaySize.y;
            float tolerance = .4f;
            int minArea = 480 * 640;
            int maxArea = 1920 * 1080;
            int minDelta = Integer.MAX_VALUE;

            for (Iterator<Camera.Size> iterator = prevSizes.iterator(); iterator
                    .hasNext();) {
                Camera.Size s = iterator.next();
                int area = s.width * s.height;
                // Distance below a one-megapixel target; sizes at or above the target give a zero
                // or negative delta.
                int delta = 1000000 - area;

                // The aspect must be within 0.4 of the display's. Against 1.78, 1280x720 (1.78)
                // passes, while 1280x960 (1.33, off by 0.44) is skipped.
                if (Math.abs(displayAspect - (float) s.width / (float) s.height) > tolerance) {
                    continue;
                }

                // Requires an area of at most 1,000,000 − 78,400 = 921,600, the size of 1280x720;
                // 1920x1080 (delta −1,073,600) is dropped here.
                if (delta < 78400) {
                    continue;
                }

                if (area > maxArea) {
                    continue;
                }

                // Also drops anything under 640x480 = 307,200 pixels.
                if (area < minArea) {
                    continue;
                }

                // Every delta that reaches this check is at least 78,400, so the smallest delta
                // means the largest accepted area. With 1280x720 (delta 78,400) and 960x540 (delta
                // 481,600) both passing, 1280x720 wins.
                if (Math.abs(delta) < minDelta) {
                    foundSize = s;
                    minDelta = Math.abs(delta);
                }
            }
        } catch (Exception e){
            Logger2.logException(e);
        }

        return foundSize;
    }

    public Boolean isPreviewRunning(){
        return previewRunning;
    }

    public boolean isFlashOn() {
        Logger2.logEntry();
        return flashOn;
    }

    public void setContinuousFocus() {

        try{
            Camera.Parameters camPara;
            // Stops any running autofocus before the focus mode is changed.
            camera.cancelAutoFocus();
            camPara = camera.getParameters();
            // The current focus mode is restored below.
            String focusMode = camPara.getFocusMode();

            // 연속 포커스 모드를 잠시 적용한 뒤 원래 포커스 모드로 되돌린다
            List<String> listFocus = camPara.getSupportedFocusModes();
            // Tries infinity first, then continuous video, then continuous picture; if none is
            // listed, the current mode is written back unchanged. A null list throws here, and the
            // exception is logged without changing any mode.
            if (listFocus.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
                camPara.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
            } else if (listFocus
                    .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                camPara.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            } else if (listFocus
                    .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                camPara.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(camPara);
            camPara.setFocusMode(focusMode);
            camera.setParameters(camPara);
        }catch (Exception e){
            Logger2.logException(e);
        }

    }


    public void openCamera(){
        Logger2.logEntry();
        try {
            // An already open camera is left alone, so release must run first, as restart does.
            if (previewRunning) {
                return;
            }

            // Later ids overwrite earlier ones, so the highest id of each facing is kept.
            findCameraIds();

            // 한쪽 카메라만 있으면 그 카메라를 사용
            if (frontCameraId >= 0 && backCameraId == -1) {
                useFrontCamera = true;
            } else if (frontCameraId == -1 && backCameraId >= 0) {
                useFrontCamera = false;
            } else if (frontCameraId == -1 && backCameraId == -1) {
                // No camera at all: return without opening, and previewRunning stays false.
                return;
            }

            boolean didOpen = false;

            // When both facings exist, useFrontCamera keeps its current value.
            if (useFrontCamera) {
                didOpen = openFrontCamera();
            }

            // Reached when the back camera is wanted or the front camera failed to open;
            // Camera.open() with no argument opens the first back-facing camera.
            if (!didOpen) {
                int attempts = 0;
                // Up to 10 tries, sleeping 1 s after each thrown failure, so the calling thread
                // can block for about 10 s. A null result ends the loop at once with didOpen
                // false.
                while (attempts++ < 10) {
                    try {
                        Logger2.logMessage("Opening camera");
                        camera = Camera.open();
                        didOpen = camera != null;
                        break;
                    } catch (Exception e) {
                        Logger2.logTagged("HSMLog", "Camera Open Fails = " + attempts);
                        Thread.sleep(1000);
                    }
                }
                // computeDisplayOrientation later looks up the back camera for this path.
                cameraId = backCameraId;
            }

            // Every try failed, so the camera is not marked open and a later call tries again.
            if (!didOpen) return;

            // Set before configuration. configureCamera and applyParameters catch their own
            // exceptions, so the flag stays true even if setup fails.
            previewRunning = true;

            // The first open gets the full setup. Later opens reapply the Parameters cached for
            // the current facing, saved by configureCamera or by release.
            if (!initialized) {
                configureCamera();
                initialized = true;
            } else {

                applyParameters();
            }


        } catch(Exception e){
            Logger2.logException(e);
        }
    }

    public void restart(){
        Logger2.logEntry();
        release();
        openCamera();

    }

    public void release(){
        Logger2.logEntry();

        try{
            // Settings are cached before release because a released Camera can no longer return
            // its Parameters.
            cacheParameters();

            // The field still points at the released Camera; only previewRunning is cleared, which
            // lets the next openCamera go ahead.
            if (null != camera) {
                camera.release();
                previewRunning = false;
            }

        } catch(Exception e){
            Logger2.logException(e);
        }

    }

    /**
     * Builds the single instance on the first call, which also opens the camera. Only that first
     * call's context is kept; contexts passed later are ignored.
     */
    public static CameraManager2 getInstance(Context context){

        if(instance == null ) return instance = new CameraManager2(context);
        return instance;
    }

    /**
     * preview display 방향을 계산
     *
     * @param cameraId Android API가 부여한 카메라 Id
     * @param degrees  디바이스의 방향값
     */
    private int computeDisplayOrientation(int cameraId, int degrees) {

        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);

            int result;
            // Front camera: add the two rotations, then mirror. For example, orientation 270 with
            // degrees 0 gives 270, then (360 − 270) % 360 = 90.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;
            } else { // back-facing
                // Back camera: subtract, with +360 keeping the value non-negative. For example,
                // orientation 90 with degrees 270 gives (90 − 270 + 360) % 360 = 180.
                result = (info.orientation - degrees + 360) % 360;
            }

            return result;

        } catch (Exception e) {
            Logger2.logException(e);
        }

        return -1;
    }

    /**
     * 전면,후면 Camera id대입
     *
     */
    private void findCameraIds(){

        try{
            // Every camera is scanned, and a later id overwrites an earlier one of the same
            // facing.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {

                Camera.CameraInfo info = new Camera.CameraInfo();

                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {

                    frontCameraId = i;
                } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {

                    backCameraId = i;

                }
            }
        }catch(Exception e){
            Logger2.logException(e);
        }

    }



    private Boolean openFrontCamera(){

        try{
            // Opens the first front-facing camera in id order and records its id. An open failure
            // is logged and returned as false, so openCamera falls back to the back camera.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();

                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    camera = Camera.open(i);
                    cameraId = i;
                    return true;
                }
            }
            return false;
        } catch(Exception e){
            Logger2.logException(e);
        }

        return false;
    }

    private void applyParameters(){
        try {
            // A null cache means nothing is saved yet for this facing, so the camera keeps its
            // current settings.
            Camera.Parameters p = useFrontCamera ? frontParameters : backParameters;
            if (p == null) {
                return;
            }

            camera.setParameters(p);

        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * 카메라 파라미터를 캐싱
     */
    private void cacheParameters(){
        try {
            if (camera != null) {
                // Saved under the facing that is currently selected, which is the one
                // applyParameters reads back.
                if (useFrontCamera) {
                    frontParameters = camera.getParameters();
                } else {
                    backParameters = camera.getParameters();
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }


    /**
     * Private, so instances come only from getInstance; the camera is opened immediately.
     */
    private CameraManager2(Context context) {
        Logger2.logEntry();

        this.context = context;

        openCamera();
    }


    private void configureCamera(){

        Logger2.logEntry();
        Camera.Parameters params;
        try {
            params = camera.getParameters();

            // preview size configuration
            if (Build.MODEL.toLowerCase(Locale.ENGLISH).contains("glass")) {
                // Models whose name contains "glass" take the first listed preview size and a
                // fixed 30 fps range; the API counts fps times 1000.
                Logger2.logMessage("Google Glass Detected!");
                Camera.Size prevSizeGlass = params.getSupportedPreviewSizes().get(0);
                params.setPreviewSize(prevSizeGlass.width, prevSizeGlass.height);
                previewSize = prevSizeGlass;
                params.setPreviewFpsRange(30000, 30000);
            } else {

                Camera.Size prevSize = choosePreviewSize();
                params.setPreviewSize(prevSize.width, prevSize.height);


                Logger2.logMessage("Preview: " + prevSize.width + "x" + prevSize.height);
                // save the preview size
                previewSize = prevSize;
                configurePreviewFps(params);
                // try to set ISO to 800
                String isoVal = params.get("iso-values");
                // The raw "iso-values" string is a comma-separated list. The first entry equal to
                // "800", or to "ISO800" in any case, is written to the "iso" key; if none matches,
                // ISO is left alone.
                if (isoVal != null) {
                    String[] items = isoVal.split(",");
                    if (items != null && items.length > 0) {
                        for (String item : items) {
                            if (item.equals("800") || item.toUpperCase().equals("ISO800")) {
                                params.set("iso", item);
                                break;
                            }
                        }
                    }
                }
            }

            // focal point and focus area
            configureFocusAreas(params);

            // autofocus
            List<String> focusModes = params.getSupportedFocusModes();
            // Macro is preferred over auto; autoFocusSupported stays false when neither is
            // offered.
            if (focusModes != null) {
                if (focusModes
                        .contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
                    autoFocusSupported = true;
                } else if (focusModes
                        .contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    autoFocusSupported = true;
                }
            }

            // set the preview format
            List<Integer> formats = params.getSupportedPreviewFormats();
            // NV21 is set only when it is listed; otherwise the camera's current preview format is
            // kept.
            if (formats != null && formats.contains(ImageFormat.NV21)) {
                params.setPreviewFormat(ImageFormat.NV21);
            }

            // reset the zoom level
            if (params.isZoomSupported()) {
                params.setZoom(0);
            }

            // picture size and quality configuration

            List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();

            // Takes the first listed picture size, without choosing by size or aspect.
            if (pictureSizes != null && pictureSizes.size() > 0) {
                Camera.Size pictureSize = params.getSupportedPictureSizes()
                        .get(0);

                params.setPictureSize(pictureSize.width, pictureSize.height);

                Logger2.logMessage("Picture: " + pictureSize.width + "x" + pictureSize.height);

            }

            // 품질 조절

            params.setJpegQuality(100);

            // Stored before setParameters so that a later reopen can reapply the same object
            // through applyParameters.
            if (useFrontCamera) {
                frontParameters = params;
            } else {
                backParameters = params;
            }

            camera.setParameters(params);

        } catch (Exception e) {
            Logger2.logException(e);

        }
    }


    private void configureFocusAreas(Camera.Parameters params) {
        try {
            // Skipped when the camera supports no focus areas (a maximum of 0).
            if (params.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> focusAreas = null;
                // Focus coordinates run from −1000 to 1000 on each axis, so this rectangle is the
                // centred middle third of the frame, given the maximum weight of 1000.
                Rect focusRect = new Rect(-333, -333, 333, 333);
                focusAreas = new ArrayList<Camera.Area>();
                focusAreas.add(new Camera.Area(focusRect, 1000));

                params.setFocusAreas(focusAreas);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    private void configurePreviewFps(Camera.Parameters params) {
        try {
            List<int[]> frameRates = params.getSupportedPreviewFpsRange();
            if (frameRates != null) {
                // Takes the last listed range. An empty list makes get(-1) throw, which is logged
                // and leaves the fps range unchanged.
                int lastIndex = frameRates.size() - 1;
                int[] range = frameRates.get(lastIndex);
                params.setPreviewFpsRange(range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

}
