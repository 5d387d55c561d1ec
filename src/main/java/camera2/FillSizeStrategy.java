package camera2;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

/**
 * Scores and places preview sizes scaled with {@link Size#scaleFit(Size)},
 * centered in the viewfinder.
 */
public class FillSizeStrategy extends SizeStrategy {
    private static final String TAG = FillSizeStrategy.class.getSimpleName();

    @Override
    protected float score(Size size, Size viewfinder) {
        if (size.width <= 0 || size.height <= 0) {
            return 0f;
        }

        // Penalize sizes that have to be scaled up.
        Size crop = size.scaleFit(viewfinder);
        // A ratio above 1 means enlarging. It becomes (1/ratio)^1.1, e.g. 2 gives about 0.47.
        float ratio = (float) crop.width / size.width;
        if (ratio > 1.0f) {
            ratio = (float) Math.pow(1.0f / ratio, 1.1);
        }

        // Increase score for resolutions close to viewfinder size.
        float cropLengthRatio = viewfinder.width * 1.0f / crop.width * (viewfinder.height * 1.0f / crop.height);
        ratio *= 1.0f / cropLengthRatio / cropLengthRatio / cropLengthRatio;
        return ratio;
    }

    @Override
    public Rect computeRect(Size preview, Size viewfinder) {
        // preview are cropped from center
        Size crop = preview.scaleFit(viewfinder);
        Log.i(TAG, "Preview: " + preview + "; Scaled: " + crop + "; Want: " + viewfinder);

        // Negative offsets inset a smaller fit; e.g. 800 wide in a 1000 view gives left 100, right
        // 900.
        int dx = (crop.width - viewfinder.width) / 2;
        int dy = (crop.height - viewfinder.height) / 2;
        return new Rect(-dx, -dy, crop.width - dx, crop.height - dy);
    }
}
