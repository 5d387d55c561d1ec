/*
 * Receives Android's bind callbacks and moves the work onto the client's handler by posting
 * ConnectedTask or DisconnectedTask, so client state changes happen there rather than inside the
 * callback.
 */
package app.binding;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class ServiceConnectionImpl implements ServiceConnection {

    final ServiceClient owner;

    ServiceConnectionImpl(ServiceClient owner, ConnectionListener connectionListener) {

        this.owner = owner;

    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {

        ServiceClient.getLogger(owner).info(
                "ServiceConnectionImpl.onServiceConnected(%s)", name);

        // The binder travels with the posted task; nothing on the client changes until the handler
        // runs it.
        owner.getHandler().post(new ConnectedTask(this, binder));

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {

        ServiceClient.getLogger(owner).info(
                "ServiceConnectionImpl.onServiceDisconnected(%s)", name);

        owner.getHandler().post(new DisconnectedTask(this));

    }

}
