/*
 * Per-request callback that turns a SecDefFarm reply into JSON and passes it to the connection's
 * dispatcher with the request id it was registered under. A JSON response is used as it is, an OK
 * becomes the flagged header that the original message builds, and raw text is parsed by that
 * message. All three paths drop the reply when the connection has no dispatcher. For
 * GET_MORE_NOTIFICATIONS requests they set the protocol mode to 1 before dispatch.
 */
package feature.secdeffarm.json;

import feature.fyi.lib.communication.FYIMessageSubtype;
import feature.fyi.lib.communication.MessageCodes;
import feature.fyi.lib.json.AbstractJsonMessage;
import feature.fyi.lib.json.MessageSubtype;

import jutils.ErrorLog;

import org.json.JSONObject;

class SecDefFarmResponseHandler extends SecDefFarmCallback {
    final SecDefFarmChannel listener;
    final MessageSubtype subtype;
    final String requestId;
    final AbstractJsonMessage message;

    @Override
    public void onResponse(JSONObject response) {
        boolean flag = SecDefFarmConnection.debugEnabled;
        SecDefFarmResponseHandler self = this;
        JSONObject body = response;
        if (!flag) {
            if (SecDefFarmConnection.getDispatcher(self.listener.connection) == null)
                return;
            self = this;
        }
        if (!flag) {
            if (self.subtype == FYIMessageSubtype.FYIMessageSubtypeEnum.GET_MORE_NOTIFICATIONS)
                body = withMoreNotifications(body);
            self = this;
        }
        SecDefFarmConnection.getDispatcher(self.listener.connection).dispatch(body, requestId);
    }

    @Override
    public void onOK() {
        boolean flag = SecDefFarmConnection.debugEnabled;
        SecDefFarmResponseHandler self = this;
        if (!flag) {
            if (SecDefFarmConnection.getDispatcher(self.listener.connection) == null)
                return;
            self = this;
        }
        // An OK carries no payload, so the original message supplies the body that is dispatched.
        JSONObject body = self.message.buildFlaggedHeader();
        if (!flag) {
            if (self.subtype == FYIMessageSubtype.FYIMessageSubtypeEnum.GET_MORE_NOTIFICATIONS)
                body = withMoreNotifications(body);
            self = this;
        }
        SecDefFarmConnection.getDispatcher(self.listener.connection).dispatch(body, requestId);
    }

    @Override
    public void onRawText(String text) {
        boolean flag = SecDefFarmConnection.debugEnabled;
        SecDefFarmResponseHandler self = this;
        if (!flag) {
            if (SecDefFarmConnection.getDispatcher(self.listener.connection) == null)
                return;
            self = this;
        }
        // The original message knows its response format and parses the text into JSON.
        JSONObject body = self.message.parseResponse(text);
        if (!flag) {
            if (self.subtype == FYIMessageSubtype.FYIMessageSubtypeEnum.GET_MORE_NOTIFICATIONS)
                body = withMoreNotifications(body);
            self = this;
        }
        SecDefFarmConnection.getDispatcher(self.listener.connection).dispatch(body, requestId);
    }

    /**
     * Sets MODE to 1 inside the body's PROTOCOL object, which changes the body in place. A body
     * without that object passes through untouched, and a failed put is only logged as a warning.
     */
    private JSONObject withMoreNotifications(JSONObject body) {
        JSONObject protocol = body.optJSONObject(MessageCodes.PROTOCOL.key());
        if (SecDefFarmConnection.debugEnabled) {
            return protocol;
        }
        if (protocol != null) {
            try {
                protocol.put(MessageCodes.MODE.key(), 1);
            } catch (org.json.JSONException ex) {
                ErrorLog.warn(ex);
            }
        }
        return body;
    }

    /**
     * persistent goes to the base class; the other arguments link the reply back to its channel,
     * request id and original message.
     */
    SecDefFarmResponseHandler(SecDefFarmChannel listener, boolean persistent, MessageSubtype subtype, String requestId, AbstractJsonMessage message) {
        super(persistent);
        this.listener = listener;
        this.subtype = subtype;
        this.requestId = requestId;
        this.message = message;
    }
}
