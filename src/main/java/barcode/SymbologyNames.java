/*
 * Translates a numeric symbology id into a readable name through a chain of exact comparisons, and
 * returns "Undefined" for anything unmatched. It also publishes a fixed array of supported ids.
 * getSymbologyName does not read that array; it compares against its own literals.
 */
package barcode;

public abstract class SymbologyNames {

    /**
     * The array is final, but final fixes only the reference, so callers can still overwrite its
     * elements.
     */
    public static final int[] SUPPORTED_IDS = {436273169, 436273156, 436273157, 436277249, 436277250, 436277251,
            436277254, 436277255, 436281345, 436281347, 436281348, 436285441, 436285443, 436285444, 436285447,
            436289537, 436293633, 436289541, 436297729, 436232193, 436305921, 436310017, 436314113, 436318209,
            436322305, 436326401, 436330497, 436334593, 436338689, 436342785, 436346881, 436346882, 436346883,
            436350977, 436355073, 436359169, 436363265, 436363268, 436367361, 436371457, 436375553, 1073808386,
            436379649, 436400129, 436383745, 436387841, 437256193, 436391937, 437649409, 437653505};

    /**
     * Several ids here, such as 0x40, 0x1000 and 0x400000, also appear in LegacySymbologyNames
     * under other names, so a caller must know which table an id belongs to.
     */
    public static String getSymbologyName(long id) {
        // Each match returns a new String object, so callers must compare names with equals, not
        // ==.
        String name = "Undefined";
        if (id == 8) {
            name = new String("Australia Post");
        } else if (id == 0x80000L) {
            name = new String("Aztec Code");
        } else if (id == 0x40) {
            name = new String("Codabar");
        } else if (id == 0x21L) {
            name = new String("Codablock A");
        } else if (id == 17L) {
            name = new String("Codablock F");
        } else if (id == 0x10000000L) {
            name = new String("Code 11");
        } else if (id == 0x10L) {
            name = new String("Code 128");
        } else if (id == 0x20L) {
            name = new String("Code 39");
        } else if (id == 0x40000L) {
            name = new String("Code 93");
        } else if (id == 0x100L) {
            name = new String("Data Matrix");
        } else if (id == 0x200L) {
            name = new String("Interleaved 2 of 5");
        } else if (id == 0x20000L) {
            name = new String("Japan Post");
        } else if (id == 0x200001L) {
            name = new String("KIX Code");
        } else if (id == 0x800L) {
            name = new String("MaxiCode");
        } else if (id == 0x800000L) {
            name = new String("MSI Plessey");
        } else if (id == 0x1000L) {
            name = new String("PDF417");
        } else if (id == 0x4000000L) {
            name = new String("Pharmacode");
        } else if (id == 0x80L) {
            name = new String("Planet");
        } else if (id == 0x2000L) {
            name = new String("Postnet");
        } else if (id == 0x4000L) {
            name = new String("QR code");
        } else if (id == 0x200000L) {
            name = new String("Royal Mail 4 State Customer Code(British Post)");
        } else if (id == 0x8000L || id == 0x08008L) {
            name = new String("RSS-14");
        } else if (id == 0x8010L) {
            name = new String("RSS-14 Stacked");
        } else if (id == 0x8001L) {
            name = new String("RSS Expanded");
        } else if (id == 0x8002L) {
            name = new String("RSS Expanded Stacked");
        } else if (id == 0x8004L) {
            name = new String("RSS Limited");
        } else if (id == 0x400000L) {
            name = new String("Straight 2 of 5(with two bar start/stop codes)");
        } else if (id == 0x400001L) {
            name = new String("Straight 2 of 5(with three bar start/stop codes)");
        } else if (id == 4L) {
            name = new String("UPC/EAN/JAN");
        } else if (id == 0x80000000L) {
            name = new String("UPU");
        }

        return name;
    }

}
