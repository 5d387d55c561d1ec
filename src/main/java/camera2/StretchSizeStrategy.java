/*
 * Scores sizes by how little they must be scaled and how little their aspect ratio differs from
 * the viewfinder, then stretches the chosen preview over the whole viewfinder.
 */
package camera2;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

/**
 * This class scales up the camera preview size to fill the whole viewfinder.
 */
public class StretchSizeStrategy extends SizeStrategy {
    /**
     * Turns ratios below one into their reciprocals, so halving and doubling cost the same; for
     * example, 0.5 becomes 2.
     */
    private static float reciprocalIfBelowOne(float ratio) {
        if (ratio < 1f) {
            ratio = 1.0f / ratio;
        }
        return ratio;
    }

    @Override
    protected float score(Size size, Size viewfinder) {
        if (size.width <= 0 || size.height <= 0) {
            return 0f;
        }

        // Scaling preview by w/h
        float width = reciprocalIfBelowOne(size.width * 1.0f / viewfinder.width);
        float height = reciprocalIfBelowOne(size.height * 1.0f / viewfinder.height);

        float ratio = 1.0f / width / height;


        // Close to 1.0:
        float distortionByStretching =
                reciprocalIfBelowOne(size.width * 1.0f / size.height / (viewfinder.width * 1.0f / viewfinder.height));

        // With a 1280x720 viewfinder, 1920x1080 scores 1/1.5/1.5 ≈ 0.44 with no distortion, while
        // 1280x960 scores 0.75 divided by 1.333 cubed ≈ 0.32.
        ratio *= 1.0f / distortionByStretching / distortionByStretching / distortionByStretching;
        return ratio;
    }

    @Override
    public Rect computeRect(Size preview, Size viewfinder) {
        return new Rect(0, 0, viewfinder.width, viewfinder.height);
    }
}
