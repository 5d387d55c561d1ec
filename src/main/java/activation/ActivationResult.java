/*
 * The outcome Activator.activate reports: SUCCESS for an activated decoder, otherwise FAILED.
 */
package activation;

public enum ActivationResult {
    SUCCESS,
    FAILED
}
