/*
 * Ranks sizes by pixel area, computed in long so width times height can't overflow int; an
 * ascending sort puts the smallest area first.
 */
package camera;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders sizes by area.
 */
public class SizeComparator implements Comparator<Size> {

    @Override
    public int compare(Size a, Size b) {
        return Long.compare((long) a.getWidth() * a.getHeight(), (long) b.getWidth() * b.getHeight());
    }
}
