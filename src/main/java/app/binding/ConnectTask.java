/*
 * Records a connect request on a ServiceClient: under the client's lock it stores the request and
 * follow-up task, and bumps the shared connection count that DisconnectTask later decrements.
 */
package app.binding;

import tasks.TaskSource;

final class ConnectTask extends ServiceTask {

    final ServiceClient owner;
    final TaskSource connectionRequest;

    final ServiceTask afterConnect;

    ConnectTask(ServiceClient owner,
                TaskSource message,
                TaskSource connectionRequest,
                ServiceTask afterConnect) {

        super(message);

        this.owner = owner;

        this.connectionRequest = connectionRequest;

        this.afterConnect = afterConnect;

    }

    @Override
    public final void execute() {

        synchronized (ServiceClient.getLock(owner)) {

            ServiceClient.setConnectionRequest(owner, connectionRequest);

            // getAndIncrement returns the old count, so above zero means an earlier connect is
            // still counted; e.g. 1 becomes 2 and the message is logged.
            if (ServiceClient.getConnectionCount(owner).getAndIncrement() > 0) {

                ServiceClient.getLogger(owner).info(
                        "Already connected to the service.");

            }

            ServiceClient.setAfterConnect(owner, afterConnect);

        }
    }

}
