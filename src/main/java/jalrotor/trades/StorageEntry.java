package jalrotor.trades;

import jalrotor.def.AccountSpec;

/**
 * An execution kept in the trade storage: its execution id, the key it is stored under, when it
 * was sent, the execution it refers to (corrections and replacements) and its account.
 */
public interface StorageEntry
{
	String getExecId();

	String getKey();

	String getSendingTime();

	/** The id of the execution that this one refers to, or null. */
	String getReferenceId();

	AccountSpec getAccountSpec();

	String getParentExecId();
}
