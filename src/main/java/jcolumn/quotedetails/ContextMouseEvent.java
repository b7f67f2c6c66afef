package jcolumn.quotedetails;

import java.awt.Component;
import java.awt.event.MouseEvent;

import jclient.ClientContext;

/**
 * A mouse event on a cell that carries the row it happened on.
 */
public class ContextMouseEvent extends MouseEvent {
	private static final long serialVersionUID = 1L;
	private transient ClientContext context;

	public ContextMouseEvent(Component source, int id, long when, int modifiers, int x, int y, int xAbs, int yAbs,
			int clickCount, boolean popupTrigger, int button) {
		super(source, id, when, modifiers, x, y, xAbs, yAbs, clickCount, popupTrigger, button);
	}

	/** The row of the cell. */
	public ClientContext context() {
		return context;
	}

	public void setContext(ClientContext context) {
		this.context = context;
	}
}
