/*
 * Builds an outgoing FIX request whose fields are written by encode(StringBuilder): a fixed 6040
 * value, the request type, the request id, the fixed "Models" label, an account code and, when
 * set, an account id and group name. Package-level static factories are the only way to create
 * one. Each factory fixes one of four scope types and, except for the all-scope, copies account id
 * and code from an AccountSpec. The account code is resolved at encode time, so an unset code
 * picks up the client's default account code as it is when the message is encoded. readOnlyTag
 * ties the type to a read-only tag label.
 */
package feature.partitions.storage;

import jalrotor.def.AccountSpec;

import jclient.Client;
import jclient.readonly.ReadOnlyCheck;

import jfix.FixRequest;

import jutils.ErrorLog;

import trader.common.tag.TagLabel;
import trader.common.tag.TimeTagLabels;

public final class FixFAConfigXmlRequest extends FixRequest implements ReadOnlyCheck {
    private static final String MODELS_LABEL = "Models";
    private static final int TYPE_ACCOUNT = 2;
    private static final int TYPE_GROUP = 3;
    private static final int TYPE_STRATEGY = 4;
    private static final int TYPE_ALL = 1;
    private final int requestId;
    /**
     * Stays 0 only until a factory sets one of the four TYPE_ constants.
     */
    private int requestType = 0;
    private String groupName = null;
    private String accountId = null;
    private String accountCode = null;

    @Override
    protected Appendable createBuffer() {
        return new StringBuilder();
    }

    private void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    private void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    private void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    private void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    private FixFAConfigXmlRequest(int requestId) {
        this.requestId = requestId;
    }

    @Override
    public void encode(StringBuilder sb) {
        appendField(sb, 6040, 116);
        appendField(sb, 6905, requestType);
        appendField(sb, 6158, requestId);

        appendField(sb, 6906, MODELS_LABEL);

        /* account code, dig it up if not provided for here */
        String accountCode = this.accountCode;
        // Only createAll leaves this null, though a spec returning a null code has the same
        // effect; the default is read from client settings here, not when the request was built.
        if (accountCode == null) {
            accountCode = Client.instance().accountSettings().defaultAccountCode();
        }

        appendField(sb, 1, accountCode);

        // Optional fields are omitted entirely rather than written empty, so an all-scope request
        // carries neither 6907 nor 6118.
        if (accountId != null) {
            appendField(sb, 6907, accountId);
        }

        if (groupName != null) {
            appendField(sb, 6118, groupName);
        }
    }

    @Override
    public void encode(StringBuffer sb) {
        ErrorLog.err("not supported.");
    }

    /**
     * Sets only the request type; account id, code and group name stay null, so encode falls back
     * to the default account code.
     */
    static FixFAConfigXmlRequest createAll(int requestId, AccountSpec spec) {
        FixFAConfigXmlRequest req = new FixFAConfigXmlRequest(requestId);
        req.setRequestType(TYPE_ALL);
        return req;
    }


    static FixFAConfigXmlRequest createForAccount(int requestId, AccountSpec spec) {
        FixFAConfigXmlRequest req = new FixFAConfigXmlRequest(requestId);
        req.setRequestType(TYPE_ACCOUNT);
        req.setAccountId(spec.accountId());
        req.setAccountCode(spec.accountCode());
        return req;
    }

    /**
     * The only factory that sets a group name, which encode writes under tag 6118.
     */
    static FixFAConfigXmlRequest createForGroup(int requestId, AccountSpec spec, String bundledName) {
        FixFAConfigXmlRequest req = new FixFAConfigXmlRequest(requestId);
        req.setAccountId(spec.accountId());
        req.setAccountCode(spec.accountCode());
        req.setRequestType(TYPE_GROUP);
        req.setGroupName(bundledName);
        return req;
    }

    static FixFAConfigXmlRequest createForStrategy(int requestId, AccountSpec spec) {
        FixFAConfigXmlRequest req = new FixFAConfigXmlRequest(requestId);
        req.setRequestType(TYPE_STRATEGY);
        req.setAccountId(spec.accountId());
        req.setAccountCode(spec.accountCode());
        return req;
    }

    @Override
    public TagLabel readOnlyTag() {
        // All-scope and account-scope requests report no tag; group and strategy requests, and the
        // unset type 0, report FA_CONFIG.
        if (requestType == TYPE_ALL) return null;
        if (requestType == TYPE_ACCOUNT) return null;
        return TimeTagLabels.FA_CONFIG;
    }
}
