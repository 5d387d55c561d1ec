/*
 * Implements the ZXing Reader interface for PDF417. The detector locates symbols in the bitmap and
 * yields their bits and corner points. The scanning decoder turns each symbol into text, and each
 * result is wrapped as a ZXing Result with error-correction level, rotation and symbology
 * identifier attached. Width bounds passed to the decoder come from horizontal distances between
 * pairs of those corner points. The public decode methods ask the detector for a single symbol and
 * return the first result.
 */
package barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.DecoderResult;

import com.google.zxing.pdf417.PDF417ResultMetadata;

import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pdf417Reader implements Reader {
    private static final Result[] EMPTY_RESULTS = new Result[0];

    /**
     * Each entry of getPoints() holds eight points for one symbol. Points 4 to 7 go to the decoder
     * as its boundary points, and all eight feed the width bounds. No exception is caught here, so
     * one symbol that fails to decode fails the whole call.
     */
    private static Result[] decodeAll(BinaryBitmap binaryBitmap, Map hints, boolean multiple) throws NotFoundException, ChecksumException, FormatException {
        List results = new ArrayList();
        PDF417DetectorResult detectorResult = Detector.detect(binaryBitmap, hints, multiple);

        for (ResultPoint[] points : detectorResult.getPoints()) {
            DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7], getMinWidth(points), getMaxWidth(points));
            Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());

            // The decoder stores its PDF417ResultMetadata here for Macro PDF417 symbols only.
            PDF417ResultMetadata extraMetadata = (PDF417ResultMetadata) decoderResult.getOther();
            if (extraMetadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, extraMetadata);
            }

            // Rotation comes from the detector, not the decoder, so every symbol from one
            // detection carries the same value.
            result.putMetadata(ResultMetadataType.ORIENTATION, detectorResult.getRotation());
            result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]L" + decoderResult.getSymbologyModifier());
            results.add(result);
        }

        // EMPTY_RESULTS only supplies the array type: a non-empty list yields a new array of its
        // size, and an empty list returns EMPTY_RESULTS itself.
        return (Result[]) results.toArray(EMPTY_RESULTS);
    }

    /**
     * Upper bound on width is the largest horizontal span among four point pairs. The 6–2 and 7–3
     * spans are scaled by 17/18 in integer math, so 36 becomes 34. A pair with a missing point
     * counts as 0 and cannot win the max while any other pair is present.
     */
    private static int getMaxWidth(ResultPoint[] points) {
        return Math.max(
                Math.max(
                    pairDistance(points[0], points[4]),
                    pairDistance(points[6], points[2]) * 17 / 18
                ),
                Math.max(
                    pairDistance(points[1], points[5]),
                    pairDistance(points[7], points[3]) * 17 / 18
                )
        );
    }

    /**
     * Only the x distance counts, truncated toward zero, so 33.9 becomes 33.
     */
    private static int pairDistance(ResultPoint a, ResultPoint b) {
        if (a == null || b == null) {
            return 0;
        } else {
            return (int) Math.abs(a.getX() - b.getX());
        }
    }

    /**
     * Lower bound uses the same pairs and 17/18 scaling. A missing point yields a very large value
     * instead of 0, so that pair does not win the min while any complete pair exists.
     */
    private static int getMinWidth(ResultPoint[] points) {
        return Math.min(
                Math.min(
                    pairDistanceOrMax(points[0], points[4]),
                    pairDistanceOrMax(points[6], points[2]) * 17 / 18
                ),
                Math.min(
                    pairDistanceOrMax(points[1], points[5]),
                    pairDistanceOrMax(points[7], points[3]) * 17 / 18
                )
        );
    }

    private static int pairDistanceOrMax(ResultPoint a, ResultPoint b) {
        if (a == null || b == null) {
            return Integer.MAX_VALUE;
        }

        return (int) Math.abs(a.getX() - b.getX());
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // Delegates with null hints.
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map hints) throws NotFoundException, ChecksumException, FormatException {
        // Passing false asks the detector for one symbol. An empty array or a null first entry
        // ends in NotFoundException, so this never returns null.
        Result[] results = decodeAll(image, hints, false);
        if (results.length != 0) {
            Result result = results[0];
            if (result != null) {
                return result;
            }
        }

        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Nothing is kept between decodes, so there is nothing to reset.
     */
    @Override
    public void reset() {
    }
}
