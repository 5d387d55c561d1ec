/*
 * Holds one decode result: raw bytes, text, type, timestamp, location, and optional per-symbol
 * details unpacked from an array of seven longs.
 */
package barcode;

public class ScanResult {
    private byte[] rawData = null;
    private String text = "";
    private Integer codeType = 0;
    private Long timestamp = 0L;
    private Quadrangle location = null;

    private long symbologyId = 0;
    private long duration = 0;
    private int rows = 0;
    private int columns = 0;
    private char flagA = 0;
    private char flagB = 0;
    private char flagC = 0;

    public ScanResult(byte[] _rawData, int _codeType, String _text, double _timestamp, Quadrangle _location, long[] aimDataInput) {
        rawData = _rawData;
        codeType = _codeType;
        text = _text;
        // The double timestamp is truncated toward zero, so 1234.9 becomes 1234.
        timestamp = (long)_timestamp;
        location = _location;

        // Only an array of exactly seven longs is unpacked. Any other length leaves these fields
        // at zero, and a null array throws NullPointerException.
        if (aimDataInput.length == 7) {
            symbologyId = aimDataInput[0];
            duration = aimDataInput[1];
            rows = (int)aimDataInput[2];
            columns = (int)aimDataInput[3];
            flagA = (char)aimDataInput[4];
            flagB = (char)aimDataInput[5];
            flagC = (char)aimDataInput[6];
        }
    }

    public byte[] getRawData() {
        return this.rawData;
    }

    public String getText() {
        return this.text;
    }

    /**
     * The primitive field is boxed on return, so this never yields null.
     */
    public Long getSymbologyId() {
        return this.symbologyId;
    }
}
