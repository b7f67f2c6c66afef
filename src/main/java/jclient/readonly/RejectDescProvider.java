/*
 * Implemented by messages that can name their own read-only rejection tag; ReadOnlyPermissions
 * treats null as no specific reason.
 */
package jclient.readonly;

import trader.common.tag.ActionTag;

public abstract interface RejectDescProvider {
	public abstract ActionTag getRejectDesc();
}
