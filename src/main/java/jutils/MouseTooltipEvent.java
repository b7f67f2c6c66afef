package jutils;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * Asks for the tooltip at a mouse position to be shown again, at once or after the usual delay.
 */
public class MouseTooltipEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final MouseEvent mouseEvent;
	private final boolean delayed;

	public MouseTooltipEvent(MouseEvent mouseEvent, boolean delayed) {
		super(mouseEvent.getSource());
		this.mouseEvent = mouseEvent;
		this.delayed = delayed;
	}

	public MouseEvent getMouseEvent() {
		return mouseEvent;
	}

	public boolean isDelayed() {
		return delayed;
	}
}
