package camera2;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

/**
 * This class crops the camera preview size to match preview ratio
 * and retains center of the image.
 */
public class CenterCropSizeStrategy extends SizeStrategy {
    private static final String TAG = CenterCropSizeStrategy.class.getSimpleName();

    @Override
    protected float score(Size size, Size viewfinder) {
        if (size.width <= 0 || size.height <= 0) {
            return 0f;
        }

        // Penalize sizes that have to be scaled up.
        Size crop = size.scaleCrop(viewfinder);
        // A ratio above 1 means the size must be enlarged. It becomes (1/ratio)^1.1, e.g. 2 gives
        // about 0.47.
        float ratio = (float) crop.width / size.width;
        if (ratio > 1.0f) {
            ratio = (float) Math.pow(1.0f / ratio, 1.1);
        }

        // Increase score for resolutions close to viewfinder size.
        float cropLengthRatio = crop.width * 1.0f / viewfinder.width + crop.height * 1.0f / viewfinder.height;
        ratio *= 1.0f / cropLengthRatio / cropLengthRatio;
        return ratio;
    }

    @Override
    public Rect computeRect(Size preview, Size viewfinder) {
        // preview are cropped from center
        Size crop = preview.scaleCrop(viewfinder);
        Log.i(TAG, "Preview: " + preview + "; Scaled: " + crop + "; Want: " + viewfinder);

        // Offsets centre the crop; e.g. crop 1200 wide in a 1000 view gives left -100, right 1100.
        int dx = (crop.width - viewfinder.width) / 2;
        int dy = (crop.height - viewfinder.height) / 2;
        return new Rect(-dx, -dy, crop.width - dx, crop.height - dy);
    }
}
