/*
 * Submits the form on a double click. The click count must be exactly two, so triple clicks and
 * popup-trigger clicks do nothing.
 */
package jclient.login;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener that waits for a double-click.
 */
class MouseClickListener extends MouseAdapter
{
	@Override
	public void mouseClicked( MouseEvent me)
	{
		if ( me.getClickCount() == 2 && ! me.isPopupTrigger())
			SingleFieldForm.submit( form);
	}
	final SingleFieldForm form;
	MouseClickListener( SingleFieldForm form_)	{ form = form_;	}
}
