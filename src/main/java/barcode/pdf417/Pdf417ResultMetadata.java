package barcode.pdf417;

/**
 * Mutable holder attached to a Result as PDF417_EXTRA_METADATA. Only fileId and lastSegment can be
 * read back.
 */
public final class Pdf417ResultMetadata {
    private String fileId;
    private String fileName;
    /**
     * checksum, fileSize, segmentCount and timestamp start at -1 until set; segmentIndex starts at
     * 0.
     */
    private int checksum = -1;
    private long fileSize = -1;
    private boolean lastSegment;
    private int[] optionalData;
    private String addressee;
    private int segmentIndex;
    private int segmentCount = -1;
    private String sender;
    private long timestamp = -1;

    public String getFileId() {
        return this.fileId;
    }

    public boolean isLastSegment() {
        return this.lastSegment;
    }

    public void setAddressee(String str) {
        this.addressee = str;
    }

    public void setSegmentCount(int totalSegments) {
        this.segmentCount = totalSegments;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setLastSegment(boolean lastSegment) {
        this.lastSegment = lastSegment;
    }

    /**
     * The array is stored as given, so later changes by the caller show through here.
     */
    public void setOptionalData(int[] optionalData) {
        this.optionalData = optionalData;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
