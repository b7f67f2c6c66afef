package jcolumn.quotedetails;

import java.awt.Component;

/**
 * A mouse event passed on to a component inside a table cell, in that component's coordinates.
 */
public class CellMouseEvent extends ContextMouseEvent {
	private static final long serialVersionUID = 1L;

	public CellMouseEvent(Component source, int id, long when, int modifiers, int x, int y, int xAbs, int yAbs,
			int clickCount, boolean popupTrigger, int button) {
		super(source, id, when, modifiers, x, y, xAbs, yAbs, clickCount, popupTrigger, button);
	}
}
