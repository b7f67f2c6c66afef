/*
 * MessageSource for one DrilldownNode: when filled, it asks the NotificationManager to build the
 * node's HTML text, so the text reflects the node at fill time.
 */
package feature.notification;

import talrenex.DrilldownNode;

import jutils.thread.ValueHolder;

class OrderMessageCallback implements MessageSource {

	final DrilldownNode order;
	final NotificationManager manager;

	OrderMessageCallback(NotificationManager trades, DrilldownNode _treeNode) {
		this.manager = trades;
		this.order = _treeNode;
	}

	@Override
	public void fill(ValueHolder<String> _accpet) {
		_accpet.set(NotificationManager.buildOrderMessageFor(manager, order));
	}
}
