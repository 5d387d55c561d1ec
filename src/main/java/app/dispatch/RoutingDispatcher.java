package app.dispatch;

import route.EventData;

/**
 * The routing dispatcher is an implementation of the dispatcher that dispatches the event via
 * the strategy the data is to be routed through.
 * <p>
 * For example, if the data was meant to be dispatched through java, it will be dispatched by the java
 * dispatcher.
 *
 * @see JavaHandler
 * @see NativeHandler
 */
public class RoutingDispatcher implements Dispatcher {

    private final JavaHandler javaHandler;
    private final NativeHandler nativeHandler;


    /**
     * Instantiates a new RoutingDispatcher.
     *
     * @param javaHandler The java handler
     * @param nativeHandler The native handler
     */
    public RoutingDispatcher(JavaHandler javaHandler, NativeHandler nativeHandler) {
        this.javaHandler = javaHandler;
        this.nativeHandler = nativeHandler;
    }


    @Override
    public boolean dispatch(EventData eventData, boolean canConsume) {
        // Exactly one handler sees each event, chosen by its routing target. Handler results are
        // not inspected. A null target throws NullPointerException from the switch.
        switch (eventData.routing.getTarget()) {
            case JAVA:
                javaHandler.handle(eventData, canConsume);
                return true;

            case NATIVE:
                nativeHandler.handle(eventData, canConsume);
                return true;

            // Any other target reaches neither handler and is reported as false.
            default:
                return false;
        }
    }
}
