/*
 * Stores four corner points taken from a flat coordinate array, plus a width and height.
 */
package barcode;

import android.graphics.Point;

public class Quadrangle {
    private Point topLeft;
    private Point topRight;
    private Point bottomRight;
    private Point bottomLeft;
    private int width = 0;
    private int height = 0;

    /**
     * The array must hold at least eight ints, read as x,y pairs: 0–1 bottom-right, 2–3
     * bottom-left, 4–5 top-right, 6–7 top-left.
     */
    public Quadrangle(int[] _locationcords, int _width, int _height) {
        topLeft = new Point(_locationcords[6],_locationcords[7]);
        topRight = new Point(_locationcords[4],_locationcords[5]);
        bottomRight = new Point(_locationcords[0],_locationcords[1]);
        bottomLeft = new Point(_locationcords[2],_locationcords[3]);
        width = _width;
        height = _height;
    }
}
