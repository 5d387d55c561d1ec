package barcode.maxicode;

import barcode.BarcodeReader;
import barcode.ChecksumMismatchException;
import barcode.CodeNotFoundException;
import barcode.DecodeResult;
import barcode.ImagePoint;
import barcode.ImageSource;
import barcode.MalformedCodeException;
import barcode.MetadataKey;
import barcode.Symbology;

import common.BitGrid;
import common.DecodedData;

import decoder.MaxiDecoder;

import java.util.Map;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements BarcodeReader {

    /**
     * Shared empty array: results from this reader carry no location points.
     */
    private static final ImagePoint[] NO_POINTS = new ImagePoint[0];

    private final MaxiDecoder decoder = new MaxiDecoder();

    /**
     * Locates and decodes a MaxiCode in an image.
     *
     * @return the result of decoding the MaxiCode
     * @throws CodeNotFoundException if a MaxiCode cannot be found
     * @throws ChecksumMismatchException if a MaxiCode cannot be decoded
     * @throws MalformedCodeException if error correction fails
     */
    @Override
    public DecodeResult decode(ImageSource image)
            throws ChecksumMismatchException, MalformedCodeException, CodeNotFoundException {
        // Same as decoding with no hints.
        return decode(image, null);
    }

    @Override
    public DecodeResult decode(ImageSource image, Map hints)
            throws ChecksumMismatchException, MalformedCodeException, CodeNotFoundException {

        // Expects a pure image, as described on sampleMatrix. Rotated or skewed codes are not
        // located.
        BitGrid bits = sampleMatrix(image.getBitGrid());
        DecodedData decoderResult = decoder.decode(bits, hints);
        DecodeResult result = new DecodeResult(decoderResult.getText(),
                decoderResult.getRawBytes(),
                NO_POINTS,
                Symbology.MAXICODE);
        // Metadata is added only when the decoder reports a level.
        String ecLevel = decoderResult.getEcLevel();
        if (ecLevel != null) {
            result.putMetadata(MetadataKey.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * This method detects a code in a "pure" image -- that is, pure monochrome image
     * which contains only an unrotated, unskewed, image of a code, with some white border
     * around it. This is a specialized method that works exceptionally fast in this special
     * case.
     */
    private static BitGrid sampleMatrix(BitGrid image) throws CodeNotFoundException {

        // A null rectangle is reported as no code found rather than decoded.
        int[] enclosingRectangle = image.getEnclosingRectangle();
        if (enclosingRectangle == null) {
            throw CodeNotFoundException.getInstance();
        }

        // Array layout is left, top, width, height, in pixels.
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        // The symbol is always sampled as a fixed 30 by 33 module grid, whatever the image size.
        int matrixWidth = 30;
        int matrixHeight = 33;
        BitGrid matrix = new BitGrid(matrixWidth, matrixHeight);

        for (int y = 0; y < matrixHeight; y++) {
            // Samples the middle of each module row, clamped to the last pixel row. Example:
            // height 66, y 0 gives (0 + 33) / 33 = 1, so row top+1; y 32 gives 65, the bottom row.
            int iy = Math.min(top + (y * height + height / 2) / matrixHeight, top + height - 1);
            // Example with width 60 (2 pixels per module): x 0 samples column left+1 on even rows
            // and left+2 on odd rows. On odd rows x 29 computes left+60, which min clamps to
            // left+59.
            for (int x = 0; x < matrixWidth; x++) {
                // odd rows are shifted right by half a module
                int ix = Math.min(left + (x * width + width / 2 + (y & 0x01) * width / 2) / matrixWidth,
                        left + width - 1);
                // Each set pixel marks its module as set; all other modules stay clear.
                if (image.get(ix, iy)) {
                    matrix.set(x, y);
                }
            }
        }
        return matrix;
    }
}
