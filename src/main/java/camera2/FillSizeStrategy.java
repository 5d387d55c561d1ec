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
        Size scaled = size.scaleFit(viewfinder);
        // A ratio above 1 means enlarging. It becomes (1/ratio)^1.1, e.g. 2 gives about 0.47.
        float ratio = (float) scaled.width / size.width;
        if (ratio > 1.0f) {
            ratio = (float) Math.pow(1.0f / ratio, 1.1);
        }

        // Increase score for resolutions close to viewfinder size.
        float scaledLengthRatio = viewfinder.width * 1.0f / scaled.width * (viewfinder.height * 1.0f / scaled.height);
        ratio *= 1.0f / scaledLengthRatio / scaledLengthRatio / scaledLengthRatio;
        return ratio;
    }

    @Override
    public Rect computeRect(Size preview, Size viewfinder) {
        // preview is scaled to fit and centred
        Size scaled = preview.scaleFit(viewfinder);
        Log.i(TAG, "Preview: " + preview + "; Scaled: " + scaled + "; Want: " + viewfinder);

        // Negative offsets inset a smaller fit; e.g. 800 wide in a 1000 view gives left 100, right
        // 900.
        int dx = (scaled.width - viewfinder.width) / 2;
        int dy = (scaled.height - viewfinder.height) / 2;
        return new Rect(-dx, -dy, scaled.width - dx, scaled.height - dy);
    }
}
