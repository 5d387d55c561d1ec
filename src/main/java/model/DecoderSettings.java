package model;

/** A scan screen's decoder settings; the SocketCam screens keep theirs in their config classes. */
public class DecoderSettings {
}
