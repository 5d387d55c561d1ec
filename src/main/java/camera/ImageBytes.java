package camera;

import android.media.Image;

import java.nio.ByteBuffer;

public final class ImageBytes {

    private ImageBytes() {
    }

    /**
     * A copy of the image's first plane (the luminance of a YUV frame), rows padded to the plane's
     * row stride as the camera wrote them.
     */
    public static byte[] toByteArray(Image image) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }
}
