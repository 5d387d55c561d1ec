package v4;

/**
 * Holds the component that injects its members; RouteInjectingActivity is one.
 */
public interface ComponentHolder {

    Object generatedComponent();
}
