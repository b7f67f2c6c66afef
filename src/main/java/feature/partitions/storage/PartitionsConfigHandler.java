/*
 * Sends request objects through the client only when the client's permissions report hasPartAcct,
 * otherwise it logs a warning and drops the request. As a message handler it claims message type
 * 117 and turns each such message into a FixFAConfigXmlResponse, which it passes to the
 * FeatureGate dispatcher.
 */
package feature.partitions.storage;

import jclient.Client;

import jconnection.MessageHandler;

import jfix.FixMessage;

import jutils.ErrorLog;

public class PartitionsConfigHandler implements MessageHandler {
    private static final Client getClient() {
        return Client.instance();
    }

    static void sendConfigRequest(FixFAConfigXmlRequest request) {
        if (!getClient().permissions().hasPartAcct()) {
            ErrorLog.warn("need +PARTACCT to send FA config XML requests.");
        } else {
            getClient().send(request);
        }
    }

    @Override
    public boolean supportsMessage(int messageType) {
        // The ternary binds looser than &, so any other type yields 0 & 1, which is 0; the result
        // is true only for 117.
        return (messageType == 117 ? 1 : 0 & 1) != 0;
    }

    @Override
    public void handleMessage(int messageType, FixMessage response) {
        FeatureGate.dispatcher().onResponse(new FixFAConfigXmlResponse(response));
    }
}
