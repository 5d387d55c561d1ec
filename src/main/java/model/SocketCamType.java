package model;

/** The SocketCam camera scanners: C820 decodes with ZXing, C860 with the Honeywell-style decoder. */
public enum SocketCamType {
    C820,
    C860
}
