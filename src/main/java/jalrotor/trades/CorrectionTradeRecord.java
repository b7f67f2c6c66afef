/*
 * Wraps a FIX message and a base StorageEntry as a correction entry. Its own identifiers and
 * sending time come from the message, while the reference id and the account come from the base
 * entry. The exec id is the message's ExecRefID (tag 19), and the key is its ExecID (tag 17) with
 * "-CM" appended.
 */
package jalrotor.trades;

import jalrotor.def.AccountSpec;

import jfix.ContractRef;

import jutils.ErrorLog;

class CorrectionTradeRecord implements StorageEntry {

    private StorageEntry base;
    private final ContractRef message;

    @Override
    public String getExecId() {
        return message.getField(19);
    }

    @Override
    public String getKey() {
        return message.getField(17) + "-CM";
    }

    @Override
    public String getSendingTime() {
        return message.getField(52);
    }

    @Override
    public String getReferenceId() {
        return base.getReferenceId();
    }

    @Override
    public AccountSpec getAccountSpec() {
        return base.getAccountSpec();
    }
    
    /**
     * A correction entry has no parent exec id of its own, so the call only logs a warning and
     * returns null.
     */
    @Override
    public String getParentExecId() {
        ErrorLog.warning("Invalid context");
        return null;
    }

    private CorrectionTradeRecord(final ContractRef message, final StorageEntry base) {
        this.message = message;
        this.base = base;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " accountSpec=" + getAccountSpec() + " sendingTime="
                                                            + getSendingTime() + " mainExecID="
                          + message.getField(17) + " initialExecID=" + message.getField(19);
    }

    CorrectionTradeRecord(ContractRef message, StorageEntry base, MapStorageAccessor marker) {
        this(message, base);
    }
}
