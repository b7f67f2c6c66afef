/*
 * Immutable verdict on whether an action may run in read-only mode, with the tag to report when it
 * may not. ALLOWED carries no tag, DENIED carries the generic read-only rejection tag, and
 * deniedWith builds a denial with a tag the caller gives.
 */
package jclient.readonly;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

class ReadOnlyPermission {
	public static ReadOnlyPermission ALLOWED = new ReadOnlyPermission(true, null);
	public static ReadOnlyPermission DENIED = new ReadOnlyPermission(false, TimeTagLabels.READ_ONLY_REJECTED);
	private final boolean allowed;
	/**
	 * Null for ALLOWED.
	 */
	private final ActionTag rejectDesc;

	public boolean isAllowed() {
		return this.allowed;
	}

	public ActionTag getRejectDesc() {
		return this.rejectDesc;
	}

	private static ReadOnlyPermission denied(ActionTag rejectDesc) {
		return new ReadOnlyPermission(false, rejectDesc);
	}

	private ReadOnlyPermission(boolean isAllowed4RO, ActionTag rejectDesc) {
		this.allowed = isAllowed4RO;
		this.rejectDesc = rejectDesc;
	}

	@Override
	public String toString() {
		return "TwsROPermission: m_isAllowed4RO=" + this.allowed + ", m_rejectDesc=" + this.rejectDesc;
	}

	static ReadOnlyPermission deniedWith(ActionTag rejectDesc) {
		return denied(rejectDesc);
	}
}
