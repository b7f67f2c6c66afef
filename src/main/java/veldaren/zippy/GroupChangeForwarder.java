/*
 * Relays each state change of a panel it listens to onward to the owning group's listeners.
 */
package veldaren.zippy;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class GroupChangeForwarder implements ChangeListener {
	final ZippyGroup group;

	GroupChangeForwarder(ZippyGroup group) { this.group = group; }

	@Override
	public void stateChanged(ChangeEvent e) { group.fireStateChanged(e); }
}
