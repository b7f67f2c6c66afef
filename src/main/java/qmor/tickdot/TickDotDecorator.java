package qmor.tickdot;

import java.awt.Component;
import java.awt.event.MouseEvent;

import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;

/**
 * A tick dot that a cell renderer draws on its component while the dot is active.
 */
public abstract class TickDotDecorator extends TickDotHandler {

	protected TickDotDecorator(TickDotLocation location) {
		super(location);
	}

	/** True while the dot is shown. */
	protected abstract boolean isActive();

	/** The tooltip of the dot, or null for none. */
	public String getToolTipText(ClientTableModel model, Object value, MouseEvent e, IColumn column) {
		return null;
	}

	/** Draws the dot on the rendered component; the plain dot changes nothing. */
	public void decorate(ClientTableModel model, Object value, Component component, IColumn column) {
	}
}
