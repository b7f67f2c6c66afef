/*
 * Holds an account's encoded code and the AccountSpec built from it; both are set once in the
 * constructor and only read afterward.
 */
package jfix;

import jalrotor.def.AccountSpec;

public class AccountEnd extends BaseSpec {
	private final AccountSpec spec;
	private final String accountCode;
	
	public AccountSpec getSpec() {
		return spec;
	}

	public String getAccountCode() {
		return accountCode;
	}

	public AccountEnd(String acctid) {
		accountCode = AccountCodec.encode(acctid).withKey(6529);
		// The spec is created from the encoded code, not the raw id, so encoding must run first.
		spec = AccountSpecFactory.create(accountCode, null, null);
	}
	
	@Override
	public String toString() {
		return "AccountEnd(" + spec + "->" + accountCode + ")";
	}
	
}
