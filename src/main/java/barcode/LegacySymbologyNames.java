/*
 * Maps a numeric id to a display name by testing it against single-bit constants one at a time,
 * and returns "Undefined" when none equals it.
 */
package barcode;

public abstract class LegacySymbologyNames {
    public static String getLegacyName(long id) {
        // Matching is exact, so an id with two bits set, such as 0x03, gives "Undefined". Several
        // of these values name different codes in SymbologyNames.
        String name = "Undefined";

        if (id == 0x01)
            name = new String("Matrix 2 of 5");
        else if (id == 0x02)
            name = new String("Telepen");
        else if (id == 0x04)
            name = new String("NEC 2 of 5");
        else if (id == 0x08)
            name = new String("Trioptic");
        else if (id == 0x10)
            name = new String("OCR");
        else if (id == 0x40)
            name = new String("Hong Kong 2 of 5");
        else if (id == 0x1000)
            name = new String("Infomail");
        else if (id == 0x4000)
            name = new String("Korea Post");
        else if (id == 0x8000)
            name = new String("Han Xin Code");
        else if (id == 0x10000)
            name = new String("Canadian Post");
        else if (id == 0x400000)
            name = new String("Grid Matrix");
        else if (id == 0x800000)
            name = new String("DotCode");
        return name;
    }
}
