/*
 * Component-tree visitor that records into a shared holder each Swing component carrying a
 * non-null value for the given client property key.
 */
package trader.common;

import java.awt.Component;

import javax.swing.JComponent;

import jutils.thread.ValueHolder;
import obtator.trader.common.traverse.ComponentVisitor;

final class ClientPropertyVisitor implements ComponentVisitor {

	final Object				property;
	final ValueHolder				target;

	ClientPropertyVisitor(Object property_, ValueHolder target_) {
		property = property_;
		target = target_;
	}

	@Override
	public void leave(Component component) {
	}

	@Override
	public void visit(Component component) {
		// Plain AWT components have no client properties, so they are skipped.
		if (!(component instanceof JComponent))
			return;
		JComponent jc = (JComponent)component;
		Object val = jc.getClientProperty(property);
		// Each match overwrites the holder, so after a full traversal it holds the last matching
		// component in visiting order.
		if (val != null) {
			target.set(component);
		}
	}
}
