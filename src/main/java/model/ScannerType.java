package model;

/** The kind of barcode scanner the driver uses, as the scanner setting stores it. */
public enum ScannerType {
    SOCKET_MOBILE
}
