/*
 * Builds a position summary request tagged "PS" for an account spec. It writes field 6040 as 6,
 * the subscribe flag and request type from the base class, the constant $POSITIONS marker and the
 * account.
 */
package jfix;

import jalrotor.def.AccountSpec;

public class FixPositionSummaryRequest extends FixPositionMessageBase {
	private static final String positionsTag = "$POSITIONS";
	private final String account;

	public FixPositionSummaryRequest(AccountSpec accSpec, String account) {
		super("PS", accSpec);
		this.account = account;
	}

	@Override
	public void writeBody( StringBuffer body) {
		appendField( body, 6040, 6);
		appendFlag( body, 6036, isSubscribe());
		appendField( body, 6529, getRequestType());
		appendField( body, 6374, positionsTag);
		appendField( body, 6095, account);
	}

	@Override
	public String toString() {
		return String.format("FixPositionSummaryRequest( %s, %s, %s, %s)", isSubscribe(), getAccountSpec(), account, getRequestType());
	}
}
