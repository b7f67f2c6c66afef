/*
 * Access-level observer for session records that works on the owning rule's dialog context instead
 * of the record. On NO_DATA it resets a subscribed context and rebuilds the rule if that ended the
 * subscription; it then always refreshes the context.
 */
package trader.common;

import jclient.SessionRecord;
import jclient.record.AccessLevelObserver;
import jclient.record.IAccessLevelListener;

class OrderAccessListener implements AccessLevelObserver<SessionRecord> {

	final ComboRule	owner;

	OrderAccessListener(ComboRule owner_) {
		owner = owner_;
	}

	@Override
	public void onAccessLevelChanged(SessionRecord clientInfo,
			IAccessLevelListener.Action anAction) {
		DialogContext client = owner.getDialogContext();
		// With no dialog context the event is ignored.
		if (client != null) {
			if (anAction == IAccessLevelListener.Action.NO_DATA) {
				if (client.isSubscribed()) {
					client.reset();
					// Rebuild only when the reset actually ended the subscription.
					if (!client.isSubscribed())
						owner.rebuild();
				}
			}
			client.refresh();
		}
	}
}
