/*
 * Message channel that sends JSON requests over the SecDefFarm session and routes failures and raw
 * text back to the owning connection. send wraps each message in a UserRequestMessage. It
 * registers a SecDefFarmResponseHandler under the generated message name in the connection's
 * pending map, and only then passes the message to the session.
 */
package feature.secdeffarm.json;

import feature.fyi.lib.communication.MessageChannel;
import feature.fyi.lib.json.AbstractJsonMessage;
import feature.fyi.lib.json.MessageSubtype;
import feature.fyi.lib.json.RequestFailure;

import obtator.jutils.ExceptionCauses;

class SecDefFarmChannel implements MessageChannel<String> {
    final SecDefFarmConnection connection;

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void send(AbstractJsonMessage message) {
        boolean flag = SecDefFarmConnection.debugEnabled;
        UserRequestMessage msg = new UserRequestMessage(message);
        String msgName = msg.getMessageName();
        MessageSubtype subtype = message.getSubtype();
        SecDefFarmResponseHandler callback =
                new SecDefFarmResponseHandler(this, message.isFlagged(), subtype, msgName, message);
        // The handler is registered before sending so that a fast reply can find it; the map's own
        // monitor guards the put.
        synchronized (SecDefFarmConnection.getPendingMap(connection)) {
            SecDefFarmConnection.getPendingMap(connection).put(msgName, callback);
        }
        SecDefFarmConnection.getInstance().getSession().send(msg);
        if (flag) {
            ExceptionCauses.counter++;
        }
    }

    @Override
    public void onFailure(RequestFailure<String> failure) {
        SecDefFarmConnection.handleFailure(connection, failure);
    }

    @Override
    public void onText(String requestId, String body) {
        SecDefFarmConnection.handleRawText(connection, body, requestId);
    }

    SecDefFarmChannel(SecDefFarmConnection connection) {
        super();
        this.connection = connection;
    }
}
