/*
 * Holds one raw image buffer with its row stride, width and height.
 */
package barcode;

public class ImageFrame {
    public byte[] data = null;
    public int rowStride;
    public int width;
    public int height;

    public ImageFrame() {
    }
}
