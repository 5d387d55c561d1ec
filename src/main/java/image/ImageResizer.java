package image;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Shrinks a photo so that its short side has a given number of pixels. */
public final class ImageResizer {
    private ImageResizer() {
    }

    /**
     * Writes the image at inputPath, read through the resolver, to outputPath as a JPEG whose short
     * side is shortPixel (a smaller image keeps its size), dated time.
     */
    public static void resizeImage(String outputPath, String inputPath, int shortPixel,
            ContentResolver resolver, long time) throws IOException {
        Uri input = Uri.fromFile(new File(inputPath));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(input)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int shortSide = Math.min(bounds.outWidth, bounds.outHeight);
        if (shortSide <= 0) {
            throw new IOException("Not an image: " + inputPath);
        }
        // Decoded at the largest power-of-two reduction that stays at or above shortPixel.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (shortSide / (options.inSampleSize * 2) >= shortPixel) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(input)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        float scale = Math.min(1f, (float) shortPixel / Math.min(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        try (OutputStream out = new FileOutputStream(outputPath)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        new File(outputPath).setLastModified(time);
    }
}
