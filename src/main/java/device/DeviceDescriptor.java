package device;

/**
 * Something the capture service names by a numeric id and a label.
 */
public interface DeviceDescriptor {
    int getId();

    String getLabel();
}
