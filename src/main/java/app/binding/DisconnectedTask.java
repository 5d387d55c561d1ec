/*
 * Runs on the client's handler after the service drops: notifies the client first, then clears its
 * binder and bound flag.
 */
package app.binding;

final class DisconnectedTask extends ServiceTask {

    final ServiceConnectionImpl owner;

    DisconnectedTask(ServiceConnectionImpl owner) {

        this.owner = owner;

    }

    @Override
    public final void execute() {

        ServiceClient.onDisconnected(owner.owner);

        ServiceClient.setBinder(owner.owner, null);
        ServiceClient.setBound(owner.owner, false);

    }

}
