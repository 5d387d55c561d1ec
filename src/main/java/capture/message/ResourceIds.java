/*
 * Groups four fixed int identifiers as compile-time constants in an abstract holder class.
 */
package capture.message;

public abstract class ResourceIds
{
    public static final int primaryId = 2131034943;
    public static final int secondaryId = 2131034944;
    public static final int tertiaryId = 2131034947;
    public static final int quaternaryId = 2131034948;
}
