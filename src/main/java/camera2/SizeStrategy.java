/*
 * Ranks candidate preview sizes by a score that each subclass defines and picks the highest.
 * Subclasses also decide where the chosen preview sits in the viewfinder.
 */
package camera2;

import android.graphics.Rect;
import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.journeyapps.barcodescanner.Size;

public abstract class SizeStrategy {
    private static final String TAG = SizeStrategy.class.getSimpleName();

    protected abstract float score(Size preview, Size viewfinder);

    public abstract Rect computeRect(Size preview, Size viewfinder);

    public List<Size> sortByPreference(final List<Size> supportedPreviewSizes, final Size viewfinder) {
        if (viewfinder == null) {
            return supportedPreviewSizes;
        }

        // Sorts the caller's list in place and returns that same list. Float.compare(b, a) puts
        // higher scores first, and the stable sort keeps equal scores in their original order.
        Collections.sort(supportedPreviewSizes, new Comparator<Size>() {
            @Override
            public int compare(Size a, Size b) {
                float aScore = score(a, viewfinder);
                float bScore = score(b, viewfinder);
                return Float.compare(bScore, aScore);
            }
        });
        return supportedPreviewSizes;
    }



    public Size selectBest(List<Size> sizes, Size targetSize) {
        List<Size> preferredSizes = sortByPreference(sizes, targetSize);

        Log.i(TAG, "Viewfinder size: " + targetSize);
        Log.i(TAG, "Preview in order of preference: " + preferredSizes);
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        return preferredSizes.get(0);
    }
}
