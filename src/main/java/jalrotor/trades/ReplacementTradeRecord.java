/*
 * Wraps a SecurityRecord and a base StorageEntry as a replacement entry. The exec id and sending
 * time come from the record, while the reference id, account and parent exec id come from the
 * base.
 */
package jalrotor.trades;

import jalrotor.def.AccountSpec;

import jfix.SecurityRecord;

class ReplacementTradeRecord implements StorageEntry {

    private StorageEntry base;
    private final SecurityRecord message;

    @Override
    public String getExecId() {
        return message.getExecId();
    }

    @Override
    public String getKey() {
        // The key is derived from the base entry, not from the record: a base exec id of "E1"
        // gives "E1-CM".
        return base.getExecId() + "-CM";
    }

    @Override
    public String getSendingTime() {
        return message.getSendingTime();
    }

    @Override
    public String getReferenceId() {
        return base.getReferenceId();
    }

    @Override
    public AccountSpec getAccountSpec() {
        return base.getAccountSpec();
    }

    @Override
    public String getParentExecId() {
        return base.getParentExecId();
    }
    
    private ReplacementTradeRecord(final SecurityRecord message, final StorageEntry base) {
        this.message = message;
        this.base = base;
    }

    @Override
    public String toString() {
        // parentExecID shows the base's parent, and initialExecID shows this record's exec id.
        return getClass().getSimpleName() + " accountSpec=" + getAccountSpec() + " sendingTime="
                 + getSendingTime() + " parentExecID=" + getParentExecId() + " initialExecID=" + getExecId();
    }

    ReplacementTradeRecord(SecurityRecord message, StorageEntry base, MapStorageAccessor marker) {
        this(message, base);
    }
}
