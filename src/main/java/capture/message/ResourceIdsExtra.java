/*
 * Groups two fixed int identifiers as compile-time constants in an abstract class.
 */
package capture.message;

public abstract class ResourceIdsExtra
{
    public static final int firstId = 2131165411;
    public static final int secondId = 2131165412;
}
