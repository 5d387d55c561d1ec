/*
 * Picks a camera preview size for a fixed viewfinder size by handing scoring and placement to a
 * SizeStrategy, which is FillSizeStrategy unless replaced.
 */
package camera2;

import android.graphics.Rect;

import java.util.List;

import com.journeyapps.barcodescanner.Size;

public class PreviewSizeSelector {
    private boolean flipped = false;
    private SizeStrategy strategy = new FillSizeStrategy();
    private int rotation;
    private Size previewSize;

    public PreviewSizeSelector(int rotation, Size previewSize) {
        this.rotation = rotation;
        this.previewSize = previewSize;
    }

    public Size findBestSize(List<Size> sizes, boolean portrait) {
        return strategy.selectBest(sizes, getTargetSize(portrait));
    }

    public Size getTargetSize(boolean portrait) {
        // With no viewfinder size the target is null. SizeStrategy.sortByPreference then keeps the
        // list order, so the first supported size wins.
        if (previewSize == null) {
            return null;
        } else if (portrait) {
            return previewSize.rotate();
        } else {
            return previewSize;
        }
    }

    public int getRotation() {
        return rotation;
    }

    public Rect computeRect(Size selectedPreviewSize) {
        // Placement always uses the unrotated viewfinder size, even when findBestSize rotated it
        // for portrait.
        return strategy.computeRect(selectedPreviewSize, previewSize);
    }

    public void setStrategy(SizeStrategy sizeStrategy) {
        this.strategy = sizeStrategy;
    }
}
