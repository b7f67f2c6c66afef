package veldaren.wintab;

import jalrotor.def.AccountSpec;

/**
 * Interface for entities providing an account.
 */
public interface WintabAccountSource {
	
	/**
	 * When false, the hosting tab refuses account changes.
	 */
	boolean allowsAccountChange();
	
	/**
	 * @return account associated with this source
	 */
	AccountSpec getAccountSpec();

	/**
	 * @return account of this source, as {@link #getAccountSpec()}
	 */
	AccountSpec getAccount();
}
