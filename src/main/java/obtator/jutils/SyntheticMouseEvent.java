package obtator.jutils;

import java.awt.Component;
import java.awt.event.MouseEvent;

/**
 * A mouse event made by the client itself, e.g. to replay a click; listeners can tell it from
 * one made by the user.
 */
public class SyntheticMouseEvent extends MouseEvent
{
	private static final long serialVersionUID = 1L;

	public SyntheticMouseEvent(Component source, int id, long when, int modifiers, int x, int y, int xAbs, int yAbs,
			int clickCount, boolean popupTrigger, int button)
	{
		super(source, id, when, modifiers, x, y, xAbs, yAbs, clickCount, popupTrigger, button);
	}
}
