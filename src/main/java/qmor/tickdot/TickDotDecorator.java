package qmor.tickdot;

import java.awt.Component;
import java.awt.event.MouseEvent;

import jclient.Client;

import jcolumn.PriceTextRenderer;

import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;

/**
 * A tick dot that a cell renderer draws on its component while the dot is active.
 */
public abstract class TickDotDecorator extends TickDotHandler {

	private Component m_component;

	protected TickDotDecorator(TickDotLocation location) {
		super(location);
	}

	/** True while the dot is shown. */
	protected abstract boolean isActive();

	/** The tooltip of the dot, or null for none. */
	public String getToolTipText(ClientTableModel model, Object value, MouseEvent e, IColumn column) {
		return null;
	}

	/** Remembers the rendered component, whose dot {@link #clearTickDot()} clears; the plain dot draws nothing. */
	public void decorate(ClientTableModel model, Object value, Component component, IColumn column) {
		m_component = component;
	}

	/** True when the event lies on the dot of the cell under it. */
	protected boolean isOverTickDot(ClientTableModel model, MouseEvent e, Object value, IColumn column) {
		return handleMouse(model, e, value, column);
	}

	/** Takes the dot off the component that was decorated last. */
	protected void clearTickDot() {
		if (m_component instanceof PriceTextRenderer) {
			((PriceTextRenderer) m_component).tickDotShape(null);
		}
	}

	protected static Client client() {
		return Client.instance();
	}
}
