package app.binding;

/**
 * Releases one counted connect and unbinds from the service only when no counted calls remain.
 */
final class DisconnectTask extends ServiceTask {

    final ServiceClient owner;

    DisconnectTask(ServiceClient owner) {

        this.owner = owner;

    }

    @Override
    public final void execute() {

        synchronized (ServiceClient.getLock(owner)) {

            // Short-circuit: the decrement runs only when the count is positive, so the count
            // never goes below zero.
            if (ServiceClient.getConnectionCount(owner).get() <= 0 ||
                    ServiceClient.getConnectionCount(owner).decrementAndGet() <= 0) {

                /* No calls are counted, or this was the last one.
                 * Unbind if a connection exists.
                 */

                if (ServiceClient.getConnection(owner) != null) {

                    ServiceClient.getLogger(owner).info("Unbind from service.");

                    // Binder and connection are cleared after unbinding so a later connect starts
                    // from an empty state.
                    ServiceClient.getContext(owner).unbindService(
                            ServiceClient.getServiceConnection(owner));

                    ServiceClient.setBound(owner, false);
                    ServiceClient.setBinder(owner, null);
                    ServiceClient.setConnection(owner, null);

                }

                // Runs whenever no calls remain, even if no connection was ever made.
                ServiceClient.finishDisconnect(owner);

            } else {

                /* Other calls are still counted.
                 * Don't disconnect, just leave the service bound.
                 */

                ServiceClient.getLogger(owner).info(
                        "Leaving the connection open for other ongoing calls.");

            }
        }
    }
}
