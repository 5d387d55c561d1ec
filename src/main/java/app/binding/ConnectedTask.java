/*
 * Handles a delivered binder: wraps it with ServiceStub, notifies the client, then runs each
 * queued pending task in order and empties the queue.
 */
package app.binding;

import android.os.IBinder;

final class ConnectedTask extends ServiceTask {

    final ServiceConnectionImpl owner;
    final IBinder binder;

    ConnectedTask(ServiceConnectionImpl owner, IBinder binder) {

        this.owner = owner;
        this.binder = binder;

    }

    @Override
    public final void execute() {

        ServiceClient.setBinder(owner.owner, ServiceStub.asInterface(binder));

        ServiceClient.onConnected(owner.owner);

        ServiceClient.setBound(owner.owner, false);

        // Pending tasks run after the binder is set, so they can use it; the list is cleared only
        // once all have run.
        for (Runnable runnable : ServiceClient.getPendingTasks(owner.owner)) {

            runnable.run();

        }
        ServiceClient.getPendingTasks(owner.owner).clear();

    }

}
