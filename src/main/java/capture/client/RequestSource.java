/*
 * Supplies, on demand, the encoded next wait request for the transport.
 */
package capture.client;

public interface RequestSource {
    String nextWaitRequest();
}
