/*
 * Implements the client side of a request/response capture protocol over a Transport. Each call
 * encodes a Request with a fresh ID through the MessageCodec and sends it, and replies come back
 * through per-request callbacks. connect sends openclient; on a matching reply it stores the
 * returned handle, opens the transport with this object as both RequestSource and
 * TransportListener, and reports onOpened. After that, this object builds waitforcaptureevent
 * requests on demand and turns pushed notifications into events or notification errors. disconnect
 * sends close, then clears both handles.
 */
package capture.client;

import capture.message.AppCredentials;
import capture.message.CaptureParameter;
import capture.message.EventEnvelope;
import capture.message.EventValue;

import protocol.CaptureError;
import protocol.CaptureResponse;
import protocol.MessageCodec;
import protocol.Request;

import json.JsonPayload;

import text.Strings;

import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractCaptureClient implements CaptureClient, Transport.TransportListener, RequestSource {
    private static final Logger LOGGER = Logger.getLogger(AbstractCaptureClient.class.getName());
    private final CaptureClient.CaptureClientListener listener;
    private final Transport transport;
    private final MessageCodec codec;
    /**
     * Last issued request ID. nextRequestId adds 2 before returning, so starting at 2 makes the
     * first ID 4.
     */
    private int requestCounter;
    private int closeRequestId;
    /**
     * isConnected reads this handle as nonzero while connected. It is copied from clientHandle
     * after openclient and set back to 0 by handleTransportClosed.
     */
    private int connectionHandle;
    /**
     * Handle from the openclient reply payload. It is sent in close and waitforcaptureevent
     * requests.
     */
    private int clientHandle;
    /**
     * ID of the pending openclient request, compared with the reply's ID in the open callback.
     */
    private int openRequestId;
    private int waitRequestId;

    protected AbstractCaptureClient(Transport transport, MessageCodec codec, CaptureClient.CaptureClientListener listener) {
        this.listener = listener;
        this.transport = transport;
        this.codec = codec;
        this.requestCounter = 2;
    }

    @Override
    public void setProperty(CaptureParameter property, Request.Callback callback) {
        LOGGER.fine("setProperty() called with: property = [" + property + "], callback = [" + callback + "]");
        // Targets the connection handle from connect, so before connect has completed the request
        // goes out with handle 0.
        this.setDeviceProperty(this.connectionHandle, property, callback);
    }

    @Override
    public void getProperty(CaptureParameter property, Request.Callback callback) {
        LOGGER.fine("getProperty() called with: property = [" + property + "], callback = [" + callback + "]");
        this.getDeviceProperty(this.connectionHandle, property, callback);
    }

    /**
     * Shared by get and set, which send the same handle-and-property payload and differ only in
     * the command string. A JSONException from put is swallowed, leaving whatever fields were
     * already added.
     */
    private String buildPropertyRequest(String command, int requestId, int deviceHandle, CaptureParameter property) {
        JSONObject params = new JSONObject();

        try {
            params.put("handle", deviceHandle);
            params.put("property", property.getEventId());
        } catch (JSONException e) {
        }

        Request.Builder builder = new Request.Builder();
        Request request = builder.requestId(requestId).command(command).payload(new JsonPayload(params)).build();
        return this.codec.encode(request);
    }

    public void getDeviceProperty(int deviceHandle, CaptureParameter property, Request.Callback callback) {
        LOGGER.fine("getDeviceProperty() called with: handle = [" + deviceHandle + "], property = [" + property + "], callback = [" + callback + "]");
        int requestId = this.nextRequestId();
        String msg = this.buildPropertyRequest("getproperty", requestId, deviceHandle, property);
        this.transport.send(msg, this.createResponseCallback(callback));
    }

    public void setDeviceProperty(int handle, CaptureParameter property, Request.Callback callback) {
        LOGGER.fine("setDeviceProperty() called with: handle = [" + handle + "], property = [" + property + "], callback = [" + callback + "]");
        int requestId = this.nextRequestId();
        String msg = this.buildPropertyRequest("setproperty", requestId, handle, property);
        this.transport.send(msg, this.createResponseCallback(callback));
    }

    @Override
    public boolean isConnected() {
        return 0 != this.connectionHandle;
    }

    @Override
    public void disconnect() {
        try {
            LOGGER.fine("disconnect() called");
            // Only a connected client sends close with the client handle. A failure and a reply
            // both lead to the same teardown.
            if (this.isConnected()) {
                this.closeRequestId = this.nextRequestId();
                // The payload is built as text and parsed by JSONObject, whose checked
                // JSONException is why the body is wrapped for sneakyThrow.
                String closeClientCmd = "{\"handle\":" + this.clientHandle + "}";
                String closeRequest = this.codec.encode((new Request.Builder()).command("close").requestId(this.closeRequestId).payload(new JsonPayload(new JSONObject(closeClientCmd))).build());
                this.transport.send(closeRequest, new Transport.ResponseCallback() {
                    @Override
                    public void onFailure() {
                        handleTransportClosed();
                    }

                    @Override
                    public void onResponse(String data) {
                        handleTransportClosed();
                    }
                });
            } else {
                // When not connected, teardown happens locally with no round trip, so onClosed
                // still reaches the listener.
                this.handleTransportClosed();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void connect(AppCredentials appKey) {
        LOGGER.fine("connect() called with: appKey = [" + appKey + "]");
        // A missing key is rejected before anything is sent. The banner is only a log entry; the
        // exception is what stops the call.
        if (appKey.isMissing()) {
            LOGGER.severe(
                    "😯\n" +
                    "****************************************************************************\n" +
                    "******************       __  ____             __    __    ******************\n" +
                    "******************      / / / / /_     ____  / /_  / /    ******************\n" +
                    "******************     / / / / __ \\   / __ \\/ __ \\/ /     ******************\n" +
                    "******************    / /_/ / / / /  / /_/ / / / /_/      ******************\n" +
                    "******************    \\____/_/ /_/   \\____/_/ /_(_)       ******************\n" +
                    "****************************************************************************\n" +
                    "*                                                                          *\n" +
                    "* Action required!                                                         *\n" +
                    "*                                                                          *\n" +
                    "* The Capture client needs a valid appkey to connect to the service.       *\n" +
                    "* Please visit https://www.belvomex.com/appkey to generate an appkey   *\n" +
                    "* for your app.                                                            *\n" +
                    "*                                                                          *\n" +
                    "*                              End of message                              *\n" +
                    "****************************************************************************"
            );
            throw new IllegalArgumentException("Missing appkey");
        } else {
            this.openRequestId = this.nextRequestId();
            String openClientCmd = this.codec.encode((new Request.Builder().command("openclient").requestId(this.openRequestId).payload(appKey)).build());
            Transport.ResponseCallback openClientCallback = new Transport.ResponseCallback() {
                @Override
                public void onFailure() {
                    // -32500 is the same code this class uses in onConnectionFailure and
                    // createResponseCallback.
                    reportError(new CaptureError(-32500));
                }

                @Override
                public void onResponse(String data) {
                    try {
                        CaptureResponse response = codec.decode(data);
                        // The reply is examined only when its ID equals openRequestId. A payload
                        // means the client was opened; no payload means an error.
                        if (null != response && openRequestId == (Integer) response.getRequestId()) {
                            LOGGER.fine(String.format("Received REQID_OPEN = %d response", openRequestId));
                            if (null != response.getPayload()) {
                                JSONObject payload = response.getPayload();
                                // optInt gives 0 when "handle" is absent, and after the copy into
                                // connectionHandle that would leave isConnected false.
                                clientHandle = payload.optInt("handle");
                                // clientHandle is set on the line above before the transport
                                // opens, and nextWaitRequest embeds it in each wait request.
                                transport.open(AbstractCaptureClient.this, AbstractCaptureClient.this);
                            } else {
                                CaptureError error = response.getError();
                                LOGGER.severe(Strings.format("Unable to open Capture client. Caused by error %d: %s", error.getCode(), error.getMessage()));
                                // Error -93 gets extra diagnostics. The app key is logged as JSON
                                // indented by 2. An appId without a colon also gets a hint about
                                // the "<platform>:<applicationId>" form. The
                                // IllegalArgumentException then leaves through the catch below and
                                // never reaches reportError.
                                if (error.getCode() == -93) {
                                    LOGGER.severe(
                                            "😯\n" +
                                            "::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::\n" +
                                            ":::::::::::::::::::::::::::::::              :::::::::::::::::::::::::::::::\n" +
                                            ":::::::::::::::::::::::::::::::  Attention!  :::::::::::::::::::::::::::::::\n" +
                                            "::::::::::::::::::::::::::::::: ^^^^^^^^^^^^ :::::::::::::::::::::::::::::::\n" +
                                            "::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::\n"
                                    );
                                    LOGGER.severe("Please make sure the following matches your appkey from the developer portal:");
                                    LOGGER.severe(Strings.format("%s", appKey.toJson().toString(2)));
                                    if (!appKey.getAppId().contains(":")) {
                                        LOGGER.severe("Is your appId missing its platform prefix? The value should match the\n" +
                                                        "pattern \"<platform>:<applicationId>\"");
                                    }

                                    throw new IllegalArgumentException(error.getMessage());
                                }

                                reportError(error);
                            }
                        }

                        connectionHandle = clientHandle;
                        listener.onOpened(connectionHandle);
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }
            };
            this.transport.send(openClientCmd, openClientCallback);
        }
    }

    @Override
    public void openDevice(String guid, Request.Callback callback) {
        LOGGER.fine("openDevice() called with: guid = [" + guid + "], callback = [" + callback + "]");
        int requestId = this.nextRequestId();

        // Opening a device sends the connection handle plus the device guid. A JSONException from
        // put is swallowed as in buildPropertyRequest.
        JSONObject params = new JSONObject();
        try {
            params.put("handle", this.connectionHandle);
            params.put("guid", guid);
        } catch (JSONException e) {
        }

        Request.Builder builder = new Request.Builder();
        Request request = builder.requestId(requestId).command("opendevice").payload(new JsonPayload(params)).build();
        String msg = this.codec.encode(request);
        this.transport.send(msg, this.createResponseCallback(callback));
    }

    /**
     * The step of 2 keeps IDs even. The wrap check runs after the increment, so the sequence goes
     * 4, 6, …, 998; the next call reaches 1000, exceeds 999 and resets to 2, then 4 again. IDs
     * repeat after 499 calls.
     */
    private int nextRequestId() {
        this.requestCounter += 2;
        if (this.requestCounter > 999) {
            this.requestCounter = 2;
        }

        return this.requestCounter;
    }

    @Override
    public void closeDevice(int handle, Request.Callback callback) {
        LOGGER.fine("closeDevice() called with: handle = [" + handle + "], callback = [" + callback + "]");
        int requestId = this.nextRequestId();

        JSONObject payload = new JSONObject();
        try {
            // Same close command as disconnect, but with the caller's device handle instead of
            // clientHandle.
            payload.put("handle", handle);
        } catch (JSONException e) {
        }

        String req = this.codec.encode(new Request.Builder().requestId(requestId).command("close").payload(new JsonPayload(payload)).build());
        this.transport.send(req, this.createResponseCallback(callback));
    }

    @Override
    public String nextWaitRequest() {
        try {
            // Each wait request takes an ID from the same counter as every other request. The
            // JSONObject string constructor's checked exception is why the body is wrapped.
            int requestId = this.nextRequestId();
            this.waitRequestId = requestId;

            Request waitRequest = (new Request.Builder()).requestId(requestId).command("waitforcaptureevent").payload(new JsonPayload(new JSONObject("{\"handle\":" + this.clientHandle + "}"))).build();
            String waitRequestJson = this.codec.encode(waitRequest);
            return waitRequestJson;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * connectionHandle and clientHandle are zeroed before the transport is closed, so isConnected
     * is already false when onClosed runs, and a later failed open cannot reuse the old handle.
     */
    private void handleTransportClosed() {
        LOGGER.fine("onTransportClosed() called");
        this.connectionHandle = 0;
        this.clientHandle = 0;
        this.transport.close();
        this.listener.onClosed();
    }

    private void reportError(CaptureError error) {
        this.listener.onError(error);
    }

    @Override
    public void onNotification(String data) {
        try {
            LOGGER.finest("transportReceivedNotification() called with: notificationBody = [" + data + "]");
            CaptureResponse notification = this.codec.decode(data);
            // Data the codec cannot decode is dropped without a log or listener call.
            if (null == notification) {
                return;
            }

            CaptureError error = notification.getError();
            JSONObject payload = notification.getPayload();
            if (error != null) {
                // Error code 1 is ignored with no log or listener call; any other error goes to
                // onNotificationError.
                if (error.getCode() == 1) {
                    return;
                }

                LOGGER.severe("ERR: " + error);
                this.listener.onNotificationError(error);
            } else if (payload != null) {
                LOGGER.fine("Notification received from transport");
                EventEnvelope captureEvent = EventEnvelope.create(payload.getInt("handle"), EventValue.fromJson(payload.getJSONObject("event")));
                this.listener.onEvent(captureEvent);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onConnectionFailure() {
        LOGGER.fine("transportConnectionFailure() called");
        this.reportError(new CaptureError(-32500));
    }

    /**
     * Adapts a Request.Callback to the transport. A reply is decoded and passed on. A transport
     * failure becomes a built response carrying error -32500, so the caller handles both outcomes
     * in onResponse.
     */
    private Transport.ResponseCallback createResponseCallback(final Request.Callback callback) {
        return new Transport.ResponseCallback() {
            @Override
            public void onResponse(String data) {
                CaptureResponse response = codec.decode(data);
                LOGGER.finer(response.getRawMessage());
                callback.onResponse(response);
            }

            @Override
            public void onFailure() {
                CaptureError error = new CaptureError(-32500);
                callback.onResponse((new CaptureResponse.Builder()).error(error).build());
            }
        };
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // At each call site T is inferred as RuntimeException, so callers need no throws clause.
        // The cast is erased, and the original throwable propagates unchanged. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(t).
        throw (T) throwable;
    }
}
