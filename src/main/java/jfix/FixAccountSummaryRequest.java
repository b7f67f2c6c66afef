/*
 * Carries an account summary request. writeBody emits field 6040 as the constant 30, then the
 * account, then the enabled flag as 1 or 0, then the request id, in that order; getRejectDesc
 * gives the account summary label for rejections.
 */
package jfix;

import jclient.readonly.RejectDescProvider;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public class FixAccountSummaryRequest extends FixRequest implements RejectDescProvider {

	String requestId;
	String account;
	boolean enabled;

	public FixAccountSummaryRequest(String requestId, String account, boolean enabled) {
		this.requestId = requestId;
		this.account = account;
		this.enabled = enabled;
	}

	@Override
	public void writeBody( StringBuffer body) {
		appendField( body, 6040, 30);
		appendField( body, 1, account);
		appendField( body, 9821, enabled ? 1 : 0);
		appendField( body, 6008, requestId);
	}

	@Override
	public ActionTag getRejectDesc() {
		return TimeTagLabels.ACCOUNT_SUMMARY;
	}
}
