/*
 * Single-method contract for passing event data on and reporting whether it was handled.
 */
package app.dispatch;

import route.EventData;

public interface Dispatcher {
    boolean dispatch(EventData eventData, boolean canConsume);
}
