/*
 * Request read from a ContractRef's fields. Tag 6556 gives the message type, 58 the account and 96
 * the JSON body, which toJsonObject parses on demand.
 */
package feature.secdeffarm.json;

import jfix.ContractRef;

import org.json.JSONObject;

public class SecDefFarmRequest {
    private final String messageType;
    private final String account;
    private String body;

    public String getMessageType() {
        return messageType;
    }

    public String getAccount() {
        return account;
    }

    public SecDefFarmRequest(ContractRef contractRef) {
        // The fields are read once, at construction; later changes to the ContractRef are not
        // picked up.
        this.messageType = contractRef.getFields().getString(6556);
        this.account = contractRef.getFields().getString(58);
        this.body = contractRef.getFields().getString(96);
    }

    /**
     * Parses the stored body on each call; malformed JSON raises org.json.JSONException.
     */
    public JSONObject toJsonObject() throws org.json.JSONException {
        return new JSONObject(body);
    }
}
