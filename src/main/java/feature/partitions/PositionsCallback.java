/*
 * Delivers the owner's callback once positions arrive, but only if the session that asked for them
 * is still the current one.
 */
package feature.partitions;

import jutils.ErrorLog;

import jalrotor.models.Callback;

// call when the positions have been retrieved
class PositionsCallback implements Callback<Boolean> {

	final AccountSpecListener owner;
	final int sessionId;

	PositionsCallback(AccountSpecListener owner_, int sessionId_) {
		owner = owner_;
		sessionId = sessionId_;
	}

	@Override
	public void execute(Boolean result) {

		// A stale session id means the result is ignored with a warning and nothing is delivered.
		if (sessionId != PartitionTask.getContext().getSession().getId()) {
			ErrorLog.warn("Positions received for wrong session");
			return;
		}

		owner.manager.deliver(owner.callback);
	}

}
